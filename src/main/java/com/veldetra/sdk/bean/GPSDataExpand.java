/*
 * Plain holder for two ints, a gps type code and a maximum data length, both 0 until set and never
 * checked here.
 */
package com.veldetra.sdk.bean;

public class GPSDataExpand {
    private int gpsType;
    private int gpsMaxDataLength;

    public int getGpsType() {
        return gpsType;
    }

    public void setGpsType(int gpsType) {
        this.gpsType = gpsType;
    }

    public int getGpsMaxDataLength() {
        return gpsMaxDataLength;
    }

    public void setGpsMaxDataLength(int gpsMaxDataLength) {
        this.gpsMaxDataLength = gpsMaxDataLength;
    }
}
