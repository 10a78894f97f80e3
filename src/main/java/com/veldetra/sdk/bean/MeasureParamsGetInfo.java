/*
 * Request for measurement parameters read from the device. It holds a parameter type (TYPE_HR by
 * default), an array of day indexes (empty by default) and a measurement mode, which the
 * constructor sets to SINGLE. setDay builds the index array itself, while setDays stores whatever
 * array the caller passes.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.MeasureMode.MeasureModeType;
import com.veldetra.sdk.bean.constans.MeasureParamsEnum;

import java.util.Arrays;

public class MeasureParamsGetInfo {
    private MeasureParamsEnum type = MeasureParamsEnum.TYPE_HR; // 参数类型(获取时填写)
    private int[] days = new int[]{}; // 参数天的数据(获取时填写)
    private MeasureModeType measureModeType; // 测量类型(获取时填写)

    public MeasureParamsGetInfo() {
        this.measureModeType = MeasureModeType.SINGLE;
    }

    /**
     * Replaces days with a new array of length day holding 0 to day-1; day 3 gives {0,1,2}, day 0
     * gives an empty array, and a negative day makes the array allocation throw
     * NegativeArraySizeException.
     */
    public void setDay(int day) {
        days = new int[day];
        // 依次填入 0 到 day-1, 例如{0,1,2}
        for (int i = day; i > 0; i--) {
            days[day - i] = day - i;
        }
    }

    public void setDays(int[] days) {
        this.days = days;
    }

    public MeasureParamsEnum getType() {
        return type;
    }

    public void setType(MeasureParamsEnum type) {
        this.type = type;
    }

    public int[] getDays() {
        return days;
    }

    public MeasureModeType getMeasureModeType() {
        return measureModeType;
    }

    /**
     * 设置测量数据类型
     *
     * @param measureModeType {@link MeasureModeType}
     */
    public void setMeasureModeType(MeasureModeType measureModeType) {
        this.measureModeType = measureModeType;
    }

    @Override
    public String toString() {
        // Prints type and days only; measureModeType is left out of the text.
        return "MeasureParamsGetInfo{" +
                "type=" + type +
                ", days=" + Arrays.toString(days) +
                '}';
    }
}
