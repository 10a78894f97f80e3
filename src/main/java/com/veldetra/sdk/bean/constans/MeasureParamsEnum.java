package com.veldetra.sdk.bean.constans;

/**
 *
 * 测量参数类型, the measured-item codes of NewBaseMultiPackParser.DATE_MEASURE_DATA_*
 * 0x01: 心率 0x02: 血氧 0x03: 血压 0x04: 血糖 0x05: 压力 0x06: 体温 0x07: ECG
 */
public enum MeasureParamsEnum implements IConstantsEnum{
    // 心率
    TYPE_HR(0x01, "心率"),
    // 血氧
    TYPE_BO(0x02, "血氧"),
    // 血压
    TYPE_BP(0x03, "血压"),
    // 血糖
    TYPE_BS(0x04, "血糖"),
    // 压力
    TYPE_PRESSURE(0x05, "压力"),
    // 体温
    TYPE_BT(0x06, "体温"),
    // ECG
    TYPE_ECG(0x07, "ECG");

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

    /**
     * Changes the remark for every holder of this constant.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static MeasureParamsEnum getSingleMeasureEnumByValue(int value){
        // Defined codes run 0x01 to 0x07; 0x00 and 0x08 upward return null, so a parsed item code
        // must be null-checked before use.
        for(MeasureParamsEnum item : MeasureParamsEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
