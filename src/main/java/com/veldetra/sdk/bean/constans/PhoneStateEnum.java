package com.veldetra.sdk.bean.constans;

/**
 *
 * 手机状态
 * 0x00: 正常(通话结束)
 */
public enum PhoneStateEnum implements IConstantsEnum{
    // 正常
    FINISHED(0x00, "正常");

    private int value;
    private String remark;

    PhoneStateEnum(int value, String remark){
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
