package com.veldetra.sdk;

import com.veldetra.sdk.util.CrcUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watch's answers laid out as the SDK's parsers read them (numbers low byte first). */
public final class WatchPackets {

    /**
     * Each value keeps only its low 8 bits, so 0xAA and -86 give the same byte.
     */
    public static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** Writes value into len bytes at offset at, low byte first. */
    public static byte[] put(byte[] into, int at, long value, int len) {
        for (int i = 0; i < len; i++) {
            into[at + i] = (byte) (value >> (8 * i));
        }
        // Returns the array it was given, so calls can nest.
        return into;
    }

    public static byte[] join(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] part : parts) {
            out = Arrays.copyOf(out, out.length + part.length);
            System.arraycopy(part, 0, out, out.length - part.length, part.length);
        }
        return out;
    }

    public static byte[] crc(byte[] frame) {
        // The CRC16 covers the whole frame, header included, and is appended after it.
        return join(frame, CrcUtil.getCrc16(frame));
    }

    /**
     * Class-3 history (BaseMultiPackParser): a 20-byte first packet with the data length at 2, the
     * type at 7, the last packet's length at 12 and 7 data bytes; then packets numbered from 1.
     */
    public static List<byte[]> v1(int cmd, int type, byte[] data) {
        // groups = ceil((n - 7) / 16). For example, 40 bytes leave 33, giving 3 groups and a last
        // length of 1. 39 bytes give 2 groups with last length 16, not 0.
        int groups = (data.length - 7 + 15) / 16;
        byte[] first = put(put(bytes(3, cmd, 0, 0, 0, 0, 0, type, 0, 0, 0, 0, 0), 2, data.length, 4), 12, data.length - 7 - (groups - 1) * 16, 1);
        List<byte[]> out = new ArrayList<>(List.of(join(first, Arrays.copyOf(data, 7))));
        for (int g = 1; g <= groups; g++) {
            out.add(join(put(bytes(3, cmd, 0, 0), 2, g, 2), Arrays.copyOfRange(data, 7 + (g - 1) * 16, Math.min(data.length, 7 + g * 16))));
        }
        return out;
    }

    /**
     * Class-0xAA data in packets (NewBaseMultiPackParser): each has the total length with bit 15
     * set, the packet count, its number from 1, up to 20 data bytes and its CRC16.
     */
    public static List<byte[]> v2(int cls, byte[] data) {
        // Bit 15 of the length marks a split answer. For example, 45 bytes give 3 packets of 20,
        // 20 and 5, each with its own CRC. Empty data gives an empty list.
        int count = (data.length + 19) / 20;
        List<byte[]> out = new ArrayList<>();
        for (int k = 1; k <= count; k++) {
            byte[] head = put(put(put(bytes(0xAA, cls, 0, 0, 0, 0, 0, 0), 2, data.length | 0x8000, 2), 4, count, 2), 6, k, 2);
            out.add(crc(join(head, Arrays.copyOfRange(data, (k - 1) * 20, Math.min(data.length, k * 20)))));
        }
        return out;
    }

    /** Class-0xAA answer in one packet: the body's length, the body, the CRC16. */
    public static byte[] v2(int cls, int... body) {
        // The length counts only the body, not the four header bytes or the CRC.
        return crc(join(put(bytes(0xAA, cls, 0, 0), 2, body.length, 2), bytes(body)));
    }
}
