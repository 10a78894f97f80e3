/*
 * Sends a single message-dialog function value as a bordered packet. The seven-byte header holds
 * length minus two, one border, border ID 35 and data length plus two, followed by a one-byte
 * payload.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * <pre>
 * <border
 * id="1"
 * dataType="23"></border>
 * </pre>
 */
public class MessageDialogFunctionMultiPackage extends BaseMultiPackage<Integer> {

    private final int HEAD_LEN = 7;


    public MessageDialogFunctionMultiPackage(Integer type) {
        super(type);
    }

    @Override
    public byte[] createHeader(Integer type) {
        // One data byte gives a package of 8, so the length field carries 6 and the border data
        // length 3.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = 1;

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
        System.arraycopy(ByteDataConvertUtil.intToBytes(35, 2),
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

    @Override
    public byte[] createData(Integer type) {
        byte[] bytes = createDataCmd(1);
        // Only the low eight bits of the Integer are sent. A null type throws NullPointerException
        // here.
        bytes[0] = type.byteValue();
        return bytes;
    }


}
