/*
 * One day of step data as mutable fields: totals for steps, calories and distance, a per-half-hour
 * array and a day index. Nothing ties step to the sum of details or enforces the array's length.
 * The details array is null until set and is kept by reference.
 */
package com.veldetra.sdk.bean;

import java.util.Arrays;

/**
 * One day of steps: totals and 48 half-hour step counts.
 */
public class StepData {
    private int step; // total steps
    private int calories; // calories
    private int distance; // distance
    /**
     * Stored by reference with no length check, so an array shorter than the 48 slots is accepted.
     */
    private int[] details; // steps per half hour
    private int day; // day index

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int[] getDetails() {
        return details;
    }

    public void setDetails(int[] details) {
        this.details = details;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "StepData{" +
                "step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", details=" + Arrays.toString(details) +
                ", day=" + day +
                '}';
    }
}
