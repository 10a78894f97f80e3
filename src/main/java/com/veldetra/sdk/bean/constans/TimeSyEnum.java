/*
 * Clock format flag: TIME_SY_24 is code 0x00 and TIME_SY_12 is code 0x01. The 12-hour format
 * therefore has the higher code. setRemark relabels the shared constant for every caller.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 时间制式
 * 0x00: 24小时制
 * 0x01: 12小时制
 */
public enum TimeSyEnum implements IConstantsEnum{
    // 24小时制
    TIME_SY_24(0x00, "24小时制"),
    // 12小时制
    TIME_SY_12(0x01, "12小时制");

    private int value;
    private String remark;

    TimeSyEnum(int value, String remark){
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
