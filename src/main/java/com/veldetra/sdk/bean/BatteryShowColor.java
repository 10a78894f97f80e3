/*
 * Holds three LedColor lists, one per battery level band, plus two ints for a repeat count and an
 * interval. The class only stores these values, and toString prints each list through the list's
 * own toString. No constructor creates the lists, so each one is null until its setter runs.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LedColor;

import java.util.List;

public class BatteryShowColor {

    /**
     * Null on a new instance; a caller reading it before setLevelHigh gets null, not an empty
     * list.
     */
    private List<LedColor> levelHigh;

    /**
     * 10% ~ 20% 显示颜色
     */
    private List<LedColor> levelBalance;

    /**
     * Like the other bands, the setter stores the caller's list reference directly, so later edits
     * to that list show up here.
     */
    private List<LedColor> levelLow;

    /**
     * 同色灯亮灭重复次数
     */
    private int time;

    /**
     * 不同色灯点亮间隔
     */
    private int shotInterval;

    /**
     * Returns the stored reference itself, which may be null.
     */
    public List<LedColor> getLevelHigh() {
        return levelHigh;
    }

    public void setLevelHigh(List<LedColor> levelHigh) {
        this.levelHigh = levelHigh;
    }

    public List<LedColor> getLevelBalance() {
        return levelBalance;
    }

    public void setLevelBalance(List<LedColor> levelBalance) {
        this.levelBalance = levelBalance;
    }

    public List<LedColor> getLevelLow() {
        return levelLow;
    }

    public void setLevelLow(List<LedColor> levelLow) {
        this.levelLow = levelLow;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getShotInterval() {
        return shotInterval;
    }

    public void setShotInterval(int shotInterval) {
        this.shotInterval = shotInterval;
    }

    @Override
    public String toString() {
        return "BatteryShowColor{" +
                "levelHigh=" + levelHigh +
                ", levelBalance=" + levelBalance +
                ", levelLow=" + levelLow +
                ", time=" + time +
                ", shotInterval=" + shotInterval +
                '}';
    }
}
