/*
 * Defines one device-control command, FACTORY_AND_SHUTDOWN, which pairs the code 0x0E with a
 * readable remark and exposes both through the IConstantsEnum getters.
 */
package com.veldetra.sdk.bean.constans;

/**
 * 设备控制枚举类型
 */
public enum DeviceControllerEnum implements IConstantsEnum{
    //恢复出厂加关机
    FACTORY_AND_SHUTDOWN(0x0E, "恢复出厂加关机");

    private int value;
    private String remark;

    DeviceControllerEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    /**
     * The byte argument is widened to int, and each enum constant is one shared instance, so a new
     * value is seen by every holder of the constant.
     */
    public void setValue(byte value) {
        this.value = value;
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
