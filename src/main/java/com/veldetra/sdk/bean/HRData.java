/*
 * Holds one day's heart rate summary (maximum, minimum, average and day index) with the raw
 * per-slot values in details. All fields are filled only through setters.
 */
package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * One day of heart rate; details has one value per 5 minutes (288), 0 where there is none.
 */
public class HRData {
    private int max; // 最大心率(获取时填写)
    private int min; // 最小心率(获取时填写)
    private int avg; // 平均心率(获取时填写)
    private int day; // 第几天(获取时填写)
    /**
     * Nothing checks the array length or that max, min and avg agree with the values in it.
     */
    private int[] details; // 心率详情(获取时填写)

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

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int[] getDetails() {
        return details;
    }

    /**
     * Keeps the caller's array itself rather than a copy, and getDetails returns that same array,
     * so a change made through either side shows in the other.
     */
    public void setDetails(int[] details) {
        this.details = details;
    }

    /**
     * Arrays.toString prints details in full, or null when the array was never set.
     */
    @Override
    public String toString() {
        return "HRData{" +
                "max=" + max +
                ", min=" + min +
                ", avg=" + avg +
                ", day=" + day +
                ", details=" + Arrays.toString(details) +
                '}';
    }
}
