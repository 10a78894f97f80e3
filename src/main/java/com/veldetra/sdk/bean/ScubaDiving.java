/*
 * Describes one diving record as mutable fields: an id, a sample interval, start and end times
 * each split into six ints, and an array of depth samples. Nothing here relates the samples to the
 * time span or checks that the end follows the start. In an id-only record every other int stays
 * zero and values stays null. The array is stored and returned by reference, so caller changes
 * made after setValues show through getValues.
 */
package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * One scuba diving record; a record of only an id leaves the other fields unset.
 */
public class ScubaDiving {
    private int id; // record id
    /**
     * Spacing between entries of values; no unit is fixed here, and zero is accepted.
     */
    private int interval; // sample interval
    /**
     * Start and end are twelve separate ints rather than a date type, so the caller must assemble
     * any comparison or duration from all six parts.
     */
    private int startYear; // start year
    private int startMonth; // start month
    private int startDay; // start day
    private int startHour; // start hour
    private int startMinute; // start minute
    private int startSecond; // start second
    /**
     * Same six-part layout as the start fields; all zero when the record carries only an id.
     */
    private int endYear; // end year
    private int endMonth; // end month
    private int endDay; // end day
    private int endHour; // end hour
    private int endMinute; // end minute
    private int endSecond; // end second
    /**
     * Null until setValues is called; an empty array is allowed.
     */
    private int[] values; // depth samples

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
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

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public int[] getValues() {
        return values;
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    /**
     * Arrays.toString prints null for an unset array, so an id-only record shows values=null.
     */
    @Override
    public String toString() {
        return "ScubaDiving{" +
                "id=" + id +
                ", interval=" + interval +
                ", startYear=" + startYear +
                ", startMonth=" + startMonth +
                ", startDay=" + startDay +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", startSecond=" + startSecond +
                ", endYear=" + endYear +
                ", endMonth=" + endMonth +
                ", endDay=" + endDay +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", endSecond=" + endSecond +
                ", values=" + Arrays.toString(values) +
                '}';
    }
}
