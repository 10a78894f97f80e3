/*
 * Decodes a laser treatment setting made of a header, a counted list of time items and a counted
 * list of date items. Where the date list starts depends on how many time items come before it.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.LaserTreatmentSetting;
import com.veldetra.sdk.bean.constans.LaserTreatmentEnum;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * Description : 解析激光治疗设置
 */
public class LaserTreatmentParser extends DataParser<LaserTreatmentSetting> {

    public LaserTreatmentParser(boolean push) {
        super(201, push);
    }

    public LaserTreatmentParser(boolean push, int day) {
        super(201, push, day);
    }

    @Override
    public LaserTreatmentSetting parseToData(byte[] values) {
        LaserTreatmentSetting laserTreatmentSetting = new LaserTreatmentSetting();
        // Byte 0 picks the type through LaserTreatmentEnum, byte 1 equal to 1 enables it, and byte
        // 2 gives the time item count.
        laserTreatmentSetting.setType(LaserTreatmentEnum.getLaserTreatmentEnumByValue(values[0]));
        laserTreatmentSetting.setEnable(values[1] == 1);
        laserTreatmentSetting.setTimeItemCount(values[2]);
        for (int i = 0; i < laserTreatmentSetting.getTimeItemCount(); i++) {
            LaserTreatmentSetting.TimeItem timeItem = new LaserTreatmentSetting.TimeItem();
            // Each time item takes 4 bytes from offset 3: hour, minute, then a 2-byte treatment
            // time.
            timeItem.hour = ByteDataConvertUtil.bytesToInt(values, 3 + i * 4, 1);
            timeItem.minute = ByteDataConvertUtil.bytesToInt(values, 4 + i * 4, 1);
            timeItem.treatmentTime = ByteDataConvertUtil.bytesToInt(values, 5 + i * 4, 2);
            laserTreatmentSetting.getTimeItemList().add(timeItem);
        }
        // The date count sits right after the time items, e.g. 2 time items put it at 3 + 8 = 11.
        int dateItemIndex = 3 + laserTreatmentSetting.getTimeItemCount() * 4;
        laserTreatmentSetting.setDateItemCount(values[dateItemIndex]);
        for (int i = 0; i < laserTreatmentSetting.getDateItemCount(); i++) {
            LaserTreatmentSetting.DateItem dateItem = new LaserTreatmentSetting.DateItem();
            // Each date item takes 5 bytes after the count: a 2-byte year, then month, day and
            // treatment day. With the count at 11, the first item spans 12 to 16.
            dateItem.year = ByteDataConvertUtil.bytesToInt(values, dateItemIndex + 1 + i * 5, 2);
            dateItem.month = ByteDataConvertUtil.bytesToInt(values, dateItemIndex + 3 + i * 5, 1);
            dateItem.day = ByteDataConvertUtil.bytesToInt(values, dateItemIndex + 4 + i * 5, 1);
            dateItem.treatmentDay = ByteDataConvertUtil.bytesToInt(values, dateItemIndex + 5 + i * 5, 1);
            laserTreatmentSetting.getDateItemList().add(dateItem);
        }
        return laserTreatmentSetting;
    }
}
