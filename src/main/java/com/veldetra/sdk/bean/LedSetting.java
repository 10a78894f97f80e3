/*
 * One LED configuration: a function, a colour list, a repeat count and an interval. The
 * constructor and both object setters keep ledFunction and ledColors non-null by falling back to
 * BATTERY_HINT and a new empty list. Because of that, toString can call ledFunction.getRemark()
 * directly, and getters never hand back null.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedFunction;

import java.util.ArrayList;
import java.util.List;

public class LedSetting {
    private LedFunction ledFunction;
    private List<LedColor> ledColors;
    private int time;
    private int shotInterval;

    /**
     * Starts with BATTERY_HINT and an empty colour list, the same defaults the setters restore on
     * null.
     */
    public LedSetting() {
        ledFunction = LedFunction.BATTERY_HINT;
        ledColors = new ArrayList<>();
    }

    public LedFunction getLedFunction() {
        return ledFunction;
    }

    public void setLedFunction(LedFunction ledFunction) {
        this.ledFunction = ledFunction;
        // A null falls back to BATTERY_HINT, keeping the field non-null for toString's getRemark
        // call.
        if (null == this.ledFunction) {
            this.ledFunction = LedFunction.BATTERY_HINT;
        }
    }

    public List<LedColor> getLedColors() {
        return ledColors;
    }

    public void setLedColors(List<LedColor> ledColors) {
        this.ledColors = ledColors;
        // A null becomes a fresh empty list, so getLedColors never returns null.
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

    /**
     * Relies on ledFunction being non-null, which the constructor and setLedFunction together
     * ensure.
     */
    @Override
    public String toString() {
        return "LedSetting{" +
                "ledFunction=" + ledFunction.getRemark() +
                ", ledColors=" + ledColors +
                ", time=" + time +
                ", shotInterval=" + shotInterval +
                '}';
    }
}
