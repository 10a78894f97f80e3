/*
 * Pairs a HealthEnum type with an int day, read and written through unchecked accessors; type
 * starts null and day starts 0.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.HealthEnum;

public class HealthData {
    private HealthEnum type;
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public HealthEnum getType() {
        return type;
    }

    public void setType(HealthEnum type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HealthData{" +
                "type=" + type +
                ", day=" + day +
                '}';
    }
}
