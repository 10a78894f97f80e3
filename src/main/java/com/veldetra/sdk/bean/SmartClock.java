/*
 * One alarm as mutable fields: an id, an on/off switch, hour and minute, and a boolean per repeat
 * day. The repeats array starts as seven false entries, so a new alarm repeats on no day.
 */
package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * One alarm; repeats[0..6] are the seven repeat days.
 */
public class SmartClock {
    private int id; // alarm id
    private boolean open; // switch
    private boolean[] repeats = new boolean[7]; // repeat days
    private int hour; // hour
    private int minute; // minute

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Returns the live array, so setting an entry changes this alarm.
     */
    public boolean[] getRepeats() {
        return repeats;
    }

    /**
     * Keeps the caller's array as given with no length check, so a shorter or null array replaces
     * the seven-entry default.
     */
    public void setRepeats(boolean[] repeats) {
        this.repeats = repeats;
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
        return "SmartClock{" +
                "id=" + id +
                ", open=" + open +
                ", repeats=" + Arrays.toString(repeats) +
                ", hour=" + hour +
                ", minute=" + minute +
                '}';
    }
}
