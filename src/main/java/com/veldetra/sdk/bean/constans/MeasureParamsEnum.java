package com.veldetra.sdk.bean.constans;

/**
 *
 * 测量参数类型
 * 0x01: 心率
 */
public enum MeasureParamsEnum implements IConstantsEnum{
    // 心率
    TYPE_HR(0x01, "心率");

    private int value;
    private String remark;

    MeasureParamsEnum(int value, String remark){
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
    public static MeasureParamsEnum getSingleMeasureEnumByValue(int value){
        for(MeasureParamsEnum item : MeasureParamsEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
