package com.veldetra.sdk.bean;

import java.util.Arrays;
import java.util.List;

/**
 * One day of sleep: minute totals, the per-minute states from start to end, and the same states
 * as runs (items).
 */
public class SleepData {
    private int deep; // deep sleep minutes
    private int light; // light sleep minutes
    private int awake; // awake minutes
    private int[] details; // state per minute
    /**
     * When sleep crosses midnight the end is below the start; start 1380 (23:00) and end 420
     * (07:00) give 420 - 1380 + 1440 = 480 minutes.
     */
    private int startTime; // start, minutes from midnight
    private int endTime; // end, minutes from midnight
    /**
     * The run lengths add up to the number of per-minute states; runs of 30, 90 and 15 cover 135
     * entries of details.
     */
    private List<Item> items; // runs of one state
    private int day; // day index

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public int[] getDetails() {
        return details;
    }

    /**
     * Stores the array reference as given; nothing checks its length against the start and end.
     */
    public void setDetails(int[] details) {
        this.details = details;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "SleepData{" +
                "deep=" + deep +
                ", light=" + light +
                ", awake=" + awake +
                ", details=" + Arrays.toString(details) +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", items=" + items +
                ", day=" + day +
                '}';
    }

    /**
     * A run of minutes in one sleep state.
     */
    public static class Item {
        private int state; // sleep state
        private int time; // minutes

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "state=" + state +
                    ", time=" + time +
                    '}';
        }
    }
}
