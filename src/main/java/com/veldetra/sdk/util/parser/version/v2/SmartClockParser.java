/*
 * Decodes a four-byte record: byte 0 is the id, byte 1 a bit field of repeat flags and an open
 * flag, and bytes 2 and 3 are the hour and minute.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class SmartClockParser extends DataParser<SmartClock> {

    public SmartClockParser(boolean isCMD) {
        super(201, isCMD);
    }

    public SmartClockParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public SmartClock parseToData(byte[] datas) {
        SmartClock smartClock = new SmartClock();
        int id = ByteDataConvertUtil.bytesToInt(datas, 0, 1);
        smartClock.setId(id);
        byte value = datas[1];
        boolean[] repeats = new boolean[7];
        for (int i = 0; i < repeats.length; i++) {
            // repeats[i] takes bit 7 - i as numbered by getBitByByte, so repeats[0] is bit 7 and
            // repeats[6] is bit 1, which leaves bit 0 for the open flag.
            repeats[i] = ByteDataConvertUtil.getBitByByte(value, repeats.length - i, repeats.length - i) == 1;
        }
        smartClock.setRepeats(repeats);
        boolean open = ByteDataConvertUtil.getBitByByte(value, 0, 0) == 1;
        smartClock.setOpen(open);
        int hour = ByteDataConvertUtil.bytesToInt(datas, 2, 1);
        int minute = ByteDataConvertUtil.bytesToInt(datas, 3, 1);
        smartClock.setHour(hour);
        smartClock.setMinute(minute);
        return smartClock;
    }
}
