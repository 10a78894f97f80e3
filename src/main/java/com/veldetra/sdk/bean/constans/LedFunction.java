package com.veldetra.sdk.bean.constans;

/**
 *
 * LED/震动 提醒功能
 * 0x00: 电量提示
 */
public enum LedFunction implements IConstantsEnum{
    // 电量提示
    BATTERY_HINT(0x00, "电量提示");

    private int value;
    private String remark;

    LedFunction(int value, String remark){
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
     * Edits the text of the shared constant for every caller.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static LedFunction getLedFunctionByValue(int value){
        // Only 0x00 is defined, so every other code, e.g. 0x01, returns null and callers must
        // handle it.
        for(LedFunction item : LedFunction.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
