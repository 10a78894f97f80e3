/*
 * Decodes a step sync packet for CmdConstant.SYNC_STEP into StepData. Bytes 0 to 95 hold 48
 * two-byte detail values, followed by three four-byte totals at offsets 96, 100 and 104, so a
 * packet needs at least 108 bytes.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.StepData;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class StepDataParser extends DataParser<StepData> {
    public StepDataParser(boolean isNew) {
        super(CmdConstant.SYNC_STEP, isNew);
    }

    public StepDataParser(boolean isNew, int day) {
        super(CmdConstant.SYNC_STEP, isNew, day);
    }

    @Override
    public StepData parseToData(byte[] values) {
        int[] details = new int[48];
        for (int i = 0; i < details.length; i++) {
            // Each detail value takes two bytes: i = 0 reads bytes 0 and 1, and i = 47 reads bytes
            // 94 and 95.
            details[i] = ByteDataConvertUtil.bytesToInt(values, i * 2, 2);
        }
        int step = ByteDataConvertUtil.bytesToInt(values, 96, 4);
        int calories = ByteDataConvertUtil.bytesToInt(values, 100, 4);
        int distance = ByteDataConvertUtil.bytesToInt(values, 104, 4);
        StepData stepData = new StepData();
        stepData.setStep(step);
        stepData.setCalories(calories);
        stepData.setDistance(distance);
        stepData.setDetails(details);
        // The day comes from the inherited day field rather than from the packet bytes.
        stepData.setDay(day);
        return stepData;
    }
}
