package com.veldetra.sdk.bean.constans;

/**
 *
 * 自定义表盘上部/下部数据显示类型
 *
 * No code names a constant and no comment gives the codes, so none are defined yet;
 * getDisplayTypeByValue returns null until they are.
 */
public enum DisplayTypeEnum implements IConstantsEnum{
    ;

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
