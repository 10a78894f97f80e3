/*
 * Temperature unit for weather data: CELSIUS is code 0x00 and FAHRENHEIT is 0x01. The name
 * describes weather, but the values only choose the unit. setRemark relabels the shared constant.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 天气温度单位
 * 0x00: 摄氏度
 * 0x01: 华氏度
 */
public enum WeatherEnum implements IConstantsEnum{
    // 摄氏度
    CELSIUS(0x00, "摄氏度"),
    // 华氏度
    FAHRENHEIT(0x01, "华氏度");

    private int value;
    private String remark;

    WeatherEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
