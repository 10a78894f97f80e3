/*
 * Encodes a list of LED settings as a bordered packet with border ID 30. createHeader writes eight
 * header bytes: length minus two, one border, ID, data length plus one, and item count. createData
 * writes five bytes per setting. Each setting's colors are turned into flags in a boolean array
 * indexed by the color value, and those flags become the repeat byte.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MultiLedSetting;
import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.ByteUtil;

import java.util.List;

/**
 * <border
 * id="1"
 * dataType="1E"
 * len="5"></border>
 *
 * <border
 * id="2"
 * dataType="1E"
 * len="5"></border>
 */

public class LedSettingMultiPackage extends BaseMultiPackage<List<MultiLedSetting>> {

    /**
     * Bytes per setting in the order createData writes them: constant 4, function, repeat mask,
     * lit time and interval.
     */
    private final int LED_SETTING_PACKAGE_LEN = 5;
    private final int LED_SETTING_DATA_LEN = 4;
    private final int HEAD_LEN = 8;


    public LedSettingMultiPackage(List<MultiLedSetting> multiLedSettings) {
        super(multiLedSettings);
    }

    @Override
    public byte[] createHeader(List<MultiLedSetting> multiLedSettings) {
        // An empty list yields an empty header.
        if (multiLedSettings.size() == 0) {
            return new byte[0];
        }

        // Example with three settings: data 15 and package 23, so the length field carries 21 and
        // the border data length 16.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = (multiLedSettings.size() * LED_SETTING_PACKAGE_LEN);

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
        System.arraycopy(ByteDataConvertUtil.intToBytes(30, 2),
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

        data[7] = (byte) this.data.size();

        return data;
    }

    /**
     * <pre>
     *     LED枚举                    char(1)
     *     LED功能                    char(1)
     *     重复方式                   char(1)
     *     点亮时长                   char(1)
     *     间隔时长                   char(1)
     *
     *     枚举                       char(1)
     *     LED功能                    char(1)
     *     重复方式                   char(1)
     *     点亮时长                   char(1)
     *     间隔时长                   char(1)
     * </pre>
     */
    @Override
    public byte[] createData(List<MultiLedSetting> multiLedSettings) {
        // The buffer is sized from the stored list, while the loop walks the argument, giving
        // setting i the slot at i * 5.
        byte[] bytes = createDataCmd(LED_SETTING_PACKAGE_LEN * data.size());
        for (int i = 0; i < multiLedSettings.size(); i++) {
            MultiLedSetting multiLedSetting = multiLedSettings.get(i);
            // There are eight slots, one per bit of the repeat byte. A color whose value is
            // outside 0..7 throws ArrayIndexOutOfBoundsException, and a repeated color just sets
            // the same slot again.
            boolean[] repeatAndEnable = new boolean[8];
            List<LedColor> colors = multiLedSetting.getLedColors();
            for (LedColor color : colors) {
                repeatAndEnable[color.getValue()] = true;
            }
            int repeat = ByteUtil.booleansToInt(repeatAndEnable);
            int index = i * LED_SETTING_PACKAGE_LEN;
            // The first byte of every setting is the constant 4, whatever the setting holds.
            bytes[0 + index] = 4;
            bytes[1 + index] = (byte) multiLedSetting.getLedFunction().getValue();
            // The mask from ByteUtil.booleansToInt is narrowed to one byte, keeping its low eight
            // bits.
            bytes[2 + index] = (byte) repeat;
            bytes[3 + index] = (byte) multiLedSetting.getTime();
            bytes[4 + index] = (byte) multiLedSetting.getShotInterval();
        }
        return bytes;
    }


}
