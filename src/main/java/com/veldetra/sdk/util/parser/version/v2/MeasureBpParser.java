/*
 * Decodes a payload of fixed four-byte records into timed pairs of readings. Each record is hour,
 * minute, then the values stored as sbp and dbp, one byte apiece. parseToData walks the records,
 * drops any that the nested MeasureData rejects, and returns the rest with the parser's day in a
 * MeasureResult.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasureBpParser extends DataParser<MeasureBpParser.MeasureResult> {
    public MeasureBpParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureBpParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public MeasureResult parseToData(byte[] datas) {
        // Trailing bytes short of a full record are ignored, so a 10-byte payload gives 2 records.
        int count = datas.length / 4;
        MeasureResult result = new MeasureResult();
        result.day = day;
        for (int i = 0; i < count; i++) {
            MeasureData measureData = new MeasureData();
            measureData.hour = ByteDataConvertUtil.bytesToInt(datas, 0 + i * 4, 1);
            measureData.minute = ByteDataConvertUtil.bytesToInt(datas, 1 + i * 4, 1);
            measureData.sbp = ByteDataConvertUtil.bytesToInt(datas, 2 + i * 4, 1);
            measureData.dbp = ByteDataConvertUtil.bytesToInt(datas, 3 + i * 4, 1);
            // A record with either reading at zero is skipped, so the list can be shorter than
            // count.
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
        public int hour, minute, sbp, dbp;

        public boolean isDataValid() {
            return dbp != 0 && sbp != 0;
        }

        @Override
        public String toString() {
            return "MeasureData{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", dbp=" + dbp +
                    ", sbp=" + sbp +
                    '}';
        }
    }
}
