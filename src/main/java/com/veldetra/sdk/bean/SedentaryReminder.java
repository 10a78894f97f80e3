/*
 * Holds a sedentary-reminder setting as mutable fields: a switch, a start and end time, the
 * reminder interval, the mode in num, and a second window of four time fields. The class only
 * stores values. The second-window fields are kept whatever num holds, so they may carry zero or
 * stale values in other modes.
 */
package com.veldetra.sdk.bean;

/**
 * Sedentary reminder: the active time window, the interval, the mode (num) and, for mode 2,
 * a second (do-not-disturb) window.
 */
public class SedentaryReminder {
    /**
     * False by default, so an instance built without setters describes a disabled reminder.
     */
    private boolean open; // switch
    /**
     * Hours and minutes are not range-checked, and nothing requires the end to follow the start,
     * so a window such as 22:00 to 06:00 is stored as given.
     */
    private int startHour; // start hour
    private int startMinute; // start minute
    private int endHour; // end hour
    private int endMinute; // end minute
    /**
     * No unit is fixed here, and zero is accepted.
     */
    private int time; // reminder interval
    private int num; // mode; 2 also sends the second window
    /**
     * These four fields default to zero, a 00:00 to 00:00 window, unless they are set.
     */
    private int startDndHour; // second window start hour
    private int startDndMinute; // second window start minute
    private int endDndHour; // second window end hour
    private int endDndMinute; // second window end minute

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStartDndHour() {
        return startDndHour;
    }

    public void setStartDndHour(int startDndHour) {
        this.startDndHour = startDndHour;
    }

    public int getStartDndMinute() {
        return startDndMinute;
    }

    public void setStartDndMinute(int startDndMinute) {
        this.startDndMinute = startDndMinute;
    }

    public int getEndDndHour() {
        return endDndHour;
    }

    public void setEndDndHour(int endDndHour) {
        this.endDndHour = endDndHour;
    }

    public int getEndDndMinute() {
        return endDndMinute;
    }

    public void setEndDndMinute(int endDndMinute) {
        this.endDndMinute = endDndMinute;
    }

    /**
     * Prints all eleven fields in declaration order, including the second window even when num is
     * not 2.
     */
    @Override
    public String toString() {
        return "SedentaryReminder{" +
                "open=" + open +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", time=" + time +
                ", num=" + num +
                ", startDndHour=" + startDndHour +
                ", startDndMinute=" + startDndMinute +
                ", endDndHour=" + endDndHour +
                ", endDndMinute=" + endDndMinute +
                '}';
    }
}
