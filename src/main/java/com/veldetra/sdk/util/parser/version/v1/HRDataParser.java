/*
 * Turns an assembled multi-packet heart-rate result into an HRData summary and posts it through
 * CommonPoster under SYNC_HR. onParseFinished posts null for an empty result and otherwise passes
 * the bytes to parseHR. parseHR reads 288 single-byte slots, keeps values from 1 to 254, and
 * derives max, min and an integer average from them.
 */
package com.veldetra.sdk.util.parser.version.v1;

import com.veldetra.sdk.bean.HRData;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.imp.IMultiPackParser;

/**
 * Description : 解析心率
 */
public class HRDataParser implements IMultiPackParser {

    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {

        // An empty result still posts a SYNC_HR event, with null as the data.
        if (result.isEmpty()) {
            EventPoster.from(CommonPoster.class)
                    .onResult(CmdConstant.SYNC_HR, (byte) 1, null);
            return;
        }

        parseHR(result.getData());

    }

    public void parseHR(byte[] tempData) {

        int[] details = new int[288];
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        int avg = 0, total = 0, count = 0;
        for (int i = 0; i < details.length; i++) {
            int temp = ByteDataConvertUtil.bytesToInt(tempData, i, 1);
            // Bytes of 0 and 255 are skipped and leave their slot at 0, so they count toward
            // neither the total nor max or min.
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
            // Integer average. When nothing was valid, count stays 0, so avg stays 0 and there is
            // no division by zero.
            avg = total / count;
        }
        HRData data = new HRData();
        // A sentinel left untouched means there was no valid reading, and it is reported as 0.
        // E.g. slots 70, 0, 255, 80 with zeros elsewhere give max 80, min 70 and avg 75.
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
        data.setDetails(details);
        LogUtil.d("BaseMultiPackParser: 解析心率数据，data.toString() = " + data.toString());
        EventPoster.from(CommonPoster.class)
                .onResult(CmdConstant.SYNC_HR, (byte) 1, data);
    }
}
