/*
 * Immutable triple of steps, calories and heart rate, set once in the constructor and exposed only
 * through getters.
 */
package com.veldetra.sdk.bean;

/**
 * Sport interaction data reported by the watch.
 */
public class SportInteraction {
    private int step; // steps (4 bytes)
    private int calories; // calories (4 bytes)
    /**
     * Stored as an int, and the constructor does not clamp it to the one-byte range.
     */
    private int heartRate; // heart rate (1 byte)

    /**
     * No validation is done, so negative values are stored as given.
     */
    public SportInteraction(int step, int calories, int heartRate) {
        this.step = step;
        this.calories = calories;
        this.heartRate = heartRate;
    }

    public int getStep() {
        return step;
    }

    public int getCalories() {
        return calories;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "SportInteraction{" +
                "step=" + step +
                ", calories=" + calories +
                ", heartRate=" + heartRate +
                '}';
    }
}
