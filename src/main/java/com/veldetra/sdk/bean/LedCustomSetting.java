/*
 * Bundles a list of LED colours, a repeat count, an interval and the list of LedStatusEnum
 * reminders the device supports. Both lists are created empty in the constructor, but their
 * setters store whatever they receive, so a null can replace them later.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class LedCustomSetting {
    private List<LedColor> ledColors;
    private int time;
    private int shotInterval;
    /**
     * 代表当前设备支持哪些提醒功能
     */
    private List<LedStatusEnum> ledStatusEnums;

    /**
     * Creates both lists up front, so getters return empty lists rather than null on a new
     * instance.
     */
    public LedCustomSetting() {
        ledStatusEnums = new ArrayList<>();
        ledColors = new ArrayList<>();
    }

    public List<LedColor> getLedColors() {
        return ledColors;
    }

    /**
     * Stores the reference as given, with no null fallback; contrast LedSetting, which replaces a
     * null with an empty list.
     */
    public void setLedColors(List<LedColor> ledColors) {
        this.ledColors = ledColors;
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

    public List<LedStatusEnum> getLedStatusEnums() {
        return ledStatusEnums;
    }

    public void setLedStatusEnums(List<LedStatusEnum> ledStatusEnums) {
        this.ledStatusEnums = ledStatusEnums;
    }

    @Override
    public String toString() {
        return "LedCustomSetting{" +
                "ledColors=" + ledColors +
                ", time=" + time +
                ", shotInterval=" + shotInterval +
                ", ledStatusEnums=" + ledStatusEnums +
                '}';
    }
}
