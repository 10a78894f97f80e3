/*
 * Decodes an eight-byte blood-sugar custom setting into BloodSugarCustomSetting. Through
 * DataParser, the result is posted under event id 201 when push is set.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.BloodSugarCustomSetting;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * Description : 解析血糖自定义参数
 */
public class BloodSugarParamsParser extends DataParser<BloodSugarCustomSetting> {

    public BloodSugarParamsParser(boolean push) {
        super(201, push);
    }

    public BloodSugarParamsParser(boolean push, int day) {
        super(201, push, day);
    }

    @Override
    public BloodSugarCustomSetting parseToData(byte[] values) {
        BloodSugarCustomSetting bloodSugarCustomSetting = new BloodSugarCustomSetting();
        bloodSugarCustomSetting.setId(ByteDataConvertUtil.bytesToInt(values, 0, 1));
        // Only a byte of exactly 1 enables the setting; any other value reads as disabled.
        bloodSugarCustomSetting.setEnable(ByteDataConvertUtil.bytesToInt(values, 1, 1) == 1);
        // Start hour and minute are at bytes 2 and 3, end hour and minute at 4 and 5, then max at
        // 6 and min at 7, one byte each.
        bloodSugarCustomSetting.setStartHour(ByteDataConvertUtil.bytesToInt(values, 2, 1));
        bloodSugarCustomSetting.setStartMinute(ByteDataConvertUtil.bytesToInt(values, 3, 1));
        bloodSugarCustomSetting.setEndHour(ByteDataConvertUtil.bytesToInt(values, 4, 1));
        bloodSugarCustomSetting.setEndMinute(ByteDataConvertUtil.bytesToInt(values, 5, 1));
        bloodSugarCustomSetting.setMaxValue(ByteDataConvertUtil.bytesToInt(values, 6, 1));
        bloodSugarCustomSetting.setMinValue(ByteDataConvertUtil.bytesToInt(values, 7, 1));
        return bloodSugarCustomSetting;
    }
}
