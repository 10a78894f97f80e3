/*
 * Maps the three history health sync types to their protocol codes 0x01 to 0x03, read with
 * getValue. setRemark replaces the label of the shared constant, so every later caller in the
 * process sees the new text.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 历史健康数据同步类型
 * 0x01: 步数
 * 0x02: 心率
 * 0x03: 睡眠
 */
public enum HealthEnum implements IConstantsEnum{
    // 步数
    TYPE_STEP(0x01, "步数"),
    // 心率
    TYPE_HR(0x02, "心率"),
    // 睡眠
    TYPE_SLEEP(0x03, "睡眠");

    private int value;
    private String remark;

    HealthEnum(int value, String remark){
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
