/*
 * Names the multi-parameter setting commands, weather (0x04) and alarm clock (0x05), each with a
 * code and remark; unlike its sibling enums it does not implement IConstantsEnum and has no lookup
 * by code.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * description 多参数设定指令类型（一条指令携带多个配置参数）
 */
public enum  MultiParamEnum {

    WEATHER(0x04,"天气信息"),
    SMART_CLOCK(0x05,"闹钟信息");

    private int value;
    private String remark;

    MultiParamEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
