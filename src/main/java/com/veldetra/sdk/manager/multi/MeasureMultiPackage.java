/*
 * Serializes a measurement-data request as three fixed bytes (data kind, type, count) followed by
 * one byte per day. A two-byte header holds that size. Both methods size through dayByteCount, so
 * the header's length and the data buffer agree.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MultiMeasureData;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class MeasureMultiPackage extends BaseMultiPackage<MultiMeasureData> {
    /**
     * Fixed bytes before the day list: data kind, type and count.
     */
    private final int DATA_LENGTH = 3;

    public MeasureMultiPackage(MultiMeasureData data) {
        super(data);
    }

    @Override
    public byte[] createHeader(MultiMeasureData value) {
        byte[] data = new byte[2];
        int maxLength = DATA_LENGTH;
        maxLength = maxLength + dayByteCount(value);
        System.arraycopy(ByteDataConvertUtil.intToBytes(maxLength, 2), 0, data, 0, 2);
        return data;
    }

    @Override
    public byte[] createData(MultiMeasureData data) {
        byte[] bytes = createDataCmd(DATA_LENGTH + dayByteCount(data));
        bytes[0] = (byte) data.getData().getValue();
        bytes[1] = (byte) data.getType().getValue();
        // The count byte is written as given, even when a days array of another length supplies
        // the day bytes.
        bytes[2] = (byte) data.getCount();
        int[] days = data.getDays();
        // Explicit days are copied as given. For example, days {2, 5} fill bytes 3 and 4 for a
        // total length of 5.
        if (null != days && days.length > 0) {
            for (int i = 0; i < days.length; i++) {
                bytes[DATA_LENGTH + i] = (byte) days[i];
            }
        } else {
            // Without days, indexes 0 to count - 1 are written, so count 3 yields 0, 1, 2.
            for (int i = 0; i < data.getCount(); i++) {
                bytes[DATA_LENGTH + i] = (byte) i;
            }
        }
        return bytes;
    }

    /**
     * The day bytes that follow the fixed ones, counted alike by header and data: the days length
     * when days are present and non-empty, otherwise the count.
     */
    private int dayByteCount(MultiMeasureData value) {
        return null != value.getDays() && value.getDays().length > 0 ? value.getDays().length : value.getCount();
    }

}
