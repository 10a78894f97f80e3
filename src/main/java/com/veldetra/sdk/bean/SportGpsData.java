/*
 * Carries the header of one exercise GPS record as mutable ints: an id, the sport data length, a
 * start time split into six fields, and the sport type. Nothing here reads the data that the
 * length refers to or checks that the fields agree. Every field is zero until set.
 */
package com.veldetra.sdk.bean;

/**
 * Header of one exercise GPS record; with no sport data the start time and type stay unset.
 */
public class SportGpsData {
    private int id; // packet id
    /**
     * Only a count kept for the caller; this class holds no buffer, so it neither bounds nor
     * verifies anything.
     */
    private int sportDataLength; // sport data length
    /**
     * All zero after construction, so these fields alone can't tell an unset start from a real
     * zero hour or minute.
     */
    private int startYear; // start year
    private int startMonth; // start month
    private int startDay; // start day
    private int startHour; // start hour
    private int startMinute; // start minute
    private int startSecond; // start second
    /**
     * An int code with no enum behind it here, so any value is accepted.
     */
    private int sportType; // sport type

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSportDataLength() {
        return sportDataLength;
    }

    public void setSportDataLength(int sportDataLength) {
        this.sportDataLength = sportDataLength;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    public String toString() {
        return "SportGpsData{" +
                "id=" + id +
                ", sportDataLength=" + sportDataLength +
                ", startYear=" + startYear +
                ", startMonth=" + startMonth +
                ", startDay=" + startDay +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", startSecond=" + startSecond +
                ", sportType=" + sportType +
                '}';
    }
}
