package com.veldetra.sdk.bean.constans;

/**
 *
 * 自定义表盘上部/下部数据显示类型
 *  0x00: 时间
 *  0x01: 日期
 */
public enum DisplayTypeEnum implements IConstantsEnum{
    // 时间
    TIME(0x00, "时间"),
    // 日期
    DATE(0x01, "日期");

    private int value;
    private String remark;

    DisplayTypeEnum(int value, String remark){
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
     * Enum constants are shared singletons, so this changes the remark for every user of TIME or
     * DATE.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static DisplayTypeEnum getDisplayTypeByValue(int value){
        // values() builds a new array on each call; with two constants the scan stays short.
        for(DisplayTypeEnum item : DisplayTypeEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
