/*
 * Serializes an AITransLate into a payload with these fields in order: translate type, answer
 * type, a two-byte index, a two-byte content length and the UTF-8 content. It also builds a
 * two-byte header that carries the payload size. Both methods encode the content on their own and
 * arrive at the same size, 6 plus the encoded byte length.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.AITransLate;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.nio.charset.StandardCharsets;

public class AITranslateMultiPackage extends BaseMultiPackage<AITransLate> {


    public AITranslateMultiPackage(AITransLate aiTranslate) {
        super(aiTranslate);
    }

    @Override
    public byte[] createHeader(AITransLate value) {
        byte[] data = new byte[2];
        byte[] content = value.getContent().getBytes(StandardCharsets.UTF_8);
        // Six fixed bytes come before the content, and the content is counted in UTF-8 bytes, not
        // characters. For example, three ASCII characters give 6 + 3 = 9.
        int maxLength = 6 + content.length;
        System.arraycopy(ByteDataConvertUtil.intToBytes(maxLength, 2), 0, data, 0, 2);
        return data;
    }

    @Override
    public byte[] createData(AITransLate value) {
        byte[] content = value.getContent().getBytes(StandardCharsets.UTF_8);
        int maxLength = 6 + content.length;
        byte[] bytes = createDataCmd(maxLength);
        bytes[0] = (byte) value.getTranslateType();
        bytes[1] = (byte) value.getAnswerType();
        System.arraycopy(ByteDataConvertUtil.intToBytes(value.getIndex(), 2), 0, bytes, 2, 2);
        // The length field holds the encoded byte count, which can be larger than the string's
        // character count for non-ASCII text.
        System.arraycopy(ByteDataConvertUtil.intToBytes(content.length, 2), 0, bytes, 4, 2);
        System.arraycopy(content, 0, bytes, 6, content.length);
        return bytes;
    }


}
