/*
 * Groups a location fix for the qibla compass: latitude and longitude as doubles, direction and
 * speed as ints, and the fix time split into six int fields. It is a plain mutable holder; nothing
 * here converts units, checks ranges or derives a bearing. Callers must fill every field they need
 * before handing it on.
 */
package com.veldetra.sdk.bean;

/**
 * Phone location for the qibla compass: degrees, direction, speed and the time of the fix.
 */
public class QiblaLocation {
    /**
     * Kept as a double so fractional degrees survive; no check limits it to -90..90, or longitude
     * to -180..180.
     */
    private double latitude; // latitude in degrees
    private double longitude; // longitude in degrees
    private int direction; // direction
    private int speed; // speed
    /**
     * The six time fields are independent ints with no link to a calendar or time zone, and all
     * default to zero until set.
     */
    private int year; // year
    private int month; // month
    private int day; // day
    private int hour; // hour
    private int minute; // minute
    private int seconds; // seconds

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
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

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Doubles print with Java's default formatting: 21.4225 stays 21.4225, while 0.0001 appears as
     * 1.0E-4.
     */
    @Override
    public String toString() {
        return "QiblaLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", direction=" + direction +
                ", speed=" + speed +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", seconds=" + seconds +
                '}';
    }
}
