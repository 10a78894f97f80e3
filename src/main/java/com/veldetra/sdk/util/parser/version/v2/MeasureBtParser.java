/*
 * Decodes fixed six-byte records into timed readings: one byte each for hour and minute, then two
 * two-byte values stored as temp and personTemp. parseToData keeps only records whose two values
 * are both nonzero and returns them in a MeasureResult tagged with the parser's day.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasureBtParser extends DataParser<MeasureBtParser.MeasureResult> {
    public MeasureBtParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureBtParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public MeasureResult parseToData(byte[] datas) {
        // Leftover bytes below a full six are ignored, so a 14-byte payload yields 2 records.
        int count = datas.length / 6;
        MeasureResult result = new MeasureResult();
        result.day = day;
        for (int i = 0; i < count; i++) {
            MeasureData measureData = new MeasureData();
            measureData.hour = ByteDataConvertUtil.bytesToInt(datas, 0 + i * 6, 1);
            measureData.minute = ByteDataConvertUtil.bytesToInt(datas, 1 + i * 6, 1);
            // Record i starts at i * 6, so for i = 1 temp comes from bytes 8 and 9 and personTemp
            // from bytes 10 and 11.
            measureData.temp = ByteDataConvertUtil.bytesToInt(datas, 2 + i * 6, 2);
            measureData.personTemp = ByteDataConvertUtil.bytesToInt(datas, 4 + i * 6, 2);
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
        public int hour, minute, temp, personTemp;

        public boolean isDataValid() {
            return temp != 0 && personTemp != 0;
        }

        @Override
        public String toString() {
            return "MeasureData{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", temp=" + temp +
                    ", personTemp=" + personTemp +
                    '}';
        }
    }
}
