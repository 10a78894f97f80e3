/*
 * Holds one day of a weather forecast as mutable ints: an update time in six fields, a days-ahead
 * offset, a weather code, the current temperature, air quality, the day's low and high, and
 * tomorrow's low and high. The class only stores values. It does not convert temperature units,
 * map codes to conditions or check that low stays at or below max. Every field defaults to zero,
 * so an unset temperature reads the same as 0 degrees.
 */
package com.veldetra.sdk.bean;

/**
 * One day of weather; the time fields of the first entry give the update time.
 */
public class Weather {
    /**
     * The six update-time fields are separate ints with no calendar check, so a month of 13 is
     * stored as given.
     */
    private int year; // update year
    private int month; // update month
    private int day; // update day
    private int hour; // update hour
    private int minute; // update minute
    private int second; // update second
    /**
     * Not range-checked, so negative or large offsets are accepted.
     */
    private int future; // days ahead
    private int code; // weather code
    /**
     * Temperatures are ints, so the caller must round or scale any fraction before setting;
     * negative values are allowed.
     */
    private int temperature; // current temperature
    private int quality; // air quality
    private int low; // lowest temperature
    private int max; // highest temperature
    /**
     * Kept separately from low and max and never derived from another entry.
     */
    private int tmrLow; // tomorrow's lowest temperature
    private int tmrMax; // tomorrow's highest temperature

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

    public int getFuture() {
        return future;
    }

    public void setFuture(int future) {
        this.future = future;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getTmrLow() {
        return tmrLow;
    }

    public void setTmrLow(int tmrLow) {
        this.tmrLow = tmrLow;
    }

    public int getTmrMax() {
        return tmrMax;
    }

    public void setTmrMax(int tmrMax) {
        this.tmrMax = tmrMax;
    }

    /**
     * Prints all fourteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "Weather{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", future=" + future +
                ", code=" + code +
                ", temperature=" + temperature +
                ", quality=" + quality +
                ", low=" + low +
                ", max=" + max +
                ", tmrLow=" + tmrLow +
                ", tmrMax=" + tmrMax +
                '}';
    }
}
