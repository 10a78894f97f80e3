/*
 * Encodes a measurement-parameters setting as a bordered packet. The seven-byte header holds
 * length minus two, one border, border ID 27 and data length plus two. The data block is a fixed
 * eight bytes: type, switch, two-byte interval, then start and end hour and minute. Both methods
 * hard-code the eight-byte size, so adding a field means changing both.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MeasureParamsSetInfo;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * <border
 * id="1"
 * dataType="1B"></border>
 */
public class MeasureParamsInfoMultiPackage extends BaseMultiPackage<MeasureParamsSetInfo> {

    public MeasureParamsInfoMultiPackage(MeasureParamsSetInfo measureParamsSetInfo) {
        super(measureParamsSetInfo);
    }

    /**
     * Header bytes: two length bytes, border number, two border-ID bytes and two data-length
     * bytes.
     */
    private final int HEAD_LEN = 7;

    @Override
    public byte[] createHeader(MeasureParamsSetInfo measureParamsSetInfo) {
        // With 8 data bytes the package is 15, so the length field carries 13 and the border data
        // length 10.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = 8;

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
        System.arraycopy(ByteDataConvertUtil.intToBytes(27, 2),
                0,
                data,
                3,
                2);

        // Border 数据长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(dataLength + 2, 2),
                0,
                data,
                5,
                2);

        return data;
    }

    /**
     * <pre>
     *     心跳数据	枚举	char(1)
     *     状态	开关	char(1)	0关闭 1开启
     *     工作间隔	间隔时间	int(2)
     *     开始时间	小时	char(1)
     *     开始时间	分钟	char(1)
     *
     *     结束时间	小时	char(1)
     *     结束时间	分钟	char(1)
     * </pre>
     */
    @Override
    public byte[] createData(MeasureParamsSetInfo measureParamsSetInfo) {
        int dataLength = 8;

        byte[] bytes = createDataCmd(dataLength);
        bytes[0] = (byte) measureParamsSetInfo.getType().getValue();
        // The switch byte is 1 when enabled and 0 otherwise.
        bytes[1] = (byte) (measureParamsSetInfo.isEnable() ? 1 : 0);
        // The interval occupies offsets 2 and 3, so the time fields start at 4.
        System.arraycopy(ByteDataConvertUtil.intToBytes(measureParamsSetInfo.getInterval(), 2), 0, bytes, 2, 2);

        // Hours and minutes are each narrowed to one byte.
        bytes[4] = (byte) measureParamsSetInfo.getStartHour();
        bytes[5] = (byte) measureParamsSetInfo.getStartMinute();
        bytes[6] = (byte) measureParamsSetInfo.getEndHour();
        bytes[7] = (byte) measureParamsSetInfo.getEndMinute();

        return bytes;
    }

    @Override
    public byte[] getData() {
        // Returns the base class result unchanged.
        return super.getData();
    }
}
