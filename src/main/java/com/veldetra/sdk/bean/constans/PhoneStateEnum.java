/*
 * Phone states sent to the watch, coded 0x00 to 0x03. FINISHED is code 0x00 and stands for the
 * normal state, which also covers a finished call. SIM_INSERTED and SOS follow NO_SIGNAL.
 * setRemark relabels the shared constant.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 手机状态
 * 0x00: 正常(通话结束)
 * 0x01: 无信号
 * 0x02: 插入SIM卡
 * 0x03: sos
 */
public enum PhoneStateEnum implements IConstantsEnum{
    // 正常
    FINISHED(0x00, "正常"),
    // 无信号
    NO_SIGNAL(0x01, "无信号"),
    // 插入SIM卡
    SIM_INSERTED(0x02, "插入SIM卡"),
    // sos
    SOS(0x03, "sos");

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
