/*
 * Carries a drink reminder: a switch, an active period from a start to an end time, and a repeat
 * cycle. Each field is a plain value with a getter and setter and no validation.
 */
package com.veldetra.sdk.bean;

/**
 * 喝水提醒: switch, active period and the reminder cycle.
 */
public class DrinkReminder {
    private boolean open; // 开关
    private int startHour; // 开始时
    private int startMinute; // 开始分
    private int endHour; // 结束时
    private int endMinute; // 结束分
    /**
     * Defaults to 0 and accepts any int, including 0 or a negative value, without complaint.
     */
    private int cycle; // 提醒周期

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

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    /**
     * Lists all six fields, including cycle, so a reminder left at its defaults prints open=false
     * and zeros.
     */
    @Override
    public String toString() {
        return "DrinkReminder{" +
                "open=" + open +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", cycle=" + cycle +
                '}';
    }
}
