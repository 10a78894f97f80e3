/*
 * One sport record read back from the device. It holds summary numbers (type, heart rate, time,
 * steps, calories, distance), the start and end both as long values and as broken-down Time
 * objects, and a GPS track split into segments. The track list starts empty and grows only through
 * addGpsList, one segment per call. Nested Time holds six calendar fields, and SportGps holds one
 * point whose timestamp is in seconds and is turned into milliseconds only when printed.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SportData {
    /**
     * startDate and endDate are separate from startDateTime and endDateTime. Setting one pair does
     * not update the other, so they can disagree.
     */
    private long startDate; // 开始时间(获取时填写)
    private int sportType; // 运动类型(获取时填写)
    private int sportHR; // 心率(获取时填写)
    private int sportTime; // 运动时间(获取时填写)
    private int sportStep;// 步数(获取时填写)
    private int sportCalories; // 卡路里(获取时填写)
    private int sportDistance;// 距离(获取时填写)
    private long endDate; // 结束时间(获取时填写)
    private Time startDateTime; // 开始时间(年月日时分秒)(获取时填写)
    private Time endDateTime; // 结束时间(年月日时分秒)(获取时填写)
    /**
     * The outer list holds segments and each inner list holds GPS points. Two addGpsList calls
     * with 5 and 3 points give an outer size of 2.
     */
    private List<List<SportGps>> gpsList = new ArrayList<>();

    /**
     * Appends the given list as one segment without copying it. A null argument is added as a null
     * element.
     */
    public void addGpsList(List<SportGps> gpsList) {
        this.gpsList.add(gpsList);
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes segments changes this
     * record.
     */
    public List<List<SportGps>> getGpsList() {
        return gpsList;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportHR() {
        return sportHR;
    }

    public void setSportHR(int sportHR) {
        this.sportHR = sportHR;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public int getSportCalories() {
        return sportCalories;
    }

    public void setSportCalories(int sportCalories) {
        this.sportCalories = sportCalories;
    }

    public int getSportDistance() {
        return sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public Time getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Time startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Time getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Time endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * Broken-down date and time with public, mutable fields and no range checks. Values are stored
     * exactly as passed to the constructor.
     */
    public static class Time {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;

        public Time(int year, int month, int day, int hour, int minute, int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        @Override
        public String toString() {
            return "Time{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    ", second=" + second +
                    '}';
        }
    }

    public static class SportGps {
        public double latitude; // 纬度
        public double longitude; // 经度
        public int timeOffset; // 时间偏移量
        /**
         * Seconds, not milliseconds. toString multiplies by 1000L before building a Date, so 60
         * becomes 60000 ms.
         */
        public long startTimeStamp; // 起始时间戳(秒)

        @Override
        public String toString() {
            // Latitude and longitude print as raw doubles, while the timestamp goes through
            // TimeUtil with the pattern yyyy-MM-dd HH:mm:ss.
            return "SportGps{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", timeOffset=" + timeOffset +
                    ", startTimeStamp=" + TimeUtil.formatTime(new Date(startTimeStamp * 1000L), "yyyy-MM-dd HH:mm:ss") +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The Time and SportGps values print through their own toString via string concatenation
        // and the list's toString. An unset Time prints as null.
        return "SportData{" +
                "startDate=" + startDate +
                ", sportType=" + sportType +
                ", sportHR=" + sportHR +
                ", sportTime=" + sportTime +
                ", sportStep=" + sportStep +
                ", sportCalories=" + sportCalories +
                ", sportDistance=" + sportDistance +
                ", endDate=" + endDate +
                ", startDateTime=" + startDateTime +
                ", endDateTime=" + endDateTime +
                ", gpsList=" + gpsList +
                '}';
    }
}
