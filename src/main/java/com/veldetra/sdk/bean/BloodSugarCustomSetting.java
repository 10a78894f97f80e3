/*
 * Plain carrier for one blood sugar period: an id, a switch, a start and end time and a value
 * range, plus bloodDataLength, which only its setter fills. Every field is a bare int or boolean
 * with no checks, so whatever the caller sets is exactly what is read back.
 */
package com.veldetra.sdk.bean;

/**
 * One blood sugar measuring period; each field goes into one byte when sent, so values above
 * 255 wrap.
 */
public class BloodSugarCustomSetting {
    /**
     * Defaults to 0, and nothing here derives it from the other fields, so a caller that sends
     * settings must fill it in itself.
     */
    private int bloodDataLength; // 数据长度(设置时填写)
    private int id; // 编号
    private boolean enable; // 开关
    /**
     * Start and end are four separate ints, and nothing requires start to come before end; a
     * period such as 22:30 to 06:00 is stored exactly as given.
     */
    private int startHour; // 开始时
    private int startMinute; // 开始分
    private int endHour; // 结束时
    private int endMinute; // 结束分
    /**
     * Nothing checks that maxValue is at least minValue, and both default to 0.
     */
    private int maxValue; // 最大值
    private int minValue; // 最小值

    public int getBloodDataLength() {
        return bloodDataLength;
    }

    public void setBloodDataLength(int bloodDataLength) {
        this.bloodDataLength = bloodDataLength;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    @Override
    public String toString() {
        return "BloodSugarCustomSetting{" +
                "bloodDataLength=" + bloodDataLength +
                ", id=" + id +
                ", enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                '}';
    }
}
