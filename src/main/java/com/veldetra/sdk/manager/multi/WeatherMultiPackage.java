/*
 * Encodes a weather forecast list as a twelve-byte header and one nine-byte record per entry. The
 * header carries command 0x04, a timestamp built from the first entry's date and time, and the
 * entry count in its last byte. Records are numbered by their list position rather than by any id.
 * An empty list gives an empty header, and the rest of createHeader reads the first entry, so it
 * relies on that check.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.Weather;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.Calendar;
import java.util.List;

public class WeatherMultiPackage extends BaseMultiPackage<List<Weather>> {
    private final int WEATHER_PACKAGE_LEN = 9; // 单个Weather的协议长度
    private final int WEATHER_DATA_LEN = 8;   // 单次数据的桢长度 | 数据长度
    private final int HEAD_LEN = 12;

    public WeatherMultiPackage(List<Weather> data) {
        super(data);
    }

    @Override
    public byte[] createHeader(List<Weather> data) {
        if (data.size()==0)
            return new byte[]{};
        byte[] header = new byte[HEAD_LEN];
        int dataLength = data.size() * WEATHER_PACKAGE_LEN;
        // As in the other packages, the length counts what follows it. For example, 2 forecasts
        // give 18 data bytes and a length field of 28.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLength - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);

        header[2] = (byte) 0x01;

        System.arraycopy(ByteDataConvertUtil.intToBytes(0x04, 2), 0, header, 3, 2);

        // This length is dataLength plus five, which matches the four time bytes and the count
        // byte placed in header[7..11]; 2 forecasts give 23.
        byte[] flag = ByteDataConvertUtil.intToBytes(5 + dataLength, 2);
        System.arraycopy(flag, 0, header, 5, 2);

        Weather weatherTemp = data.get(0);
        header[11] = (byte) this.data.size(); // 放到最后一个

        // Calendar.getInstance uses the default time zone. set leaves the milliseconds of the
        // current time in place, and the division by 1000 drops them.
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the -1.
        calendar.set(weatherTemp.getYear(), weatherTemp.getMonth() - 1,
                weatherTemp.getDay(), weatherTemp.getHour(),
                weatherTemp.getMinute(), weatherTemp.getSecond());

        // The time goes out as epoch seconds in 4 bytes.
        byte[] time = ByteDataConvertUtil.LongToBin(calendar.getTimeInMillis() / 1000, 4);
        System.arraycopy(time, 0, header, 7, time.length);

        return header;
    }

    @Override
    public byte[] createData(List<Weather> data) {
        byte[] datas = createDataCmd(WEATHER_PACKAGE_LEN * this.data.size());
        for (int i = 0; i < data.size(); i++) {
            Weather weather = data.get(i);

            // Each record starts with the frame length 8 and the list index i, followed by seven
            // single-byte values; values outside a byte's range wrap on the cast.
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
