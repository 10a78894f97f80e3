package com.veldetra.sdk.bean;

/**
 * Menstrual cycle reminder sent by setMenstrualCycle; values go out one byte each.
 */
public class MenstrualCycleReminder {
    /**
     * Every field defaults to 0, and every setter takes any int.
     */
    private int reminderMode; // reminder mode
    /**
     * cycleDay and menstruationDay are not compared, so a period longer than the cycle is stored
     * as given.
     */
    private int cycleDay; // cycle length in days
    private int menstruationDay; // period length in days
    /**
     * lastMonth and lastDay are not checked as a date, so month 2 with day 30 is kept.
     */
    private int lastMonth; // month of the last period
    private int lastDay; // day of the last period
    /**
     * hour and minute are not range-checked either.
     */
    private int hour; // reminder hour
    private int minute; // reminder minute

    public int getReminderMode() {
        return reminderMode;
    }

    public void setReminderMode(int reminderMode) {
        this.reminderMode = reminderMode;
    }

    public int getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public int getMenstruationDay() {
        return menstruationDay;
    }

    public void setMenstruationDay(int menstruationDay) {
        this.menstruationDay = menstruationDay;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(int lastMonth) {
        this.lastMonth = lastMonth;
    }

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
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

    @Override
    public String toString() {
        return "MenstrualCycleReminder{" +
                "reminderMode=" + reminderMode +
                ", cycleDay=" + cycleDay +
                ", menstruationDay=" + menstruationDay +
                ", lastMonth=" + lastMonth +
                ", lastDay=" + lastDay +
                ", hour=" + hour +
                ", minute=" + minute +
                '}';
    }
}
