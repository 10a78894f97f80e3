/*
 * Maps each item that can be queried from the device to a one-byte protocol code and a text
 * remark, and getMultiQueryByValue turns a received code back into its constant by scanning every
 * constant, giving null when none matches.
 */
package com.veldetra.sdk.bean.constans;

public enum MultiQueryEnum {

    TIME_SY((byte) 2,"时间制式"),
    METRIC_SYSTEM((byte) 0x3,"公英制"),
    SMART_CLOCK((byte) 0x5,"闹钟信息"),
    QUICK_VIEW((byte) 0x6,"抬腕亮屏"),
    SCREEN_BRIGHT_LEVEL((byte) 0x7,"屏幕亮度"),
    LANGUAGE((byte) 0x9,"语言类型"),
    STEP_TARGET((byte) 0xa,"步数目标"),
    SHOW_STYLE((byte) 0xb,"公英制"),
    WEAR_STYLE((byte) 0xc,"佩戴方式"),
    EXERCISE_TYPE((byte) 0xd,"锻炼模式"),
    DEVICE_MODE((byte) 0xe,"设备模式"),
    PHONE_TYPE((byte) 0x10,"手机系统类型"),
    WEATHER_UNIT((byte) 0x11," 天气单位"),
    REAL_REPORT((byte) 0x12,"实时上报使能"),
    CUSTOM_DIAL((byte) 0x13,"自定义表盘信息"),
    CUSTOM_DIAL_SIZE_INFO((byte) 0x14,"自定义表盘尺寸信息"),
    DISPLAY_TIME((byte) 0x15,"亮屏时间"),
    HR24_MONITOR((byte) 0x16,"24小时心率监测"),
    UUID((byte) 0x17,"设备 UUID"),
    DND_MODE((byte) 0x18,"勿扰设置"),
    SLEEP_TARGET((byte) 0x19,"睡眠目标"),
    SOS_CONTACT((byte) 0x1a,"SOS"),
    MEASURE_PARAMS_SETTING((byte) 0x1b,"周期测量参数设置"),
    MAC_ADDRESS((byte) 0x1c,"设备 Mac 地址"),
    PRAY_CLOCK((byte) 0x1d,"朝拜闹钟"),
    MESSAGE_DIALOG_FUNCTION((byte) 0x23,"设备消息弹窗方式开关"),
    LASER_TREATMENT((byte) 0x25,"设备消息弹窗方式开关"),
    BUSINESS_CARD((byte) 0x24,"获取名片列表"),
    QUICK_REPLY_PHONE((byte) 0x28,"快速回复短信"),
    QUICK_REPLY_SMS((byte) 0x27,"快速回复电话"),
    WORLD_CLOCK((byte) 0x2a,"快速回复电话"),
    ;





    /**
     * Mutable through setValue, and enum constants are shared across the process, so a change here
     * alters what getMultiQueryByValue matches for every caller.
     */
    private byte value;
    private String remark;

    MultiQueryEnum(byte value, String remark) {
        this.value = value;
        this.remark = remark;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The order of the constants does not matter to the search, since each constant is compared in
     * turn and the first match is returned.
     */
    public static MultiQueryEnum getMultiQueryByValue(int value){

        for (MultiQueryEnum multiQueryEnum : MultiQueryEnum.values()) {
            // The byte is widened to int before comparing, and every code declared here is below
            // 0x80, so widening keeps its value: for example, WORLD_CLOCK's 0x2a equals an int
            // argument of 42.
            if (multiQueryEnum.getValue()==value){
                return multiQueryEnum;
            }
        }
        // Callers must handle null for any code that no constant carries.
        return null;
    }


}
