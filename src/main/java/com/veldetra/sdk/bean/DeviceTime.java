/*
 * Mutable holder for a calendar date and a time of day, split into six ints and filled through
 * setters before use.
 */
package com.veldetra.sdk.bean;

/**
 * Time to set on the watch; no field is range-checked here.
 */
public class DeviceTime {
    /**
     * Every field starts at 0, so a time built without calling a setter carries month 0 and day 0
     * rather than a valid date.
     */
    private int year; // 年(设置时填写)
    private int month; // 月(设置时填写)
    private int day; // 日(设置时填写)
    private int hour; // 时(设置时填写)
    private int minute; // 分(设置时填写)
    private int second; // 秒(设置时填写)

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Prints each raw field value in declaration order, so any unset field shows as 0.
     */
    @Override
    public String toString() {
        return "DeviceTime{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                '}';
    }
}
