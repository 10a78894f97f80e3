/*
 * Decodes three-byte records of hour, minute and one value byte into MeasureData entries, keeping
 * only those with a nonzero value. The result is tagged with the parser's inherited day.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasureSingleParser extends DataParser<MeasureSingleParser.MeasureResult> {
    public MeasureSingleParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureSingleParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public MeasureResult parseToData(byte[] datas) {
        // A 7-byte payload gives count 2, and the seventh byte is never read.
        int count = datas.length / 3;
        MeasureResult result = new MeasureResult();
        result.day = day;
        for (int i = 0; i < count; i++) {
            MeasureData measureData = new MeasureData();
            measureData.hour = ByteDataConvertUtil.bytesToInt(datas, 0 + i * 3, 1);
            measureData.minute = ByteDataConvertUtil.bytesToInt(datas, 1 + i * 3, 1);
            // Record i occupies bytes 3i to 3i + 2, so for i = 2 the value is byte 8.
            measureData.value = ByteDataConvertUtil.bytesToInt(datas, 2 + i * 3, 1);
            if (measureData.isDataValid()) {
                result.data.add(measureData);
            }
        }
        return result;
    }

    public static class MeasureResult {
        public List<MeasureData> data = new ArrayList<>();
        public int day = 0;
    }

    public static class MeasureData {
        public int hour, minute, value;

        public boolean isDataValid() {
            // Zero is treated as no reading, and parseToData leaves such records out.
            return value != 0;
        }

        @Override
        public String toString() {
            return "MeasureData{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", value=" + value +
                    '}';
        }
    }
}
