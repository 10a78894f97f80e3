package com.veldetra.sdk.bean.constans;

/**
 *
 * 激光治疗类型
 * 0x00: 收腹照射32min/次
 * 0x01: 收腹照射16min/次
 * 0x02: 背部照射30min/次
 * 0x03: 背部照射15min/次
 */
public enum LaserTreatmentEnum implements IConstantsEnum{
    // 收腹照射32min/次
    ABDOMEN_32_MIN(0x00, "收腹照射32min/次"),
    // 收腹照射16min/次
    ABDOMEN_16_MIN(0x01, "收腹照射16min/次"),
    // 背部照射30min/次
    BACK_30_MIN(0x02, "背部照射30min/次"),
    // 背部照射15min/次
    BACK_15_MIN(0x03, "背部照射15min/次");

    private int value;
    private String remark;

    LaserTreatmentEnum(int value, String remark){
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
     * Rewrites the text of the one shared constant for the whole process.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static LaserTreatmentEnum getLaserTreatmentEnumByValue(int value){
        // Codes run 0x00 to 0x03 with no gaps, so any other int, including a negative one, gives
        // null; callers must check.
        for(LaserTreatmentEnum item : LaserTreatmentEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
