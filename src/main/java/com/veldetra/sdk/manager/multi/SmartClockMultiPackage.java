/*
 * Encodes a list of alarm clocks as an eight-byte header and one five-byte record per clock. The
 * header carries command 0x05 and the clock count. An empty list yields an empty header.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.ByteUtil;

import java.util.List;

public class SmartClockMultiPackage extends BaseMultiPackage<List<SmartClock>> {
    private final int SMART_CLOCK_PACKAGE_LEN = 5; // 单个Clock的协议长度
    private final int SMART_CLOCK_DATA_LEN = 4;   // 单次数据的桢长度 | 数据长度
    private final int HEAD_LEN = 8;

    public SmartClockMultiPackage(List<SmartClock> data) {
        super(data);

    }

    @Override
    public byte[] createHeader(List<SmartClock> data) {
        if (data.size()==0)
            return new byte[]{};
        byte[] header = new byte[HEAD_LEN];
        int dataLen = data.size() * SMART_CLOCK_PACKAGE_LEN;
        // Three clocks give 15 data bytes and a length of 21; the second length below is 16.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLen - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);
        header[2] = (byte) 0x01;
        System.arraycopy(ByteDataConvertUtil.intToBytes(0x05, 2), 0, header, 3, 2);
        byte[] flag = ByteDataConvertUtil.intToBytes(2 + dataLen - 1, 2);
        System.arraycopy(flag, 0, header, 5, 2);
        header[7] = (byte) this.data.size();
        return header;
    }

    @Override
    public byte[] createData(List<SmartClock> data) {
        byte[] datas = createDataCmd(SMART_CLOCK_PACKAGE_LEN * this.data.size());
        for (int i = 0; i < data.size(); i++) {
            SmartClock clock = data.get(i);
            // In the flag array, index 0 holds the on/off state and repeats[j] is stored at index
            // 7-j, so repeat day 0 lands at index 7. ByteUtil.booleansToInt then packs the flags
            // into the enable byte.
            boolean[] en = new boolean[8];
            int offset = 7;

            if (clock.isOpen())
                en[0] = true;
            boolean[] repeats = clock.getRepeats();
            for (int j = 0; j < repeats.length; j++) {
                en[offset - j] = repeats[j];
            }
            int enInt = ByteUtil.booleansToInt(en);
            // Each record is the fixed frame length 4, the id, the enable byte, the hour and the
            // minute, starting at offset i*5.
            datas[0 + i * SMART_CLOCK_PACKAGE_LEN] = (byte) SMART_CLOCK_DATA_LEN;
            datas[1 + i * SMART_CLOCK_PACKAGE_LEN] = (byte) clock.getId();
            datas[2 + i * SMART_CLOCK_PACKAGE_LEN] = (byte) enInt;
            datas[3 + i * SMART_CLOCK_PACKAGE_LEN] = (byte) clock.getHour();
            datas[4 + i * SMART_CLOCK_PACKAGE_LEN] = (byte) clock.getMinute();
        }
        return datas;
    }
}
