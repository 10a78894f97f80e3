/*
 * Music file types the device supports. The value is a bit position in the device's function list,
 * not a byte code, so WAV's value 1 is tested with the mask 1 << 1 = 0x02.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 设备支持的音乐文件类型, value 为功能列表中的位序号
 * bit0: MP3
 * bit1: WAV
 */
public enum MusicTypeEnum implements IConstantsEnum{
    // MP3
    MP3(0, "MP3"),
    // WAV
    WAV(1, "WAV");

    private int value;
    private String remark;

    MusicTypeEnum(int value, String remark){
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
