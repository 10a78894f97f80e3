package com.veldetra.sdk.util;

public class ByteUtil {

    /**
     * Packs flags into bits: flags[i] becomes bit i (bit 0 is the lowest), e.g. {true, false,
     * true} gives 0x05.
     */
    public static int booleansToInt(boolean[] flags) {
        int value = 0;
        // Use at most 32 flags: flag 31 makes the result negative, and beyond that the shift
        // wraps.
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                value |= 1 << i;
            }
        }
        return value;
    }
}
