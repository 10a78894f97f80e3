/*
 * Vibration reminder parameters to send: a reminder mode taken from LedFunction plus time,
 * interval and strength. Unlike MultiLedSetting, setLedFunction stores null as is, so ledFunction
 * may be null. The int fields start at 0 and are not checked.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LedFunction;

public class VibrateParams {
    private LedFunction ledFunction; // 提醒方式(设置时填写)
    private int time; // 时间(设置时填写)
    private int shotInterval; // 间隔多久震动一次(设置时填写)
    private int vibrateStrength; // 震动强度(设置时填写)

    public LedFunction getLedFunction() {
        return ledFunction;
    }

    public void setLedFunction(LedFunction ledFunction) {
        this.ledFunction = ledFunction;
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

    public int getVibrateStrength() {
        return vibrateStrength;
    }

    public void setVibrateStrength(int vibrateStrength) {
        this.vibrateStrength = vibrateStrength;
    }

    @Override
    public String toString() {
        // The reminder mode prints through getRemark() rather than the enum constant. The null
        // check avoids calling getRemark() on an unset mode and prints null instead.
        return "VibrateParams{" +
                "ledFunction=" + (ledFunction == null ? null : ledFunction.getRemark()) +
                ", time=" + time +
                ", shotInterval=" + shotInterval +
                ", vibrateStrength=" + vibrateStrength +
                '}';
    }
}
