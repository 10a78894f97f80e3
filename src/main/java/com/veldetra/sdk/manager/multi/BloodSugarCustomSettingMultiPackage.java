/*
 * Encodes a list of blood sugar custom settings as a bordered packet. createHeader writes an
 * eight-byte header: total length minus two, one border, border ID 34, border data length plus
 * one, and the item count. createData lays out nine bytes per setting. Both methods compute the
 * data size as list size times nine. The header's count byte and the data buffer size come from
 * the stored list (this.data), while the header's length fields and the loop use the argument.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.BloodSugarCustomSetting;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.List;

public class BloodSugarCustomSettingMultiPackage extends BaseMultiPackage<List<BloodSugarCustomSetting>> {

    /**
     * Bytes per setting as written by createData: data length, id, switch, start hour and minute,
     * end hour and minute, max and min.
     */
    private final int BLOOD_SUGAR_CUSTOM_SETTING_PACKAGE_LEN = 9;
    private final int BLOOD_SUGAR_CUSTOM_SETTING_DATA_LEN = 4;
    /**
     * Header bytes: two length bytes, border number, two border-ID bytes, two border-length bytes
     * and one count byte.
     */
    private final int HEAD_LEN = 8;

    public BloodSugarCustomSettingMultiPackage(List<BloodSugarCustomSetting> bloodSugarCustomSettings) {
        super(bloodSugarCustomSettings);
    }

    @Override
    public byte[] createHeader(List<BloodSugarCustomSetting> bloodSugarCustomSettings) {
        // An empty list yields an empty header, so no length fields are produced for zero
        // settings.
        if (bloodSugarCustomSettings.size() == 0) {
            return new byte[0];
        }

        // Example with two settings: dataLength 18 and packageLength 26, so the first field
        // carries 24. The border data length is 19, which covers the data plus the count byte.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = bloodSugarCustomSettings.size() * BLOOD_SUGAR_CUSTOM_SETTING_PACKAGE_LEN;

        // 总包长度
        int packageLength = HEAD_LEN + dataLength;

        // 整个包的长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(packageLength - 2, 2),
                0,
                data,
                0,
                2);

        // Border Number
        data[2] = 1;

        // Border ID
        System.arraycopy(ByteDataConvertUtil.intToBytes(34, 2),
                0,
                data,
                3,
                2);

        // Border 数据长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(dataLength + 1, 2),
                0,
                data,
                5,
                2);
        // 数据个数
        data[7] = (byte) this.data.size();

        return data;
    }

    @Override
    public byte[] createData(List<BloodSugarCustomSetting> bloodSugarCustomSettings) {
        // The buffer is sized from the stored list, and each setting of the argument fills its own
        // nine-byte slot starting at i * 9.
        byte[] bytes = createDataCmd(BLOOD_SUGAR_CUSTOM_SETTING_PACKAGE_LEN * data.size());
        for (int i = 0; i < bloodSugarCustomSettings.size(); i++) {
            BloodSugarCustomSetting setting = bloodSugarCustomSettings.get(i);
            int index = i * BLOOD_SUGAR_CUSTOM_SETTING_PACKAGE_LEN;
            // Each field is narrowed to one byte, so only the low eight bits of each value are
            // kept. The enable flag becomes 1 or 0.
            bytes[0 + index] = (byte) setting.getBloodDataLength();
            bytes[1 + index] = (byte) setting.getId();
            bytes[2 + index] = (byte) (setting.isEnable() ? 1 : 0);
            bytes[3 + index] = (byte) setting.getStartHour();
            bytes[4 + index] = (byte) setting.getStartMinute();
            bytes[5 + index] = (byte) setting.getEndHour();
            bytes[6 + index] = (byte) setting.getEndMinute();
            bytes[7 + index] = (byte) setting.getMaxValue();
            bytes[8 + index] = (byte) setting.getMinValue();
        }
        return bytes;
    }


}
