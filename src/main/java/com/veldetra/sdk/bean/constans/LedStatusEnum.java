/*
 * Four LED brightness levels with their int codes, from OFF 0 through LOW and MIDDLE to HIGH 3. As
 * the existing note says, the protocol sends each LED only as on or off. setRemark changes the
 * label of the shared constant for the whole process.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * LED 自定义亮度状态 (协议中只按开/关逐位发送)
 * 0: 关
 * 1: 低
 * 2: 中
 * 3: 高
 */
public enum LedStatusEnum implements IConstantsEnum{
    // 关
    OFF(0, "关"),
    // 低
    LOW(1, "低"),
    // 中
    MIDDLE(2, "中"),
    // 高
    HIGH(3, "高");

    private int value;
    private String remark;

    LedStatusEnum(int value, String remark){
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
