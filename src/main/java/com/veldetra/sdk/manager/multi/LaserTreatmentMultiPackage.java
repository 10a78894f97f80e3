/*
 * Encodes a laser treatment schedule as a bordered packet. The seven-byte header holds length
 * minus two, one border, border ID 37 and the data length. The data block follows: type, switch,
 * time-item count with four bytes per time item, then date-item count with five bytes per date
 * item. getDataLength computes the block size from the stored setting's counts, and both methods
 * use it.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.LaserTreatmentSetting;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class LaserTreatmentMultiPackage extends BaseMultiPackage<LaserTreatmentSetting> {


    /**
     * Header bytes: two length bytes, border number, two border-ID bytes and two data-length
     * bytes. Unlike the list packages, there is no item count byte.
     */
    private final int HEAD_LEN = 7;

    public LaserTreatmentMultiPackage(LaserTreatmentSetting setting) {
        super(setting);
    }

    @Override
    public byte[] createHeader(LaserTreatmentSetting setting) {
        byte[] data = new byte[HEAD_LEN];

        // Example with two time items and one date item: dataLength 4 + 8 + 5 = 17 and package 24.
        // The first field carries 22 and the border data length 17.
        int dataLength = getDataLength();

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
        System.arraycopy(ByteDataConvertUtil.intToBytes(37, 2),
                0,
                data,
                3,
                2);

        // Border 数据长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(dataLength, 2),
                0,
                data,
                5,
                2);

        return data;
    }

    /**
     * <pre>
     *     枚举 char(1)
     *     开关 char(1)
     *     时间设置个数 char(1)
     *
     *
     *     小时 char(1)
     *     分钟 char(1)
     *     理疗时长 int(2)
     *
     *     日期设置个数 char(1)
     *
     *
     *     年	int(2)
     *     月	char(1)
     *     日	char(1)
     *     理疗天数	char(1)
     *
     * </pre>
     */
    @Override
    public byte[] createData(LaserTreatmentSetting setting) {
        byte[] bytes = createDataCmd(getDataLength());
        bytes[0] = (byte) setting.getType().getValue();
        bytes[1] = (byte) (setting.isEnable() ? 1 : 0);

        bytes[2] = (byte) setting.getTimeItemCount();

        // The loop runs by getTimeItemCount, so the time item list must hold at least that many
        // entries. Each item takes four bytes starting at offset 3: hour, minute and a two-byte
        // treatment duration.
        for (int i = 0; i < setting.getTimeItemCount(); i++) {
            LaserTreatmentSetting.TimeItem timeItem = setting.getTimeItemList().get(i);
            bytes[3 + i * 4] = (byte) timeItem.hour;
            bytes[4 + i * 4] = (byte) timeItem.minute;
            System.arraycopy(ByteDataConvertUtil.intToBytes(timeItem.treatmentTime, 2), 0, bytes, 5 + i * 4, 2);
        }

        // The date count byte follows the last time item. With two time items it lands at 3 + 8 =
        // 11, and the dates begin at 12.
        int nextIndex = 3 + setting.getTimeItemCount() * 4;
        bytes[nextIndex] = (byte) setting.getDateItemCount();

        for (int i = 0; i < setting.getDateItemCount(); i++) {
            LaserTreatmentSetting.DateItem dateItem = setting.getDateItemList().get(i);
            // Each date item is five bytes: a two-byte year, then month, day and treatment-day
            // count.
            System.arraycopy(ByteDataConvertUtil.intToBytes(dateItem.year, 2), 0, bytes, nextIndex + 1 + i * 5, 2);
            bytes[nextIndex + 3 + i * 5] = (byte) dateItem.month;
            bytes[nextIndex + 4 + i * 5] = (byte) dateItem.day;
            bytes[nextIndex + 5 + i * 5] = (byte) dateItem.treatmentDay;
        }


        return bytes;
    }

    private int getDataLength() {
        // The constant 4 counts the type, the switch and the two count bytes.
        return 4 + 4 * data.getTimeItemCount() + 5 * data.getDateItemCount();
    }


}
