/*
 * Light setting to send to the device: a light function, a list of colours, a time and an
 * interval. The function and colour fields start non-null, and their setters swap null for a
 * default, so their getters never return null. time and shotInterval start at 0 and take any int.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedFunction;

import java.util.ArrayList;
import java.util.List;

public class MultiLedSetting {
    private LedFunction ledFunction = LedFunction.BATTERY_HINT; // 用于设置灯光功能(设置时填写)
    private List<LedColor> ledColors = new ArrayList<>(); // 设置灯光颜色(设置时填写)
    private int time; // 时间(设置时填写)
    private int shotInterval; // 间隔时间(设置时填写)

    public LedFunction getLedFunction() {
        return ledFunction;
    }

    /**
     * Passing null restores BATTERY_HINT, the same value the field starts with, instead of
     * clearing it.
     */
    public void setLedFunction(LedFunction ledFunction) {
        this.ledFunction = ledFunction;
        if (null == this.ledFunction) {
            this.ledFunction = LedFunction.BATTERY_HINT;
        }
    }

    public List<LedColor> getLedColors() {
        return ledColors;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show up here. Null becomes a
     * new empty list.
     */
    public void setLedColors(List<LedColor> ledColors) {
        this.ledColors = ledColors;
        if (null == this.ledColors) {
            this.ledColors = new ArrayList<>();
        }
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
        return "LedSetting{" +
                "ledFunction=" + ledFunction +
                ", ledColors=" + ledColors +
                ", time=" + time +
                ", shotInterval=" + shotInterval +
                '}';
    }
}
