/*
 * Immutable snapshot of step, distance and calorie totals: the constructor sets all three once and
 * only getters follow, so a new reading needs a new instance.
 */
package com.veldetra.sdk.bean;

/**
 * Real-time totals reported by the watch.
 */
public class RealData {
    private int step; // steps
    private int distance; // distance
    private int calories; // calories

    /**
     * Arguments are stored as given, with no unit conversion or range check.
     */
    public RealData(int step, int distance, int calories) {
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    @Override
    public String toString() {
        return "RealData{" +
                "step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                '}';
    }
}
