/*
 * Builds strings from device byte packets: an ASCII text field and a dotted version string.
 */
package com.veldetra.sdk.util;

import java.nio.charset.Charset;
import java.util.Locale;

public class StringUtil {
    private final static String TAG = StringUtil.class.getSimpleName() + "--->>>";


    public static String getString(byte[] values) {
        return getString(values, 5);
    }

    public static String getString(byte[] values, int offset) {
        int len = ByteDataConvertUtil.bytesToInt(values, 2, 2);
        LogUtil.d(TAG + "len = " + len);
        // The field at bytes 2 and 3 acts as an end index, not a count: len 12, offset 5 and 20
        // bytes copy bytes 5 to 11, seven characters.
        int end = Math.min(len, values.length);
        byte[] bytes = new byte[Math.max(0, end - offset)];
        System.arraycopy(values, offset, bytes, 0, bytes.length);
        return new String(bytes, Charset.forName("ascii"));
    }


    /**
     * 对版本号进行处理
     */
    public static String getString(byte[] values, int offset, int len) {
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < len; i++) {
            int version = ByteDataConvertUtil.bytesToInt(values, offset + i, 1);
            sb.append(String.format(Locale.ENGLISH, "%d.", version));
        }
        // len must be at least 1: with zero the builder is empty and this delete throws.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString().trim();
    }


}
