/*
 * Encodes a weather list with the same nine-byte records as WeatherMultiPackage, but under a
 * fifteen-byte header. That header carries the first entry's date and time as separate fields
 * instead of epoch seconds: a two-byte year, then month, day, hour, minute and second bytes, then
 * the entry count. An empty list again yields an empty header.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.Weather;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.List;

public class WeatherUpdateTimeMultiPackage extends BaseMultiPackage<List<Weather>> {
    private final int WEATHER_PACKAGE_LEN = 9; // 单个Weather的协议长度
    private final int WEATHER_DATA_LEN = 8;   // 单次数据的桢长度 | 数据长度
    private final int HEAD_LEN = 15;

    public WeatherUpdateTimeMultiPackage(List<Weather> data) {
        super(data);
    }

    @Override
    public byte[] createHeader(List<Weather> data) {
        if (data.size()==0)
            return new byte[]{};
        byte[] header = new byte[HEAD_LEN];
        int dataLength = data.size() * WEATHER_PACKAGE_LEN;
        // Two entries give 18 data bytes and a length field of 31; the second length below is 26.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLength - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);

        header[2] = (byte) 0x01;

        System.arraycopy(ByteDataConvertUtil.intToBytes(0x04, 2), 0, header, 3, 2);

        byte[] flag = ByteDataConvertUtil.intToBytes(WEATHER_DATA_LEN + dataLength, 2);
        System.arraycopy(flag, 0, header, 5, 2);

        Weather weatherTemp = data.get(0);

        System.arraycopy(ByteDataConvertUtil.intToBytes(weatherTemp.getYear(), 2), 0, header, 7, 2);

        // The month is sent as given, with no 0-based adjustment, since no Calendar is involved
        // here.
        header[9] = (byte) weatherTemp.getMonth();
        header[10] = (byte) weatherTemp.getDay();
        header[11] = (byte) weatherTemp.getHour();
        header[12] = (byte) weatherTemp.getMinute();
        header[13] = (byte) weatherTemp.getSecond();
        header[14] = (byte) this.data.size(); // 放到最后一个

        return header;
    }

    @Override
    public byte[] createData(List<Weather> data) {
        byte[] datas = createDataCmd(WEATHER_PACKAGE_LEN * this.data.size());
        for (int i = 0; i < data.size(); i++) {
            Weather weather = data.get(i);

            // The record layout is frame length 8, list index, then code, temperature, quality,
            // low, max, tomorrow's low and tomorrow's max, each cast to one byte.
            datas[0 + i * WEATHER_PACKAGE_LEN] = (byte) WEATHER_DATA_LEN;
            datas[1 + i * WEATHER_PACKAGE_LEN] = (byte) i;
            datas[2 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getCode();
            datas[3 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getTemperature();
            datas[4 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getQuality();
            datas[5 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getLow();
            datas[6 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getMax();
            datas[7 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getTmrLow();
            datas[8 + i * WEATHER_PACKAGE_LEN] = (byte) weather.getTmrMax();
        }
        return datas;
    }
}
