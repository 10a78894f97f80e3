package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MultiHealthData;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * <pre>
 * 0x00 运动数据
 * 0x01~0x07 对应周天~周六的睡眠集合 <=7
 * 0x08 最后一次睡眠
 * 0x09 最后一次心率
 * 0x0A 心率
 *
 * 0x0B 当日心率
 * 0x0C 当日睡眠
 * </pre>
 */
public class HealthDataMultiPackage extends BaseMultiPackage<MultiHealthData> {
    private final int DATA_LENGTH = 2;

    public HealthDataMultiPackage(MultiHealthData data) {
        super(data);
    }

    @Override
    public byte[] createHeader(MultiHealthData value) {
        byte[] data = new byte[2];
        int maxLength = DATA_LENGTH;
        // Two fixed bytes, type and count, followed by one byte per counted day, as createData
        // writes them.
        maxLength = maxLength + value.getCount();
        System.arraycopy(ByteDataConvertUtil.intToBytes(maxLength, 2), 0, data, 0, 2);
        return data;
    }

    @Override
    public byte[] createData(MultiHealthData data) {
        // Always sized from the count, so any days array must hold at most getCount() entries.
        byte[] bytes = createDataCmd(DATA_LENGTH + data.getCount());
        bytes[0] = (byte) data.getType().getValue();
        bytes[1] = (byte) data.getCount();
        int[] days = data.getDays();
        if (null != days && days.length > 0) {
            for (int i = 0; i < days.length; i++) {
                bytes[DATA_LENGTH + i] = (byte) days[i];
            }
        } else {
            // With no days given, the indices 0 to count-1 are sent in their place.
            for (int i = 0; i < data.getCount(); i++) {
                bytes[DATA_LENGTH + i] = (byte) i;
            }
        }
        return bytes;
    }

}
