/*
 * Parses a quick-reply payload in which byte 0 is the type and byte 1 the message count. Each
 * message follows as an id byte, a length byte and that many content bytes. Messages are read back
 * to back, and parsing stops early rather than read past the array.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.QuickReplyData;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:QuickReplyParser
 * Description:  快速回复解析类
 *
 */
public class QuickReplyParser extends DataParser<QuickReplyData> {

    public QuickReplyParser(boolean isCMD) {
        super(201, isCMD);
    }

    public QuickReplyParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public QuickReplyData parseToData(byte[] datas) {
        QuickReplyData quickReplyData = new QuickReplyData();
        quickReplyData.setType(ByteDataConvertUtil.bytesToInt(datas, 0, 1));
        // 快速回复消息条数
        int count = ByteDataConvertUtil.bytesToInt(datas, 1, 1);

        int tempIndex = 2;
        List<QuickReplyData.QuickReplyMsg> quickReplyMsgList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The id and length bytes of the next message must both be present; if fewer than two
            // bytes remain, the messages read so far are kept.
            if (tempIndex + 2 > datas.length) {
                break;
            }
            QuickReplyData.QuickReplyMsg quickReplyMsg = new QuickReplyData.QuickReplyMsg();
            quickReplyMsg.setId(ByteDataConvertUtil.bytesToInt(datas, tempIndex, 1));
            int tempLength = ByteDataConvertUtil.bytesToInt(datas, tempIndex + 1, 1);
            // The content must fit in what follows the two header bytes; with 10 bytes and
            // tempIndex 7, any length above 1 stops the loop.
            if (tempLength < 0 || tempLength > datas.length - tempIndex - 2) {
                break;
            }
            byte[] tempData = new byte[tempLength];
            System.arraycopy(datas, tempIndex + 2, tempData, 0, tempData.length);
            // Content is decoded with the platform's default charset.
            quickReplyMsg.setContent(new String(tempData));
            tempIndex += 2 + tempData.length;
            quickReplyMsgList.add(quickReplyMsg);
        }

        quickReplyData.setQuickReplyMsgList(quickReplyMsgList);
        return quickReplyData;
    }
}
