package com.veldetra.sdk.util;

import java.util.zip.CRC32;

/**
 * Checksums of the frames and OTA files. Like every other number of the protocol, the checksums
 * are written low byte first.
 */
public class CrcUtil {

    /**
     * CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF, no reflection, no final xor); "123456789"
     * gives 0x29B1, sent as {0xB1, 0x29}.
     */
    public static byte[] getCrc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // The byte enters the high half of the register, so bits are processed most
            // significant first.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc = crc << 1;
                }
            }
            // The left shifts carry bits past bit 15; masking after each byte keeps the register
            // at 16 bits. Empty data gives {0xFF, 0xFF}.
            crc &= 0xFFFF;
        }
        return ByteDataConvertUtil.intToBytes(crc, 2);
    }

    /**
     * Standard CRC-32 (java.util.zip.CRC32) in 4 bytes.
     */
    public static byte[] getCrc32Check(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return ByteDataConvertUtil.LongToBin(crc32.getValue(), 4);
    }

    /**
     * OTA frame: the bytes followed by their CRC16, so the result is 2 bytes longer.
     */
    public static byte[] setParamCRC(byte[] data) {
        byte[] bytes = new byte[data.length + 2];
        System.arraycopy(data, 0, bytes, 0, data.length);
        System.arraycopy(getCrc16(data), 0, bytes, data.length, 2);
        return bytes;
    }
}
