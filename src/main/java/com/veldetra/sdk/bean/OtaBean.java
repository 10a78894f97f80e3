package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * An upgrade package: the file bytes and the upgrade type code (1 firmware, 2 image, 3 font,
 * 4 yun, 5 custom, 6 pray clock, 7 music info, 8 assist location, 9 assist sport).
 */
public class OtaBean {
    private byte[] values; // package bytes
    private int type; // upgrade type code

    public byte[] getValues() {
        return values;
    }

    /**
     * Keeps the caller's array without copying it.
     */
    public void setValues(byte[] values) {
        this.values = values;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every byte of the package, so logging a large file produces a very long string.
        return "OtaBean{" +
                "values=" + Arrays.toString(values) +
                ", type=" + type +
                '}';
    }
}
