/*
 * Decodes a world clock packet, registered under command 201, into a WorldClock. Byte 0 gives the
 * city count, then one variable-length record follows per city: a one-byte id, a two-byte time
 * zone, a one-byte name length, and the name bytes.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.WorldClock;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 世界时钟解析器
 */

public class WorldClockParser extends DataParser<WorldClock> {

    public WorldClockParser(boolean isNew) {
        super(201, isNew);
    }

    public WorldClockParser(boolean isNew, int day) {
        super(201, isNew, day);
    }

    @Override
    public WorldClock parseToData(byte[] values) {
        WorldClock worldClock = new WorldClock();
        int count = ByteDataConvertUtil.bytesToInt(values, 0, 1);
        List<WorldClock.CityInfo> cityInfos = new ArrayList<>();
        // The index starts just after the count byte and moves forward by each record's length,
        // since records are not fixed size.
        int index = 1;
        for (int i = 0; i < count; i++) {
            // 城市ID，未使用
            ByteDataConvertUtil.bytesToInt(values, index, 1);
            WorldClock.CityInfo cityInfo = new WorldClock.CityInfo();
            index++;
            int timeZone = ByteDataConvertUtil.bytesToInt(values, index, 2);
            // The high bit marks a negative value, so 30 stays 30 and 32798 (32768 + 30) becomes
            // -30.
            if (timeZone >= 32768) {
                timeZone = -(timeZone - 32768);
            }
            cityInfo.timeZone = timeZone;
            index += 2;
            int nameLength = ByteDataConvertUtil.bytesToInt(values, index, 1);
            index++;
            byte[] nameDatas = new byte[nameLength];
            System.arraycopy(values, index, nameDatas, 0, nameDatas.length);
            // The name bytes are decoded with the platform default charset.
            String cityName = new String(nameDatas);
            // Each record therefore spans 4 + nameLength bytes.
            index += nameLength;
            cityInfo.name = cityName;
            cityInfos.add(cityInfo);
        }
        worldClock.setCityCount(count);
        worldClock.setCityInfoList(cityInfos);
        return worldClock;
    }
}
