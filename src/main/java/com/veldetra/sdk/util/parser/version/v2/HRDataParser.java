/*
 * Gives the same heart-rate summary as the v1 parser. Here parseToData returns it for DataParser
 * to post under SYNC_HR, stamped with the day given at construction.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.HRData;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * Description : 解析心率
 */
public class HRDataParser extends DataParser<HRData> {

    public HRDataParser(boolean push) {
        super(CmdConstant.SYNC_HR, push);
    }

    public HRDataParser(boolean push, int day) {
        super(CmdConstant.SYNC_HR, push, day);
    }

    @Override
    public HRData parseToData(byte[] tempData) {
        int[] details = new int[288];
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        int avg = 0, total = 0, count = 0;
        for (int i = 0; i < details.length; i++) {
            int temp = ByteDataConvertUtil.bytesToInt(tempData, i, 1);
            // Bytes of 0 or 255 stay 0 in details and are left out of total, count, max and min.
            if (temp < 255 && temp > 0) {
                details[i] = temp;
                total += details[i];
                count++;
                if (temp > max) {
                    max = details[i];
                }
                if (temp < min) {
                    min = details[i];
                }
            }
        }
        if (count > 0) {
            // Integer division truncates, e.g. valid readings 70 and 81 give 151 / 2 = 75.
            avg = total / count;
        }
        HRData data = new HRData();
        // With no valid reading the sentinels stay in place, and max and min are reported as 0.
        if (max == Integer.MIN_VALUE) {
            data.setMax(0);
        } else {
            data.setMax(max);
        }
        if (min == Integer.MAX_VALUE) {
            data.setMin(0);
        } else {
            data.setMin(min);
        }
        data.setAvg(avg);
        data.setDay(day);
        data.setDetails(details);
        return data;
    }
}
