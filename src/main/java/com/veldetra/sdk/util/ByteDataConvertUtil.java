package com.veldetra.sdk.util;

import java.util.Locale;

/**
 * Byte conversions for the watch protocol. Multi-byte numbers are little-endian: the low byte
 * comes first, e.g. 0x055C is sent as {0x5C, 0x05}.
 */
public class ByteDataConvertUtil {

    /**
     * Reads len bytes from offset as an unsigned little-endian number; a 4-byte value with the top
     * bit set comes back negative.
     */
    public static int bytesToInt(byte[] src, int offset, int len) {
        // e.g. {0x5C, 0x05} from offset 0 with len 2 gives 1372; len must be 1 to 4.
        int value = 0;
        for (int i = 0; i < len; i++) {
            value |= (src[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /**
     * Writes the low len bytes of value, low byte first.
     */
    public static byte[] intToBytes(int value, int len) {
        // e.g. 1372 with len 2 gives {0x5C, 0x05}, and -1 gives {0xFF, 0xFF}. Keep len at most 4:
        // Java masks int shift counts to 5 bits, so a fifth byte would repeat the low byte.
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * Writes the low len bytes of value, low byte first; higher bytes are dropped.
     */
    public static byte[] LongToBin(long value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * Reads the whole array as an unsigned little-endian number.
     */
    public static long byteToLong(byte[] src) {
        long value = 0;
        for (int i = 0; i < src.length; i++) {
            // Eight bytes with the top bit set give a negative long.
            value |= (long) (src[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /**
     * Bit index of b, 0 being the lowest bit; returns 0 or 1.
     */
    public static int getBit(byte b, int index) {
        return (b >> index) & 0x01;
    }

    /**
     * Bits start..end of b (inclusive, 0 being the lowest bit), shifted down to bit 0.
     */
    public static int getBitByByte(byte b, int start, int end) {
        // e.g. b 0xB4 with start 2 and end 4 gives mask 0x07 and result 5; end must not exceed 7.
        int mask = (1 << (end - start + 1)) - 1;
        return (b >> start) & mask;
    }

    /**
     * Packs 0..99 as two BCD digits in one byte, e.g. 23 gives 0x23.
     */
    public static byte intToBCD(int value) {
        return (byte) (((value / 10) << 4) | (value % 10));
    }

    /**
     * Upper-case hex bytes separated by spaces, e.g. "AA 01 05".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format(Locale.ENGLISH, "%02X", src[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * MAC address in Android's form, upper-case bytes joined by colons in array order, e.g.
     * "AA:BB:CC:DD:EE:FF".
     */
    public static String bytesToHexStringMac(byte[] src) {
        StringBuilder sb = new StringBuilder();
        // No reordering happens: bytes appear in array order, unlike the low-byte-first numbers.
        for (int i = 0; i < src.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.ENGLISH, "%02X", src[i] & 0xFF));
        }
        return sb.toString();
    }
}
