/*
 * Custom vibration setting to send: total time, how often to vibrate, and strength. All three are
 * ints that start at 0, are stored as given with no range checks, and are all printed by toString.
 */
package com.veldetra.sdk.bean;

public class VibrateCustomSetting {
    private int time; // 时间(设置时填写)
    private int shotInterval; // 间隔多久震动一次(设置时填写)
    private int vibrateStrength; // 震动强度(设置时填写)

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
        return "VibrateCustomSetting{" +
                "time=" + time +
                ", shotInterval=" + shotInterval +
                ", vibrateStrength=" + vibrateStrength +
                '}';
    }
}
