/*
 * Encodes one quick SMS reply as a seven-byte header and a body. The body is a type byte, a
 * two-byte content length, the content bytes, a one-byte phone length and the phone bytes.
 * getDataLength computes that same size, so the header lengths and the body buffer agree. Content
 * and phone are encoded with getBytes() in the platform default charset.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.QuickSmsReply;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class QuickMessageReplyMultiPackage extends BaseMultiPackage<QuickSmsReply> {
    private final int HEAD_LEN = 7;

    public QuickMessageReplyMultiPackage(QuickSmsReply quickReplyData) {
        super(quickReplyData);
    }

    @Override
    public byte[] createHeader(QuickSmsReply data) {
        byte[] header = new byte[HEAD_LEN];
        int dataLength = getDataLength(data);
        // The length field leaves out its own two bytes: content "hi" and phone "123" give a
        // dataLength of 9 and a length of 14.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLength - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);

        header[2] = (byte) 0x01;
        System.arraycopy(ByteDataConvertUtil.intToBytes(0x29, 2), 0, header, 3, 2);
        // This second length is one more than dataLength, so a dataLength of 9 gives 10.
        byte[] flag = ByteDataConvertUtil.intToBytes(2 + dataLength - 1, 2);
        System.arraycopy(flag, 0, header, 5, 2);
        return header;
    }

    @Override
    public byte[] createData(QuickSmsReply quickReplyData) {
        int dataLength = getDataLength(quickReplyData); // 获取总长度
        byte[] data = createDataCmd(dataLength); // 创建命令数据包

        int offset = 0;
        data[offset] = (byte) quickReplyData.getType(); // 将 type 放在数据的第一个字节
        byte[] bytesContent = quickReplyData.getContent().getBytes();
        byte[] lengthContent = ByteDataConvertUtil.intToBytes(bytesContent.length, 2); // 计算并添加 content 的长度
        System.arraycopy(lengthContent, 0, data, offset + 1, lengthContent.length);
        System.arraycopy(bytesContent, 0, data, offset + 3, bytesContent.length);

        byte[] phoneNumberBytes = quickReplyData.getPhone().getBytes();
        // The phone length is a single byte, so a phone longer than 255 encoded bytes wraps when
        // cast.
        data[offset + 3 + bytesContent.length] = (byte) phoneNumberBytes.length; // 计算并添加 phone number 的长度

        System.arraycopy(phoneNumberBytes, 0, data, offset + 4 + bytesContent.length, phoneNumberBytes.length);

        return data;
    }

    private static int getDataLength(QuickSmsReply quickReplyData) {
        int length = 4; // 1 byte for type + 2 bytes for message length + 1 byte for phone length
        length += quickReplyData.getContent().getBytes().length;
        length += quickReplyData.getPhone().getBytes().length;
        return length;
    }
}
