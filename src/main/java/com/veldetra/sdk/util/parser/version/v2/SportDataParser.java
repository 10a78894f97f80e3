/*
 * Decodes a sport session record: a 32-byte fixed block with start and end date-times and totals,
 * which may be followed by a GPS block. parseToData fills a SportData with the fixed fields first,
 * because the GPS timestamps are computed from its start date. Then, if the GPS block's declared
 * length matches the array, it passes the point bytes to parseGpsData, which appends one list of
 * points per segment.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.SportData;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportDataParser extends DataParser<SportData> {

    public SportDataParser(boolean isCMD) {
        super(CmdConstant.SYNC_SPORT, isCMD);
    }

    public SportDataParser(boolean isCMD, int day) {
        super(CmdConstant.SYNC_SPORT, isCMD, day);
    }

    @Override
    public SportData parseToData(byte[] datas) {
        //开始时间
        int startYear = ByteDataConvertUtil.bytesToInt(datas, 0, 2);
        int startMonth = ByteDataConvertUtil.bytesToInt(datas, 2, 1);
        int startDay = ByteDataConvertUtil.bytesToInt(datas, 3, 1);
        // The start date uses bytes 0 to 3 and the start time bytes 5 to 7; the end fields repeat
        // this layout at bytes 16 to 23.
        int startHour = ByteDataConvertUtil.bytesToInt(datas, 5, 1);
        int startMinute = ByteDataConvertUtil.bytesToInt(datas, 6, 1);
        int startSecond = ByteDataConvertUtil.bytesToInt(datas, 7, 1);
        //结束时间
        int endYear = ByteDataConvertUtil.bytesToInt(datas, 16, 2);
        int endMonth = ByteDataConvertUtil.bytesToInt(datas, 18, 1);
        int endDay = ByteDataConvertUtil.bytesToInt(datas, 19, 1);
        int endHour = ByteDataConvertUtil.bytesToInt(datas, 21, 1);
        int endMinute = ByteDataConvertUtil.bytesToInt(datas, 22, 1);
        int endSecond = ByteDataConvertUtil.bytesToInt(datas, 23, 1);

        //运动类型
        int sportType = ByteDataConvertUtil.bytesToInt(datas, 8, 1);
        int sportHR = ByteDataConvertUtil.bytesToInt(datas, 9, 1);
        int sportTime = ByteDataConvertUtil.bytesToInt(datas, 10, 2);
        int sportStep = ByteDataConvertUtil.bytesToInt(datas, 12, 4);
        int sportCalories = ByteDataConvertUtil.bytesToInt(datas, 24, 4);
        int sportDistance = ByteDataConvertUtil.bytesToInt(datas, 28, 4);

        SportData data = new SportData();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so a month byte of 3 becomes index 2; the dates are
        // built in the default time zone.
        calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);
        data.setStartDate(calendar.getTime().getTime());
        calendar.set(endYear, endMonth - 1, endDay, endHour, endMinute, endSecond);
        data.setEndDate(calendar.getTime().getTime());
        data.setSportType(sportType);
        data.setSportHR(sportHR);
        data.setSportTime(sportTime);
        data.setSportStep(sportStep);
        data.setSportCalories(sportCalories);
        data.setSportDistance(sportDistance);
        //GPS运动数据拼装
        if (datas.length > 32) {
            int dataLenght = ByteDataConvertUtil.bytesToInt(datas, 32, 2);

            // The declared length must cover the interval and count bytes and end exactly at the
            // end of the array; a 134-byte array needs a length of 100, which leaves 97 segment
            // bytes.
            if (dataLenght < 3 || dataLenght + 34 != datas.length) {
                //数据出现异常
                return data;
            }

            LogUtil.d("经度:数据长度:" + dataLenght);
            //1. 记录gps的间隔
            int intervalTimer = ByteDataConvertUtil.bytesToInt(datas, 34, 1);
            //2. 记录一共有多少个gps点
            int count = ByteDataConvertUtil.bytesToInt(datas, 35, 2);
            //3. 数据复制出来
            byte[] gpsData = new byte[dataLenght - 3];
            System.arraycopy(datas, 37, gpsData, 0, gpsData.length);
            parseGpsData(gpsData, data, intervalTimer, count);
        }
        return data;
    }

    /**
     * 解析gps数据
     */
    private void parseGpsData(byte[] gpsData, SportData data, int intervalTimer, int gpsCount) {
        int currentIndex = 0;
        // Coordinates use sign and magnitude. A base value above 2^31 is negated after 2^31 is
        // removed, and an offset above 32768 is negated after 32768 is removed, so 32770 becomes
        // -2.
        long TEMP_BASIC_BIT = (long) (Math.pow(2, 31)); //负数的flag标记
        int TEMP_FIRST_BIT = 32768;                     //负数的flag标记

        // gpsCount caps the number of segments read, and the loop also ends early on truncated
        // data.
        for (int j = 0; j < gpsCount; j++) {
            // Each segment needs a 12-byte header: a two-byte time gap in seconds from the session
            // start, a four-byte latitude, a four-byte longitude and a two-byte offset count.
            if (currentIndex + 12 > gpsData.length) {
                break;
            }
            List<SportData.SportGps> innerArray = new ArrayList<>();
            //基准点:时间戳
            int timeGap = ByteDataConvertUtil.bytesToInt(gpsData, currentIndex, 2);
            //开始时间戳
            long startTimeStamp = data.getStartDate() + timeGap * 1000L;
            LogUtil.d("开始时间" + TimeUtil.formatTime(new Date(data.getStartDate()), "yyyy/MM/dd HH:mm:ss") + " 间隔时间:" + timeGap);
            //基准点:纬度
            byte[] latBytes = new byte[]{
                    gpsData[currentIndex + 2],
                    gpsData[currentIndex + 3],
                    gpsData[currentIndex + 4],
                    gpsData[currentIndex + 5],
            };
            long longitudeLatLng = ByteDataConvertUtil.byteToLong(latBytes);
            long basicLatitude = longitudeLatLng > TEMP_BASIC_BIT ? -(longitudeLatLng - TEMP_BASIC_BIT) : longitudeLatLng;
            //基准点:经度
            byte[] lngBytes = new byte[]{
                    gpsData[currentIndex + 6],
                    gpsData[currentIndex + 7],
                    gpsData[currentIndex + 8],
                    gpsData[currentIndex + 9],
            };
            longitudeLatLng = ByteDataConvertUtil.byteToLong(lngBytes);
            long basicLongitude = longitudeLatLng > TEMP_BASIC_BIT ? -(longitudeLatLng - TEMP_BASIC_BIT) : longitudeLatLng;

            //个数:差值的个数
            int count = ByteDataConvertUtil.bytesToInt(gpsData, currentIndex + 10, 2);
            // Every offset pair takes four bytes, so a count larger than the bytes left ends
            // parsing, keeping the segments already added.
            if (count < 0 || count > (gpsData.length - currentIndex - 12) / 4) {
                break;
            }
            for (int g = 0; g < count; g++) {
                //数据偏移后的索引节点
                int dataIndex = currentIndex + 12 + 4 * g;
                LogUtil.d("经度:数据索引:" + dataIndex);
                //纬度
                int latitudeOffset = ByteDataConvertUtil.bytesToInt(gpsData, dataIndex, 2);
                latitudeOffset = latitudeOffset > TEMP_FIRST_BIT ? -(latitudeOffset - TEMP_FIRST_BIT) : latitudeOffset;
                //经度
                int lngOffset = ByteDataConvertUtil.bytesToInt(gpsData, dataIndex + 2, 2);
                lngOffset = lngOffset > TEMP_FIRST_BIT ? -(lngOffset - TEMP_FIRST_BIT) : lngOffset;
                long tempLat = 0, tempLng = 0;
                //计算出精确的数据
                if (basicLatitude > 0) {
                    tempLat = basicLatitude + latitudeOffset;
                } else {
                    long value = Math.abs(basicLatitude);
                    tempLat = -(value + latitudeOffset);
                }
                if (basicLongitude > 0) {
                    tempLng = basicLongitude + lngOffset;
                } else {
                    long value = Math.abs(basicLongitude);
                    tempLng = -(value + lngOffset);
                }
                //字节转换成double类型
                BigDecimal bigDecimal = new BigDecimal(tempLat);
                // Stored values are scaled by one million, so 30000005 becomes 30.000005.
                double latitude = bigDecimal.doubleValue() / 1000000;
                bigDecimal = new BigDecimal(tempLng);
                double longitude = bigDecimal.doubleValue() / 1000000;
                LogUtil.d("经度:" + latitude + "  纬度:" + longitude);
                SportData.SportGps sportGps = new SportData.SportGps();
                // Point g lies g * interval seconds after the segment start: with interval 5 and g
                // = 3, timeOffset is 15000 ms and startTimeStamp is the segment start in seconds
                // plus 15.
                sportGps.startTimeStamp = (startTimeStamp + g * intervalTimer * 1000L) / 1000L;
                sportGps.timeOffset = g * intervalTimer * 1000;
                sportGps.latitude = latitude;
                sportGps.longitude = longitude;
                innerArray.add(sportGps);
            }
            if (!innerArray.isEmpty()) {
                data.addGpsList(innerArray);
            }
            // Skips the 12-byte header and count four-byte pairs to reach the next segment.
            currentIndex += 12 + count * 4;
        }
    }
}
