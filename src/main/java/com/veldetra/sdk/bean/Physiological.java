/*
 * Carries a menstrual-cycle setting as mutable fields with no validation: a switch, the cycle and
 * period lengths, the last period's date split into year, month and day, the warning lead and a
 * reminder time. The class does no date arithmetic itself, and every field starts at false or zero
 * until it is set.
 */
package com.veldetra.sdk.bean;

/**
 * Physiological (menstrual) cycle setting, read from and written to the watch.
 */
public class Physiological {
    /**
     * False by default, so a fresh instance describes a disabled setting.
     */
    private boolean enable; // switch
    private int cycleDays; // cycle length in days
    private int menstruationDay; // period length in days
    /**
     * Year, month and day are separate fields and nothing ties them together, so an impossible
     * date such as month 2, day 31 is stored unchanged.
     */
    private int lastYear; // year of the last period (2 bytes)
    private int lastMonth; // month of the last period
    private int lastDay; // day of the last period
    private int startMenstruationDay; // days of advance warning
    /**
     * Hour and minute are not range-checked, so values such as 25 or 60 are kept as given.
     */
    private int remindHour; // reminder hour
    private int remindMinute; // reminder minute

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public int getMenstruationDay() {
        return menstruationDay;
    }

    public void setMenstruationDay(int menstruationDay) {
        this.menstruationDay = menstruationDay;
    }

    public int getLastYear() {
        return lastYear;
    }

    public void setLastYear(int lastYear) {
        this.lastYear = lastYear;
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

    public int getStartMenstruationDay() {
        return startMenstruationDay;
    }

    public void setStartMenstruationDay(int startMenstruationDay) {
        this.startMenstruationDay = startMenstruationDay;
    }

    public int getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(int remindHour) {
        this.remindHour = remindHour;
    }

    public int getRemindMinute() {
        return remindMinute;
    }

    public void setRemindMinute(int remindMinute) {
        this.remindMinute = remindMinute;
    }

    /**
     * Lists every field in declaration order, so the output changes shape whenever a field is
     * added and is suited only to logging.
     */
    @Override
    public String toString() {
        return "Physiological{" +
                "enable=" + enable +
                ", cycleDays=" + cycleDays +
                ", menstruationDay=" + menstruationDay +
                ", lastYear=" + lastYear +
                ", lastMonth=" + lastMonth +
                ", lastDay=" + lastDay +
                ", startMenstruationDay=" + startMenstruationDay +
                ", remindHour=" + remindHour +
                ", remindMinute=" + remindMinute +
                '}';
    }
}
