/*
 * Holds a do-not-disturb switch and a quiet period. The period is given as separate start and end
 * hour and minute values, all set through plain setters.
 */
package com.veldetra.sdk.bean;

/**
 * 勿扰模式: switch and the start/end time of the quiet period.
 */
public class DndModeReminder {
    /**
     * Defaults to false, so a new instance describes a disabled period until setOpen(true) is
     * called.
     */
    private boolean open; // 开关
    /**
     * Nothing orders start before end or limits hours to 0..23, so a span like 23:00 to 07:00 is
     * kept exactly as entered.
     */
    private int startHour; // 开始时
    private int startMinute; // 开始分
    private int endHour; // 结束时
    private int endMinute; // 结束分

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

    @Override
    public String toString() {
        return "DndModeReminder{" +
                "open=" + open +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
