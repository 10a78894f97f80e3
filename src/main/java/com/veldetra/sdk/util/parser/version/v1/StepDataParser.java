/*
 * Reads a fixed step record into StepData and posts it under SYNC_STEP, or posts null for an empty
 * result.
 */
package com.veldetra.sdk.util.parser.version.v1;

import com.veldetra.sdk.bean.StepData;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.imp.IMultiPackParser;

/**
 * Description : 解析步数
 */
public class StepDataParser implements IMultiPackParser {

    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {
        if (result.isEmpty()) {
            EventPoster.from(CommonPoster.class)
                    .onResult(CmdConstant.SYNC_STEP, (byte) 1, null);
            return;
        }
        parseStep(result.getData());
    }

    public void parseStep(byte[] tempData) {
        int[] details = new int[48];
        // 48 two-byte values fill bytes 0 to 95, with entry i starting at byte i * 2, e.g. entry
        // 47 at bytes 94 and 95.
        for (int i = 0; i < details.length; i++) {
            details[i] = ByteDataConvertUtil.bytesToInt(tempData, i * 2, 2);//每30分钟总步数
        }
        // The totals follow the detail block: a 4-byte step count at 96, calories at 100 and
        // distance at 104, so a full record spans 108 bytes.
        int step = ByteDataConvertUtil.bytesToInt(tempData, 96, 4);
        int calories = ByteDataConvertUtil.bytesToInt(tempData, 100, 4);
        int distance = ByteDataConvertUtil.bytesToInt(tempData, 104, 4);
        StepData data = new StepData();
        data.setStep(step);// 总步数
        data.setCalories(calories);
        data.setDistance(distance);
        data.setDetails(details);
        LogUtil.d("BaseMultiPackParser: 解析步数数据，data.toString() = " + data.toString());
        EventPoster.from(CommonPoster.class)
                .onResult(CmdConstant.SYNC_STEP, (byte) 1, data);
    }
}
