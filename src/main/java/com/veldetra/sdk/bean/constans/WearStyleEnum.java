/*
 * Wrist the watch is worn on: HAND_LEFT is code 0x00 and HAND_RIGHT is 0x01, read with getValue. A
 * label set through setRemark is shared by every user of the constant.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 佩戴方式
 * 0x00: 左手
 * 0x01: 右手
 */
public enum WearStyleEnum implements IConstantsEnum{
    // 左手
    HAND_LEFT(0x00, "左手"),
    // 右手
    HAND_RIGHT(0x01, "右手");

    private int value;
    private String remark;

    WearStyleEnum(int value, String remark){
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
