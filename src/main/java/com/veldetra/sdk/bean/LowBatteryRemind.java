/*
 * Holds a low battery reminder: a switch, a battery threshold, a repeat count and an interval,
 * each a plain field with a getter and setter.
 */
package com.veldetra.sdk.bean;

/**
 * 低电量提醒: switch, battery threshold, repeat count and interval.
 */
public class LowBatteryRemind {
    private boolean open; // 开关
    /**
     * Not bounded here, so a threshold such as 150 or -5 is stored as given. It defaults to 0, as
     * do count and cycle.
     */
    private int battery; // 电量阈值
    private int count; // 提醒次数
    private int cycle; // 提醒间隔

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    @Override
    public String toString() {
        return "LowBatteryRemind{" +
                "open=" + open +
                ", battery=" + battery +
                ", count=" + count +
                ", cycle=" + cycle +
                '}';
    }
}
