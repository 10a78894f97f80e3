/*
 * Unit system flag for the watch: METRIC is code 0x00 and IMPERIAL is 0x01, read with getValue. A
 * label changed through setRemark stays changed for every user of the constant.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 公英制
 * 0x00: 公制
 * 0x01: 英制
 */
public enum MetricEnum implements IConstantsEnum{
    // 公制
    METRIC(0x00, "公制"),
    // 英制
    IMPERIAL(0x01, "英制");

    private int value;
    private String remark;

    MetricEnum(int value, String remark){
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
}
