/*
 * Music playback states coded 0x00 to 0x02. Here code 0x00 means playing and FINISHED is 0x01,
 * unlike PhoneStateEnum, where FINISHED is 0x00. Compare codes through getValue, not through
 * constant names.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 手机播放状态
 * 0x00: 正在播放
 * 0x01: 播放结束
 * 0x02: 暂停
 */
public enum PlayStateEnum implements IConstantsEnum{
    // 正在播放
    PLAYING(0x00, "正在播放"),
    // 播放结束
    FINISHED(0x01, "播放结束"),
    // 暂停
    PAUSE(0x02, "暂停");

    private int value;
    private String remark;

    PlayStateEnum(int value, String remark){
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
