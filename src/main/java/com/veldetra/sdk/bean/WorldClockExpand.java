/*
 * Holds two world clock limits, the number of cities and the city name length. Both are ints that
 * start at 0, use plain getters and setters, and are printed by toString.
 */
package com.veldetra.sdk.bean;

public class WorldClockExpand {
    private int cityCount;
    private int cityNameLength;

    public int getCityCount() {
        return cityCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public int getCityNameLength() {
        return cityNameLength;
    }

    public void setCityNameLength(int cityNameLength) {
        this.cityNameLength = cityNameLength;
    }

    @Override
    public String toString() {
        return "WorldClockExpand{" +
                "cityCount=" + cityCount +
                ", cityNameLength=" + cityNameLength +
                '}';
    }
}
