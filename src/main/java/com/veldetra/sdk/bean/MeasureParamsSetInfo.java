/*
 * Describes one periodic measurement: which item to measure, whether it is on, how often, and the
 * daily window as start and end hour and minute. The same type serves both for a setting being
 * sent and for each entry read back. Its fields carry no validation and hold whatever was last
 * set.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.MeasureParamsEnum;

/**
 * One periodic measurement setting: sent by setMeasureParamsInfo and also the entry type of the
 * measure-params reply list.
 */
public class MeasureParamsSetInfo {
    /**
     * An enum reference that defaults to null; toString then prints type=null instead of failing.
     */
    private MeasureParamsEnum type; // measurement item
    private boolean enable; // switch
    /**
     * Defaults to 0 and accepts any int; nothing here keeps it positive or limits its size.
     */
    private int interval; // interval between measurements (2 bytes)
    /**
     * Start and end times are four independent ints, and nothing orders them, so a window like
     * 20:00 to 08:00 is stored unchanged.
     */
    private int startHour; // start hour
    private int startMinute; // start minute
    private int endHour; // end hour
    private int endMinute; // end minute

    public MeasureParamsEnum getType() {
        return type;
    }

    public void setType(MeasureParamsEnum type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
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

    @Override
    public String toString() {
        return "MeasureParamsSetInfo{" +
                "type=" + type +
                ", enable=" + enable +
                ", interval=" + interval +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
