/*
 * Decodes a sport GPS packet header, registered with the base parser under command 204, into a
 * SportGpsData. parseToData reads byte 0 as the packet id and bytes 1 to 4 as the sport data
 * length, and reads the start time and sport type only when that length is positive.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.SportGpsData;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * <pre>
 *     desc   : 运动GPS数据解析协议
 * </pre>
 */

public class SportGPSDataParser extends DataParser<SportGpsData> {
    public SportGPSDataParser(boolean isNew) {
        super(204, isNew);
    }

    public SportGPSDataParser(boolean isNew, int day) {
        super(204, isNew, day);
    }

    @Override
    public SportGpsData parseToData(byte[] values) {
        // 数据包ID
        SportGpsData sportGpsData = new SportGpsData();
        int id = ByteDataConvertUtil.bytesToInt(values, 0, 1);
        int nowSportDataLength = ByteDataConvertUtil.bytesToInt(values, 1, 4);
        sportGpsData.setId(id);
        sportGpsData.setSportDataLength(nowSportDataLength);
        // When the length is zero or negative, only the id and length are set, and the start time
        // and sport type fields keep whatever SportGpsData starts with.
        if (nowSportDataLength > 0) {
            // The year takes two bytes (5 and 6), month and day take one each (7 and 8), and byte
            // 9 is skipped, so the hour sits at byte 10.
            int year = ByteDataConvertUtil.bytesToInt(values, 5, 2);
            int month = ByteDataConvertUtil.bytesToInt(values, 7, 1);
            int dayTemp = ByteDataConvertUtil.bytesToInt(values, 8, 1);
            // 第9字节未使用
            int hour = ByteDataConvertUtil.bytesToInt(values, 10, 1);
            int minute = ByteDataConvertUtil.bytesToInt(values, 11, 1);
            int second = ByteDataConvertUtil.bytesToInt(values, 12, 1);
            // The sport type is at byte 13, so a packet with a positive length must hold at least
            // 14 bytes.
            int sportType = ByteDataConvertUtil.bytesToInt(values, 13, 1);
            sportGpsData.setStartYear(year);
            sportGpsData.setStartMonth(month);
            sportGpsData.setStartDay(dayTemp);
            sportGpsData.setStartHour(hour);
            sportGpsData.setStartMinute(minute);
            sportGpsData.setStartSecond(second);
            sportGpsData.setSportType(sportType);
        }
        return sportGpsData;
    }
}
