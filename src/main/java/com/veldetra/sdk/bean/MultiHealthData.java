package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * Request for stored health records over the multi-package protocol: type, count, and the day
 * indexes to fetch (without days, 0..count-1 are sent).
 */
public class MultiHealthData {
    private MultiHealthType type; // record type
    private int count; // number of days
    /**
     * Kept by reference, so later changes by the caller show here. It is null until set, and
     * toString then shows days=null.
     */
    private int[] days; // day indexes, may be null

    public MultiHealthType getType() {
        return type;
    }

    public void setType(MultiHealthType type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int[] getDays() {
        return days;
    }

    public void setDays(int[] days) {
        this.days = days;
    }

    @Override
    public String toString() {
        return "MultiHealthData{" +
                "type=" + type +
                ", count=" + count +
                ", days=" + Arrays.toString(days) +
                '}';
    }

    /**
     * Record type byte; the same codes come back as the data type of the reply.
     */
    public enum MultiHealthType {
        /**
         * getValue gives the code, which is one above the ordinal. STEP has ordinal 0 but value 1,
         * so ordinal() must not be used in its place.
         */
        STEP(0x01), // steps
        HR(0x02), // heart rate
        SLEEP(0x03), // sleep
        EXERCISE(0x04), // exercise
        GPS(0x05), // exercise GPS
        SCUBA_DIVING(0x06); // scuba diving

        private final int value;

        MultiHealthType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
