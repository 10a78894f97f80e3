/*
 * Encodes a world-clock city list into a seven-byte header and a body. The header carries command
 * 0x2A, and the body starts with the city count. Each city record is a two-byte record length, the
 * id, the time zone, a name-length byte and the UTF-8 name. getDataLength sums these records, and
 * getCityLength gives the length stored in each record, which counts everything after its own two
 * bytes.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.WorldClock;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.nio.charset.StandardCharsets;

public class WorldClockMultiPackage extends BaseMultiPackage<WorldClock> {
    private final int HEAD_LEN = 7;

    public WorldClockMultiPackage(WorldClock data) {
        super(data);
    }

    @Override
    public byte[] createHeader(WorldClock data) {
        byte[] header = new byte[HEAD_LEN];
        int dataLength = getDataLength(data);
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLength - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);
        header[2] = (byte) 0x01;
        System.arraycopy(ByteDataConvertUtil.intToBytes(0x2A, 2), 0, header, 3, 2);
        // One city named "Oslo" gives a dataLength of 9, a length field of 14 and this value 10,
        // which equals the body's size including the count byte.
        byte[] flag = ByteDataConvertUtil.intToBytes(1 + dataLength, 2);
        System.arraycopy(flag, 0, header, 5, 2);
        return header;
    }

    @Override
    public byte[] createData(WorldClock data) {
        int dataLength = getDataLength(data); // 获取总长度
        byte[] datas = createDataCmd(dataLength + 1); // 创建命令数据包
        int cityInfoSize = data.getCityInfoList().size();
        datas[0] = (byte) cityInfoSize;
        int sum = 1;
        for (int i = 0; i < cityInfoSize; i++) {
            WorldClock.CityInfo cityInfo = data.getCityInfoList().get(i);
            // The record length is 3 plus the name bytes, so "Oslo" gives 7; the two length bytes
            // themselves are left out.
            byte[] info = ByteDataConvertUtil.intToBytes(getCityLength(cityInfo), 2);
            System.arraycopy(info, 0, datas, sum, 2);
            sum += 2;
            datas[sum] = (byte) cityInfo.id;
            sum += 1;
            datas[sum] = (byte) cityInfo.timeZone;
            sum += 1;
            byte[] name = cityInfo.name.getBytes(StandardCharsets.UTF_8);
            // The name length takes a single byte, so names over 255 UTF-8 bytes wrap.
            datas[sum] = (byte) name.length;
            sum += 1;
            System.arraycopy(name, 0, datas, sum, name.length);
            sum += name.length;
        }

        return datas;
    }

    private static int getDataLength(WorldClock data) {
        int dataLength = 0;
        int size = data.getCityInfoList().size(); // 计算城市数量
        dataLength += 5 * size; // 加上每一个城市 2个长度 1个id  1个时区 1个城市名称的数量
        for (int i = 0; i < size; i++) {
            WorldClock.CityInfo cityInfo = data.getCityInfoList().get(i); // 加上城市名称的数量
            dataLength += cityInfo.name.getBytes(StandardCharsets.UTF_8).length;
        }
        return dataLength;
    }


    private static int getCityLength(WorldClock.CityInfo cityInfo) {

        int dataLength =  3; //1个id  1个时区 1个城市名称的数量
        dataLength += cityInfo.name.getBytes(StandardCharsets.UTF_8).length;
        return dataLength;
    }
}
