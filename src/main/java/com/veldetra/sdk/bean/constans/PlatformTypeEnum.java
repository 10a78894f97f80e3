package com.veldetra.sdk.bean.constans;

/**
 *
 * 设备平台类型
 * No values are defined: getExerciseTypeByValue returns null for every code.
 */
public enum PlatformTypeEnum implements IConstantsEnum{
    /**
     * The lone semicolon ends an empty constant list; Java needs it before the fields, and with no
     * constants the constructor never runs.
     */
    ;

    private int value;
    private String remark;

    PlatformTypeEnum(int value, String remark){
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

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static PlatformTypeEnum getExerciseTypeByValue(int value){
        for(PlatformTypeEnum item : PlatformTypeEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
