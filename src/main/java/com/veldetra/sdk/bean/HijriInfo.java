package com.veldetra.sdk.bean;

import java.util.List;

/**
 * Prayer clock data for the watch; version and the time fields are packed as one BCD byte each,
 * so each must be 0..99 (the year as two digits).
 */
public class HijriInfo {
    /**
     * version and all the time fields default to 0, and no setter checks a range.
     */
    private int version; // 版本
    /**
     * Stored as a full int and not cut to two digits here, so passing 25 rather than 2025 is left
     * to the caller.
     */
    private int year; // 年(两位)
    private int month; // 月
    private int day; // 日
    private int hour; // 时
    private int minute; // 分
    private int second; // 秒
    /**
     * Held by reference, not copied, so later changes to the caller's list show here. It is null
     * until set.
     */
    private List<PrayEvent> prayEvents; // 每天的祈祷时间

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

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

    public List<PrayEvent> getPrayEvents() {
        return prayEvents;
    }

    public void setPrayEvents(List<PrayEvent> prayEvents) {
        this.prayEvents = prayEvents;
    }

    @Override
    public String toString() {
        return "HijriInfo{" +
                "version=" + version +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", prayEvents=" + prayEvents +
                '}';
    }

    /**
     * One day of prayer times, in the fixed order fajr, dhuhr, asr, maghrib, isha.
     */
    public static class PrayEvent {
        /**
         * Public fields with no accessors. Any prayer left unset stays null and prints as null in
         * toString.
         */
        public PrayTime fajr;
        public PrayTime dhuhr;
        public PrayTime asr;
        public PrayTime maghrib;
        public PrayTime isha;

        @Override
        public String toString() {
            return "PrayEvent{" +
                    "fajr=" + fajr +
                    ", dhuhr=" + dhuhr +
                    ", asr=" + asr +
                    ", maghrib=" + maghrib +
                    ", isha=" + isha +
                    '}';
        }
    }

    /**
     * Hour and minute of one prayer, each packed as one BCD byte.
     */
    public static class PrayTime {
        /**
         * Both start at 0, so an unset prayer time reads as 00:00. Neither field is range-checked.
         */
        public int hour;
        public int minute;

        @Override
        public String toString() {
            return "PrayTime{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    '}';
        }
    }
}
