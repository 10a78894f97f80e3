/*
 * Deprecated settings holder: each int or boolean field takes a value from one of the constant
 * groups declared here, and callers read and write fields through plain getters and setters. No
 * setter checks its argument against the constants, so any int is stored as given and toString
 * reports the raw numbers. A new instance has every field at Java's default. For unitSy, timeSy,
 * brightness, language, showStyle, wearStyle and weatherUnit that is the group's 0 constant, and
 * for raise it is false.
 */
package com.veldetra.sdk.bean;

/**
 * 设置项bean
 */
@Deprecated
public class BaseConfig {
  //公英制
    public static final int UNIT_METRIC = 0;
    /**
     * Value 1 of unitSy; the metric constant above is 0, so a fresh instance reads as metric until
     * setUnitSy is called.
     */
    public static final int UNIT_IMPERIAL = 1;
    /**
     * Values for timeSy, where TIME_24 matches the default 0 of a new instance.
     */
    public static final int TIME_24 = 0;
    public static final int TIME_12 = 1;

    /**
     * Pair for the boolean raise field; SWITCH_OFF equals its default false.
     */
    public static final boolean SWITCH_ON = true;
    public static final boolean SWITCH_OFF = false;

    /**
     * Five levels, 0 through 4, for the brightness field; a value outside this range is still
     * stored unchanged.
     */
    public static final int BRIGHTNESS_0 = 0;
    public static final int BRIGHTNESS_1 = 1;
    public static final int BRIGHTNESS_2 = 2;
    public static final int BRIGHTNESS_3 = 3;
    public static final int BRIGHTNESS_4 = 4;

    /**
     * Codes for the language field; LANGUAGE_EN is 0 and is therefore the language of an instance
     * never given one.
     */
    public static final int LANGUAGE_EN = 0;
    public static final int LANGUAGE_ZH_CN = 1;
    public static final int LANGUAGE_JA = 2;
    public static final int LANGUAGE_KO = 3;
    public static final int LANGUAGE_DE = 4;
    public static final int LANGUAGE_FR = 5;
    public static final int LANGUAGE_ES = 6;
    public static final int LANGUAGE_AR = 7;
    public static final int LANGUAGE_RU = 8;
    public static final int LANGUAGE_ZH_HK = 9;
    public static final int LANGUAGE_IT = 10;
    public static final int LANGUAGE_PY = 11;
    public static final int LANGUAGE_UK = 12;
    public static final int LANGUAGE_HI = 13;
    public static final int LANGUAGE_PL = 14;  //波兰语
    public static final int LANGUAGE_GC = 14;  //格鲁吉亚语
    public static final int LANGUAGE_VT = 14;  //越南语
    public static final int LANGUAGE_IDE = 14;  //印度尼西亚语
    public static final int LANGUAGE_TAI = 14;  //泰语
    public static final int LANGUAGE_DT = 14;  //荷兰语
    public static final int LANGUAGE_TK = 14;  //土耳其语
    public static final int LANGUAGE_RIA = 14;  //罗马尼亚语
    public static final int LANGUAGE_DM = 14;  //丹麦语
    public static final int LANGUAGE_SD = 14;  //瑞典语
    public static final int LANGUAGE_CZR = 14;  //捷克语
    public static final int LANGUAGE_BL = 14;  //巴西葡萄牙语
    public static final int LANGUAGE_PS = 14;  //波斯语
    public static final int LANGUAGE_HB = 14;  //希伯来语
    public static final int LANGUAGE_MA = 14;  //马来语
    public static final int LANGUAGE_SKA = 14;  //斯洛伐克语
    public static final int LANGUAGE_SLA = 14;  //斯洛文尼亚语
    public static final int LANGUAGE_HG = 14;
    public static final int LANGUAGE_LTI = 14;  //立陶宛语
    public static final int LANGUAGE_URD = 14;  //乌尔都语
    public static final int LANGUAGE_BLR = 14;  //白俄罗斯语
    public static final int LANGUAGE_CT = 14;  //加泰罗尼亚语
    public static final int LANGUAGE_LT = 14;  //拉脱维亚语
    public static final int LANGUAGE_ESN = 14;  //爱沙尼亚语
    public static final int LANGUAGE_KM = 14;  //高棉语

    //显示风格
    public static final int SHOW_STYLE_HOR = 0;
    /**
     * Value 1 of showStyle; the horizontal constant above is 0 and is the default.
     */
    public static final int SHOW_STYLE_VER = 1;
    //佩戴方式
    public static final int WEAR_STYLE_LEFT = 0;
    /**
     * Value 1 of wearStyle, with the left constant 0 as the default.
     */
    public static final int WEAR_STYLE_RIGHT = 1;

    //天气温度单位
    public static final int WEATHER_UNIT_C = 0;
    /**
     * Value 1 of weatherUnit; WEATHER_UNIT_C at 0 is what a new instance reports.
     */
    public static final int WEATHER_UNIT_F = 1;

    /**
     * Holds a UNIT_ constant; timeSy below holds a TIME_ constant.
     */
    private int unitSy;
    private int timeSy;
    private boolean raise;
    private int brightness;
    /**
     * No constant group here applies to brighttime, so its unit and range are left to callers.
     */
    private int brighttime;
    /**
     * Holds a LANGUAGE_ constant as a raw int.
     */
    private int language;
    //Target steps
    private int targetStep;

    //显示方式
    private int showStyle;
    //佩戴方式
    private int wearStyle;
    //天气温度单位
    private int weatherUnit;
  //24小时心率
    private int hrMonitor24Hour;



    public int getUnitSy() {
        return unitSy;
    }

    public void setUnitSy(int unitSy) {
        this.unitSy = unitSy;
    }

    public int getTimeSy() {
        return timeSy;
    }

    public void setTimeSy(int timeSy) {
        this.timeSy = timeSy;
    }

    public boolean isRaise() {
        return raise;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * The intended range is BRIGHTNESS_0 to BRIGHTNESS_4; this setter does not enforce it.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrighttime() {
        return brighttime;
    }

    public void setBrighttime(int brighttime) {
        this.brighttime = brighttime;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public int getWearStyle() {
        return wearStyle;
    }

    public void setWearStyle(int wearStyle) {
        this.wearStyle = wearStyle;
    }

    public int getWeatherUnit() {
        return weatherUnit;
    }

    public void setWeatherUnit(int weatherUnit) {
        this.weatherUnit = weatherUnit;
    }

    public int getHrMonitor24Hour() {
        return hrMonitor24Hour;
    }

    public void setHrMonitor24Hour(int hrMonitor24Hour) {
        this.hrMonitor24Hour = hrMonitor24Hour;
    }

    /**
     * Prints every field as its stored number rather than a constant name, so a language set to
     * LANGUAGE_ZH_CN shows as language=1.
     */
    @Override
    public String toString() {
        return "BaseConfig{" +
                "unitSy=" + unitSy +
                ", timeSy=" + timeSy +
                ", raise=" + raise +
                ", brightness=" + brightness +
                ", brighttime=" + brighttime +
                ", language=" + language +
                ", targetStep=" + targetStep +
                ", showStyle=" + showStyle +
                ", wearStyle=" + wearStyle +
                ", weatherUnit=" + weatherUnit +
                ", hrMonitor24Hour=" + hrMonitor24Hour +
                '}';
    }
}
