/*
 * Holds a heart rate warning switch with upper and lower limits, set through plain setters.
 */
package com.veldetra.sdk.bean;

/**
 * 心率预警: switch and the high/low limits.
 */
public class HeartRateReminder {
    private boolean open; // 开关
    /**
     * Nothing requires max to be above min; with both at their default of 0, the two limits are
     * equal.
     */
    private int max; // 心率上限
    private int min; // 心率下限

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public String toString() {
        return "HeartRateReminder{" +
                "open=" + open +
                ", max=" + max +
                ", min=" + min +
                '}';
    }
}
