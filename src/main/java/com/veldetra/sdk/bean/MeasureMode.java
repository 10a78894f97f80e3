/*
 * Holds a measurement mode type plus two ints, a single-measurement store count and an all-day
 * interval. The constructor starts it DISABLE with both numbers at 0. The setters store any value,
 * including a null type, and neither int is tied to the chosen type.
 */
package com.veldetra.sdk.bean;

/**
 * 测量模式
 */
public class MeasureMode {

    /**
     * By their comments, ALL combines SINGLE and ALL_DAY, and DISABLE turns measuring off.
     */
    public enum MeasureModeType {
        DISABLE,    //关闭
        SINGLE,     //单次
        ALL_DAY,    //全天
        ALL,        //单次 + 全天
    }

    private MeasureModeType type;

    /**
     * Kept whatever the type is, so a value set under SINGLE survives a later switch to DISABLE.
     */
    private int singleStoreCount;

    private int allDayInterval;

    public MeasureModeType getType() {
        return type;
    }

    public void setType(MeasureModeType type) {
        this.type = type;
    }

    public int getSingleStoreCount() {
        return singleStoreCount;
    }

    public void setSingleStoreCount(int singleStoreCount) {
        this.singleStoreCount = singleStoreCount;
    }

    public int getAllDayInterval() {
        return allDayInterval;
    }

    public void setAllDayInterval(int allDayInterval) {
        this.allDayInterval = allDayInterval;
    }

    /**
     * Sets the defaults explicitly; a later setType(null) is not rejected and leaves type null.
     */
    public MeasureMode() {
        type = MeasureModeType.DISABLE;
        singleStoreCount = 0;
        allDayInterval = 0;
    }

    @Override
    public String toString() {
        return "MeasureMode{" +
                "type=" + type +
                ", singleStoreCount=" + singleStoreCount +
                ", allDayInterval=" + allDayInterval +
                '}';
    }
}
