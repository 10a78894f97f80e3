/*
 * Holds a hand washing reminder: a status, a switch, one reminder time as hour and minute, a
 * target count and a cycle. All are plain values, set and read without checks.
 */
package com.veldetra.sdk.bean;

/**
 * 洗手提醒; status is only sent, the watch does not report it back.
 */
public class HandWashingReminder {
    /**
     * Independent of open: the two are separate fields, and setting one does not change the other.
     */
    private int status; // 状态(设置时填写)
    private boolean open; // 开关
    private int hour; // 时
    private int minute; // 分
    /**
     * Target and cycle both default to 0 and accept any int.
     */
    private int target; // 目标次数
    private int cycle; // 周期

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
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

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    @Override
    public String toString() {
        return "HandWashingReminder{" +
                "status=" + status +
                ", open=" + open +
                ", hour=" + hour +
                ", minute=" + minute +
                ", target=" + target +
                ", cycle=" + cycle +
                '}';
    }
}
