/*
 * Phone operating system code. Only Android is defined, as 0x00, so every instance reports 0x00
 * from getValue. setRemark changes the shared label for all callers.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 手机系统类型
 * 0x00: 安卓
 */
public enum PhoneTypeEnum implements IConstantsEnum{
    // 安卓
    PHONE_ANDROID(0x00, "安卓");

    private int value;
    private String remark;

    PhoneTypeEnum(int value, String remark){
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
