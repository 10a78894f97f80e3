package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.MeasureParamsEnum;

import java.util.Arrays;

/**
 * Request for stored measurements over the multi-package protocol: measured item, mode, count and
 * the day indexes to fetch (without days, 0..count-1 are sent).
 */
public class MultiMeasureData {
    /**
     * Null until set, as is type.
     */
    private MeasureParamsEnum data; // measured item
    private MultiMeasureType type; // all-day or single measurements
    /**
     * count and days are independent; nothing here checks that days has count entries.
     */
    private int count; // number of days
    /**
     * Kept by reference, not copied, and printed as days=null when unset.
     */
    private int[] days; // day indexes, may be null

    public MeasureParamsEnum getData() {
        return data;
    }

    public void setData(MeasureParamsEnum data) {
        this.data = data;
    }

    public MultiMeasureType getType() {
        return type;
    }

    public void setType(MultiMeasureType type) {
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
        return "MultiMeasureData{" +
                "data=" + data +
                ", type=" + type +
                ", count=" + count +
                ", days=" + Arrays.toString(days) +
                '}';
    }

    /**
     * Mode byte; the reply carries 1 for all-day data.
     */
    public enum MultiMeasureType {
        /**
         * Codes start at 1, so they differ from ordinal(): ALL_DAY has ordinal 0 but value 1, and
         * SINGLE has ordinal 1 but value 2.
         */
        ALL_DAY(1), // all-day data
        SINGLE(2); // single measurements

        private final int value;

        MultiMeasureType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
