/*
 * Stores which ShowType reminder modes apply, as a duplicate-free list filled through addShowType
 * and queried through isHidden. Each ShowType constant pairs an int code, 0 to 3, with a remark,
 * and getLedFunctionByValue maps a code back to its constant.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.IConstantsEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒方式的可设置项信息
 */
public class CustomDialogMessageFunction {

    //提醒方式
   public enum ShowType implements IConstantsEnum{
        AUTO(0,"不显示"),
        VIBRATE(1,"震动"),
        LIGHT(2,"亮屏"),
        VIBRATE_SHOW(3,"震动+亮屏"),
        ;
        private int value ;
        private String remark ;

       ShowType(int value, String remark) {
            this.value = value;
            this.remark = remark;
        }

        /**
         * Each enum constant is one shared instance, so changing its value here is seen by every
         * caller and by getLedFunctionByValue.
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
         * Scans values() in declaration order and returns the first constant whose current value
         * matches, or null when none does; for example, 3 gives VIBRATE_SHOW and 7 gives null.
         */
        public static ShowType getLedFunctionByValue(int value){
            for (ShowType enumItem : ShowType.values()){
                if (enumItem.getValue() == value){
                    return enumItem;
                }
            }
            return null;
        }
    }

    private List<ShowType> displayData;

    public CustomDialogMessageFunction() {
        displayData = new ArrayList<>();
    }

    /**
     * True only for a mode previously passed to addShowType.
     */
    public boolean isHidden(ShowType displayData) {
        return this.displayData.contains(displayData);
    }

    public void addShowType(ShowType displayData) {
        // The contains check keeps each mode at most once in the list.
        if (!this.displayData.contains(displayData)) {
            this.displayData.add(displayData);
        }
    }

    @Override
    public String toString() {
        return "CustomDialogMessageFunction{" +
                "displayData=" + displayData +
                '}';
    }
}
