/*
 * Turns a payload of eight-byte records into a list of MeasureParamsSetInfo settings, one per
 * record and in payload order. Each record holds a type byte mapped through MeasureParamsEnum, an
 * enable flag, a two-byte interval, and start and end hour and minute bytes.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.MeasureParamsSetInfo;
import com.veldetra.sdk.bean.constans.MeasureParamsEnum;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasureParamsParser extends DataParser<MeasureParamsParser.MeasureResult> {
    public MeasureParamsParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureParamsParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public MeasureResult parseToData(byte[] datas) {
        // Bytes past the last whole record are dropped, so 20 bytes give 2 settings.
        int count = datas.length / 8;
        MeasureResult result = new MeasureResult();
        for (int i = 0; i < count; i++) {
            MeasureParamsSetInfo measureData = new MeasureParamsSetInfo();
            int type = ByteDataConvertUtil.bytesToInt(datas, 0 + i * 8, 1);
            measureData.setType(MeasureParamsEnum.getSingleMeasureEnumByValue(type));
            // Any nonzero byte counts as enabled, so 0x02 enables just as 0x01 does.
            boolean enable = ByteDataConvertUtil.bytesToInt(datas, 1 + i * 8, 1) != 0;
            measureData.setEnable(enable);
            measureData.setInterval(ByteDataConvertUtil.bytesToInt(datas, 2 + i * 8, 2));

            measureData.setStartHour(ByteDataConvertUtil.bytesToInt(datas, 4 + i * 8, 1));
            measureData.setStartMinute(ByteDataConvertUtil.bytesToInt(datas, 5 + i * 8, 1));
            measureData.setEndHour(ByteDataConvertUtil.bytesToInt(datas, 6 + i * 8, 1));
            measureData.setEndMinute(ByteDataConvertUtil.bytesToInt(datas, 7 + i * 8, 1));
            // No validity check is applied here, so every record is kept, including all-zero ones.
            result.data.add(measureData);
        }
        return result;
    }

    public static class MeasureResult {
        public List<MeasureParamsSetInfo> data = new ArrayList<>();
    }
}
