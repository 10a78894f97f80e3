/*
 * Encodes a list of quick-reply messages into a nine-byte header and a body of id/length/content
 * records. The header uses command 0x28 when the data's type is 1 and 0x27 otherwise, and it also
 * carries the type and the message count. getDataLength sizes the body as two bytes per message
 * plus each content's UTF-8 bytes, which matches the records createData writes.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.QuickReplyData;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.io.UnsupportedEncodingException;

public class QuickReplyDataMultiPackage extends BaseMultiPackage<QuickReplyData> {
    private final int HEAD_LEN = 9;

    public QuickReplyDataMultiPackage(QuickReplyData quickReplyData) {
        super(quickReplyData);
    }

    @Override
    public byte[] createHeader(QuickReplyData data) {
        byte[] header = new byte[HEAD_LEN];
        int dataLength = getDataLength(data);
        // With two messages of 3 and 4 UTF-8 bytes, dataLength is 11 and this length is 18.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + dataLength - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);

        header[2] = (byte) 0x01;

        System.arraycopy(ByteDataConvertUtil.intToBytes(data.getType() == 1 ? 0x28 : 0x27, 2), 0, header, 3, 2);
        byte[] flag = ByteDataConvertUtil.intToBytes(2 + dataLength - 1, 2);
        System.arraycopy(flag, 0, header, 5, 2);
        // The header's last two bytes are the type and the message count, and the count takes a
        // single byte.
        header[7] = (byte) this.data.getType();
        header[8] = (byte) this.data.getQuickReplyMsgList().size();
        return header;
    }

    @Override
    public byte[] createData(QuickReplyData quickReplyData) {
        int dataLength = getDataLength(quickReplyData); // 获取总长度
        byte[] data = createDataCmd(dataLength); // 创建命令数据包

        int offset = 0;
        for (int i = 0; i < quickReplyData.getQuickReplyMsgList().size(); i++) {
            QuickReplyData.QuickReplyMsg quickReplyMsg = quickReplyData.getQuickReplyMsgList().get(i);
            // Each record is an id byte, a one-byte content length and the content. offset
            // advances by the content length plus 2, so the next record follows directly.
            data[offset] = (byte) quickReplyMsg.getId();

            try {
                byte[] bytesId = quickReplyMsg.getContent().getBytes("UTF-8");
                data[offset + 1] = (byte) bytesId.length;
                System.arraycopy(bytesId, 0, data, offset + 2, bytesId.length);
                offset += bytesId.length + 2;
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return data;
    }

    private static int getDataLength(QuickReplyData quickReplyData) {
        int length = 2 * quickReplyData.getQuickReplyMsgList().size();
        for (int i = 0; i < quickReplyData.getQuickReplyMsgList().size(); i++) {
            try {
                length += quickReplyData.getQuickReplyMsgList().get(i).getContent().getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return length;
    }
}
