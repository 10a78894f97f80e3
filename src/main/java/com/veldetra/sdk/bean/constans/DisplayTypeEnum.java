package com.veldetra.sdk.bean.constans;

/**
 *
 * 自定义表盘上部/下部数据显示类型
 *  0x00: 时间
 *  0x01: 日期
 *
 * No comment gives the codes. The names are the ones DeviceSetCmdWrapper.setCustomDail gives the
 * two bytes (hourMinute 时间显示, date 日期显示), numbered in that order; check them against the
 * protocol document. getDisplayTypeByValue returns null for any other code.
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

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static DisplayTypeEnum getDisplayTypeByValue(int value){
        for(DisplayTypeEnum item : DisplayTypeEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
