package com.veldetra.sdk.bean.constans;

/**
 *
 * LED 颜色, value 为颜色在颜色位掩码中的位序号
 * bit0: 红色
 * bit1: 绿色
 * bit2: 蓝色
 * bit3: 白色
 */
public enum LedColor implements IConstantsEnum{
    // 红色
    RED(0, "红色"),
    // 绿色
    GREEN(1, "绿色"),
    // 蓝色
    BLUE(2, "蓝色"),
    // 白色
    WHITE(3, "白色");

    private int value;
    private String remark;

    LedColor(int value, String remark){
        this.value = value;
        this.remark = remark;
    }

    /**
     * value is a bit position, not a mask: the mask bit is 1 << value, so BLUE is 0x04 and RED
     * with WHITE is 0x09.
     */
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
