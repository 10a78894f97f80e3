/*
 * Decodes a dive record in which byte 0 is an id; any bytes after it hold an interval byte, a
 * start and an end timestamp, and a tail of two-byte depth samples. Each timestamp takes eight
 * bytes: a two-byte year, month and day bytes, a two-byte hour, then minute and second bytes. A
 * one-byte payload yields a ScubaDiving with only the id set.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.ScubaDiving;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class ScubaDivingParser extends DataParser<ScubaDiving> {

    public ScubaDivingParser(boolean isCMD) {
        super(204, isCMD);
    }

    public ScubaDivingParser(boolean isCMD, int day) {
        super(204, isCMD, day);
    }

    @Override
    public ScubaDiving parseToData(byte[] datas) {
        ScubaDiving data = new ScubaDiving();
        //ID
        int id = ByteDataConvertUtil.bytesToInt(datas, 0, 1);
        data.setId(id);
        // Past this point the fixed fields are read up to byte 17, so a longer payload is expected
        // to carry all 18 header bytes.
        if (datas.length > 1) {
            //自定义值
            int interval = ByteDataConvertUtil.bytesToInt(datas, 1, 1);
            //开始时间
            int startYear = ByteDataConvertUtil.bytesToInt(datas, 2, 2);
            int startMonth = ByteDataConvertUtil.bytesToInt(datas, 4, 1);
            int startDay = ByteDataConvertUtil.bytesToInt(datas, 5, 1);
            int startHour = ByteDataConvertUtil.bytesToInt(datas, 6, 2);
            int startMinute = ByteDataConvertUtil.bytesToInt(datas, 8, 1);
            int startSecond = ByteDataConvertUtil.bytesToInt(datas, 9, 1);
            //结束时间
            int endYear = ByteDataConvertUtil.bytesToInt(datas, 10, 2);
            int endMonth = ByteDataConvertUtil.bytesToInt(datas, 12, 1);
            int endDay = ByteDataConvertUtil.bytesToInt(datas, 13, 1);
            int endHour = ByteDataConvertUtil.bytesToInt(datas, 14, 2);
            int endMinute = ByteDataConvertUtil.bytesToInt(datas, 16, 1);
            int endSecond = ByteDataConvertUtil.bytesToInt(datas, 17, 1);

            //自定义值
            data.setInterval(interval);
            //开始时间
            data.setStartYear(startYear);
            data.setStartMonth(startMonth);
            data.setStartDay(startDay);
            data.setStartHour(startHour);
            data.setStartMinute(startMinute);
            data.setStartSecond(startSecond);
            //结束时间
            data.setEndYear(endYear);
            data.setEndMonth(endMonth);
            data.setEndDay(endDay);
            data.setEndHour(endHour);
            data.setEndMinute(endMinute);
            data.setEndSecond(endSecond);
            // Depth samples fill the rest of the payload in two-byte steps: 25 bytes give (25 -
            // 18) / 2 = 3 samples, and the final odd byte is ignored.
            int depthCount = (datas.length - 18) / 2;
            int[] depth = new int[depthCount];
            for (int i = 0; i < depthCount; i++) {
                //深度
                depth[i] = ByteDataConvertUtil.bytesToInt(datas, 18 + i * 2, 2);
            }
            data.setValues(depth);
        }
        return data;
    }
}
