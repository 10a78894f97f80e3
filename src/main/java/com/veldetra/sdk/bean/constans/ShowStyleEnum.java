/*
 * Content layout on the watch screen: code 0x00 is horizontal (SHOW_STYLE_HOR) and code 0x01 is
 * vertical (SHOW_STYLE_VER). setRemark replaces the label of the shared constant.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 内容展示方式
 * 0x00: 横屏
 * 0x01: 竖屏
 */
public enum ShowStyleEnum implements IConstantsEnum{
    // 横屏
    SHOW_STYLE_HOR(0x00, "横屏"),
    // 竖屏
    SHOW_STYLE_VER(0x01, "竖屏");

    private int value;
    private String remark;

    ShowStyleEnum(int value, String remark){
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
