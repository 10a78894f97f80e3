package com.veldetra.sdk.bean.constans;

/**
 *
 * 显示位置枚举
 *  0x00: 左上
 *  0x01 ：左中
 *  0x02 ：左下
 *  0x03 ：右上
 *  0x04 ：右中
 *  0x05 : 右下
 *  0x06 : 中上
 *  0x07 : 居中
 *  0x08 : 中下
 */
public enum DisplayLocationEnum implements IConstantsEnum{
    // 左上
    LEFT_TOP(0x00, "左上"),
    // 左中
    LEFT_CENTER(0x01, "左中"),
    // 左下
    LEFT_BOTTOM(0x02, "左下"),
    // 右上
    RIGHT_TOP(0x03, "右上"),
    // 右中
    RIGHT_CENTER(0x04, "右中"),
    // 右下
    RIGHT_BOTTOM(0x05, "右下"),
    //中上
    MIDDLE_TOP(0x06, "中上"),
    //居中
    MIDDLE_CENTER(0x07, "居中"),
    //中下
    MIDDLE_BOTTOM(0x08, "中下");

    /**
     * Codes run 0x00 to 0x08 with no gaps, in the order of the class comment.
     */
    private int value;
    private String remark;

    DisplayLocationEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    /**
     * The value field is mutable and shared by every user of this constant, so a change here also
     * changes the result of getDisplayLocationByValue.
     */
    public void setValue(int value) {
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

    /**
     * Linear scan over values(): returns the first constant whose current value matches, or null
     * for anything outside 0x00..0x08.
     */
    public static DisplayLocationEnum getDisplayLocationByValue(int value){
        for(DisplayLocationEnum displayLocationEnum : DisplayLocationEnum.values()){
            if(displayLocationEnum.getValue() == value){
                return displayLocationEnum;
            }
        }
        return null;
    }


}
