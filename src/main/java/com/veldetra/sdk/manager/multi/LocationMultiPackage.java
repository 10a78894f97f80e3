/*
 * Encodes a QiblaLocation as a bordered packet with a six-byte header and a fixed 20-byte data
 * block. The data holds latitude, longitude, direction, speed, year and the remaining date and
 * time fields. Coordinates are scaled by one million. Negative coordinates are sent as their
 * magnitude with the top bit set rather than as two's complement.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.QiblaLocation;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class LocationMultiPackage extends BaseMultiPackage<QiblaLocation> {

    public LocationMultiPackage(QiblaLocation data) {
        super(data);
    }

    /**
     * Header bytes: two length bytes, border number, one border-ID byte and two data-length bytes.
     */
    private final int HEAD_LEN = 6;

    @Override
    public byte[] createHeader(QiblaLocation value) {
        // With the fixed 20 data bytes the package is 26, so the length field carries 24.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = 20;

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
        System.arraycopy(ByteDataConvertUtil.intToBytes(1, 2),
                0,
                data,
                3,
                1);

        // Border 数据长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(dataLength, 2),
                0,
                data,
                4,
                2);

        return data;
    }

    @Override
    public byte[] createData(QiblaLocation data) {
        byte[] bytes = createDataCmd(20);
        // Example: latitude -33.5 becomes -33500000, then 33500000 with bit 31 set. The cast
        // truncates toward zero, and positive values are sent unchanged.
        int latitude = (int) (data.getLatitude() * 1000000);
        if (0 > latitude) {
            latitude = Math.abs(latitude);
            latitude = latitude | 0x80000000;
        }

        int longitude = (int) (data.getLongitude() * 1000000);
        if (0 > longitude) {
            longitude = Math.abs(longitude);
            longitude = longitude | 0x80000000;
        }
        // Negative direction and speed are clamped to zero. Speed is scaled by 100 before it goes
        // into two bytes.
        int direction = Math.max(0, data.getDirection());

        int speed = Math.max(0, data.getSpeed() * 100);

        // Offsets used: latitude 0-3, longitude 4-7, direction 8-9, speed 10-11, year 12-13, then
        // month through seconds at 15 to 19.
        System.arraycopy(ByteDataConvertUtil.intToBytes(latitude, 4), 0, bytes, 0, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(longitude, 4), 0, bytes, 4, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(direction, 2), 0, bytes, 8, 2);
        System.arraycopy(ByteDataConvertUtil.intToBytes(speed, 2), 0, bytes, 10, 2);
        System.arraycopy(ByteDataConvertUtil.intToBytes(data.getYear(), 2), 0, bytes, 12, 2);
        bytes[15] = (byte) data.getMonth();
        bytes[16] = (byte) data.getDay();
        bytes[17] = (byte) data.getHour();
        bytes[18] = (byte) data.getMinute();
        bytes[19] = (byte) data.getSeconds();
        return bytes;
    }

}
