/*
 * Builds the command objects the app sends to the device under command class 0x01. Each static
 * method picks one ID from the constants below and returns one of three kinds: a ReadCmd with only
 * class and ID, a SettingCmd, or a WriteCmd (or its subtype PhoneOffCmd) carrying a byte payload.
 * Payloads come from createDataCmd, inherited from BaseCmdWrapper. Every setter leaves indexes 0
 * and 1 alone and writes its fields from index 2 onward, so the length passed in is 2 plus the
 * field bytes. The methods share no state and can be called in any order.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.PhoneOffCmd;
import com.veldetra.sdk.protocol.data.ReadCmd;
import com.veldetra.sdk.protocol.data.SettingCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.nio.ByteBuffer;
import java.util.UUID;

public class DeviceSetCmdWrapper extends BaseCmdWrapper {
    // 设备功能
    public static final byte CMD_ID_GET_PERSON_INFO = 0x00, CMD_ID_SET_PERSON_INFO = 0x01;
    public static final byte CMD_ID_GET_TIME_SY = 0x02, CMD_ID_SET_TIME_SY = 0x03;
    public static final byte CMD_ID_GET_UNIT_SY = 0x04, CMD_ID_SET_UNIT_SY = 0x05;
    public static final byte CMD_ID_SET_WEATHER = 0x07;
    public static final byte CMD_ID_ENTER_TAKE_PHOTO = 0x09;
    public static final byte CMD_ID_FIND_DEVICE = 0x0B;
    public static final byte CMD_ID_GET_RAISE_BRIGHT_SCREEN = 0x0C;
    public static final byte CMD_ID_SET_RAISE_BRIGHT_SCREEN = 0x0D;
    public static final byte CMD_ID_GET_SCREEN_BRIGHTNESS = 0x0E;
    public static final byte CMD_ID_SET_SCREEN_BRIGHTNESS = 0x0F;
    public static final byte CMD_ID_GET_LOCAL_DAIL = 0x10;
    public static final byte CMD_ID_SET_LOCAL_DAIL = 0x11;
    public static final byte CMD_ID_GET_SMART_CLOCK = 0x12;
    public static final byte CMD_ID_SET_SMART_CLOCK = 0x13;
    public static final byte CMD_ID_GET_DEVICE_LANGUAGE = 0x14;
    public static final byte CMD_ID_SET_DEVICE_LANGUAGE = 0x15;
    public static final byte CMD_ID_GET_TARGET = 0x16;
    public static final byte CMD_ID_SET_TARGET = 0x17;
    public static final byte CMD_ID_GET_SHOW_STYLE = 0x18;
    public static final byte CMD_ID_SET_SHOW_STYLE = 0x19;
    public static final byte CMD_ID_GET_WEAR_STYLE = 0x1a;
    public static final byte CMD_ID_SET_WEAR_STYLE = 0x1b;
    public static final byte CMD_ID_GET_EXERCISE_MODE = 0x1E;
    public static final byte CMD_ID_SET_EXERCISE_MODE = 0x1F;
    //单次测量
    public static final byte CMD_ID_SET_SINGLE_MEASURE = 0x1D;
    public static final byte CMD_ID_GET_DEVICE_SPORT_STATUS = 0x20;
    public static final byte CMD_ID_SET_DEVICE_MODE = 0x21;
    public static final byte CMD_ID_GET_TIME_ZONE = 0x22;
    public static final byte CMD_ID_SET_TIME_ZONE = 0x23;
    public static final byte CMD_ID_SET_PHONE_TYPE = 0x25;
    public static final byte CMD_ID_SET_PLAY_STATE = 0x27;
    public static final byte CMD_ID_GET_WEATHER_UNIT = 0x28;
    public static final byte CMD_ID_SET_WEATHER_UNIT = 0x29;
    public static final byte CMD_ID_SET_REPORT_FLAG = 0x2B;
    public static final byte CMD_ID_GET_CUSTOM_DAIL = 0x2C;
    public static final byte CMD_ID_SET_CUSTOM_DAIL = 0x2D;
    public static final byte CMD_ID_SET_PHONE_STATE = 0x2F;
    public static final byte CMD_ID_GET_CUSTOM_DAIL_SIZE = 0x30;
    public static final byte CMD_ID_GET_SCREEN_TIME = 0x32;
    public static final byte CMD_ID_SET_SCREEN_TIME = 0x33;
    public static final byte CMD_ID_GET_24_HOUR_HR_MONITOR = 0x34;
    public static final byte CMD_ID_SET_24_HOUR_HR_MONITOR = 0x35;
    public static final byte CMD_ID_SET_CAMERA_MODE = 0x37;
    public static final byte CMD_ID_SET_UUID = 0x39;
    public static final byte CMD_ID_GET_BT_STATUS = 0x3A;
    public static final byte CMD_ID_SET_SPORT_DATA = 0x3B;
    public static final byte CMD_ID_SET_CLEAR_ALL_DATA = 0x3D;

    public static final byte CMD_ID_SET_BIND = 0x3F;
    public static final byte CMD_ID_SET_UNBIND = 0x41;
    //同步天气 带更新时间
    public static final byte CMD_ID_SET_WEATHER_WITH_UPDATE_TIME = 0x43;

    /**
     * Passed as the first argument of every command built in this class.
     */
    public static final byte CMD_CLASS = 0x01;

    /**
     * Read commands get no payload array here; only the class and ID are handed to ReadCmd.
     */
    public static ReadCmd getPersonInfo() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_PERSON_INFO);
    }

    /**
     * 设置用户信息
     *
     * @param age    年龄
     * @param sex    性别
     * @param height 身高
     * @param weight 体重
     */
    public static WriteCmd setPersonInfo(int age, int sex, int height, int weight) {
        // Layout is [2] age, [3] sex, [4..5] height, [6..7] weight, giving 2 + 1 + 1 + 2 + 2 = 8
        // bytes. A byte cast keeps only the low 8 bits, so an age of 300 would go out as 44.
        byte[] data = createDataCmd(8);
        data[2] = (byte) age;
        data[3] = (byte) sex;
        System.arraycopy(ByteDataConvertUtil.intToBytes(height, 2), 0, data, 4, 2);
        System.arraycopy(ByteDataConvertUtil.intToBytes(weight, 2), 0, data, 6, 2);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_PERSON_INFO, data);
    }

    public static ReadCmd getTimeSy() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_TIME_SY);
    }

    /**
     * 设置时钟模式
     *
     * @param timeSy 时钟模式
     */
    public static WriteCmd setTimeSy(int timeSy) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) timeSy;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_TIME_SY, data);
    }

    public static ReadCmd getMetricSystem() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_UNIT_SY);
    }

    /**
     * 设置公制
     *
     * @param unitSy 公制英制
     */
    public static WriteCmd setMetricSystem(int unitSy) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) unitSy;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_UNIT_SY, data);
    }

    /**
     * 设置天气
     *
     * @param future      未来天气
     * @param weatherCode 天气代码
     * @param temperature 当前温度
     * @param air         空气
     * @param temLow      最低温
     * @param temMax      最高温
     * @param temLowTmr   明天最低温
     * @param temMaxTmr   明天最高温
     */
    public static WriteCmd setWeather(int future, int weatherCode,int temperature, int air, int temLow, int temMax, int temLowTmr, int temMaxTmr) {
        // Payload is the eight parameters in order, one byte each at indexes 2 through 9, so every
        // value is cut to its low 8 bits.
        byte[] data = createDataCmd(10);
        data[2] = (byte) future;// 未来天气
        data[3] = (byte) weatherCode;
        data[4] = (byte) temperature; // 当前温度(负数的表示方法是 =4bit符号位 0表示 1是负数，4bit温度值)
        data[5] = (byte) air;
        data[6] = (byte) temLow;
        data[7] = (byte) temMax;
        data[8] = (byte) temLowTmr;
        data[9] = (byte) temMaxTmr;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_WEATHER, data);
    }
    /**
     * 同步天气,带更新时间
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     * @param future      未来天气
     * @param weatherCode 天气代码
     * @param temperature 当前温度
     * @param air         空气
     * @param temLow      最低温
     * @param temMax      最高温
     * @param temLowTmr   明天最低温
     * @param temMaxTmr   明天最高温
     */
    public static WriteCmd setWeatherWithUpdateTime(int year, int month, int day, int hour, int minute, int second
            , int future, int weatherCode, int temperature, int air, int temLow, int temMax, int temLowTmr, int temMaxTmr ) {
        // Layout is year as two bytes at 2..3, then month, day, hour, minute and second at 4..8.
        // After that come the same eight weather fields as setWeather, moved from 2..9 to 9..16,
        // which gives 2 + 2 + 5 + 8 = 17 bytes.
        byte[] data = createDataCmd(17);

        System.arraycopy(ByteDataConvertUtil.intToBytes(year, 2), 0, data, 2, 2);

        data[4] = (byte) month;
        data[5] = (byte) day;
        data[6] = (byte) hour;
        data[7] = (byte) minute;
        data[8] = (byte) second;

        data[9] = (byte) future;// 未来天气
        data[10] = (byte) weatherCode;

        data[11] = (byte) temperature; // 当前温度(负数的表示方法是 =4bit符号位 0表示 1是负数，4bit温度值)

        data[12] = (byte) air;
        data[13] = (byte) temLow;
        data[14] = (byte) temMax;
        data[15] = (byte) temLowTmr;
        data[16] = (byte) temMaxTmr;

        return new WriteCmd(CMD_CLASS, CMD_ID_SET_WEATHER_WITH_UPDATE_TIME, data);
    }

    /**
     * 控制设备进入拍照界面
     */
    public static SettingCmd enterTakePhoto() {
        // Built like a read command, with class and ID only and no payload array.
        return new SettingCmd(CMD_CLASS, CMD_ID_ENTER_TAKE_PHOTO);
    }

    /**
     * 手机查找设备
     */
    public static SettingCmd findDevice() {
        return new SettingCmd(CMD_CLASS, CMD_ID_FIND_DEVICE);
    }


    public static ReadCmd getQuickView() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_RAISE_BRIGHT_SCREEN);
    }

    /**
     * 设置快速预览
     *
     * @param isOpen true，打开 false，关闭
     */
    public static WriteCmd setQuickView(boolean isOpen) {
        byte[] data = createDataCmd(3);
        // SWITCH_ON and SWITCH_OFF are inherited from BaseCmdWrapper, so the on/off byte values
        // are set there.
        data[2] = isOpen ? SWITCH_ON : SWITCH_OFF;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_RAISE_BRIGHT_SCREEN, data);
    }

    public static ReadCmd getScreenBrightness() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_SCREEN_BRIGHTNESS);
    }

    /**
     * 设置屏幕亮度
     *
     * @param bright 1：低亮度模式，2：正常亮度模式
     * @param time 亮屏时间，秒（未写入命令）
     */
    public static WriteCmd setScreenBrightness(int bright, int time) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) bright;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SCREEN_BRIGHTNESS, data);
    }

    public static ReadCmd getLocalDail() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_LOCAL_DAIL);
    }

    /**
     * 切换本地表盘
     *
     * @param serial 表盘编号，0代表第一个表盘，1代表第二个表盘
     */
    public static WriteCmd setLocalDail(int serial) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) serial;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_LOCAL_DAIL, data);
    }

    /**
     * Unlike the other getters, this returns a WriteCmd, because the alarm id to read has to
     * travel in the payload at index 2.
     */
    public static WriteCmd getSmartClock(int id) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) id;
        return new WriteCmd(CMD_CLASS, CMD_ID_GET_SMART_CLOCK, data);
    }

    /**
     * 设置智能闹钟
     *
     * @param id      闹钟ID
     * @param isOpen  开启状态
     * @param hour    小时
     * @param minute  分钟
     */
    public static WriteCmd setSmartClock(int id, int isOpen, int hour, int minute) {
        // Layout is id, isOpen, hour, minute at indexes 2 through 5. Here isOpen is an int written
        // as given, not mapped through SWITCH_ON or SWITCH_OFF.
        byte[] data = createDataCmd(6);
        data[2] = (byte) id;
        data[3] = (byte) isOpen;
        data[4] = (byte) hour;
        data[5] = (byte) minute;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SMART_CLOCK, data);
    }

    public static ReadCmd getDeviceLanguage() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_DEVICE_LANGUAGE);
    }

    /**
     * 设备-系统语言设置
     *
     * @param language 语言
     */
    public static WriteCmd setDeviceLanguage(int language) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) language;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_DEVICE_LANGUAGE, data);
    }

    public static ReadCmd getTarget() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_TARGET);
    }

    /**
     * 设置运动目标
     *
     * @param step 步数
     */
    public static WriteCmd setTarget(int step) {
        byte[] data = createDataCmd(6);
        // The step goal takes four bytes at 2..5, so a target such as 10000 fits, where a single
        // byte would stop at 255.
        System.arraycopy(ByteDataConvertUtil.intToBytes(step, 4), 0, data, 2, 4);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_TARGET, data);
    }

    public static ReadCmd getShowStyle() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_SHOW_STYLE);
    }

    /**
     * 设置信息样式
     *
     * @param style 模式
     */
    public static WriteCmd setShowStyle(int style) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) style;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SHOW_STYLE, data);
    }

    public static ReadCmd getWearStyle() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_WEAR_STYLE);
    }

    /**
     * 设置穿戴款式
     *
     * @param style 款式
     */
    public static WriteCmd setWearStyle(int style) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) style;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_WEAR_STYLE, data);
    }

    public static ReadCmd getExerciseMode() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_EXERCISE_MODE);
    }

    /**
     * 设置运动模式
     *
     * @param type 运动类型
     * @param state 0：运动结束 1：运动开始 2：运动中 3：运动暂停
     * @param time 运动时长
     */
    public static WriteCmd setExerciseMode(int type, int state, int time) {
        // Layout is type at 2, state at 3, and time as four bytes at 4..7.
        byte[] data = createDataCmd(8);
        data[2] = (byte) type;
        data[3] = (byte) state;
        System.arraycopy(ByteDataConvertUtil.intToBytes(time, 4), 0, data, 4, 4);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_EXERCISE_MODE, data);
    }

    public static ReadCmd getDeviceSportStatus() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_DEVICE_SPORT_STATUS);
    }

    /**
     * 设置单次测量
     * @param type  测量类型：type = 0x01：血压。type = 0x00：心率。
     * @param state 开关状态
     */
    public static WriteCmd setSingleMeasure( int type, boolean state) {
        // The measurement type goes at index 2 and the on/off switch byte at index 3.
        byte[] data = createDataCmd(4);
        data[2] = (byte) type;
        data[3] = state ? SWITCH_ON : SWITCH_OFF;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SINGLE_MEASURE, data);
    }




    /**
     * 设置模式
     *
     * @param code  功能码
     * @param state 开关状态
     */
    public static WriteCmd setDeviceMode(int code, boolean state) {
        // Same layout as setSingleMeasure: function code at 2 and switch byte at 3. Only the
        // command ID differs.
        byte[] data = createDataCmd(4);
        data[2] = (byte) code;
        data[3] = state ? SWITCH_ON : SWITCH_OFF;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_DEVICE_MODE, data);
    }

    public static ReadCmd getTimeZone() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_TIME_ZONE);
    }

    /**
     * 设置手表时区
     *
     * @param type 时区值
     */
    public static WriteCmd setTimeZone(int type) {
        byte[] data = createDataCmd(3);
        // The cast keeps the low 8 bits, so a negative value travels in two's complement; for
        // example, -5 is sent as 0xFB.
        data[2] = (byte) type;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_TIME_ZONE, data);
    }

    /**
     * 设置手机类型
     *
     * @param type 手机类型
     */
    public static WriteCmd setPhoneType(int type) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) type;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_PHONE_TYPE, data);
    }

    /**
     * 设置手机播放状态
     *
     * @param state 状态 0x00：正在播放；0x01： 播放结束；0x02 :暂停
     */
    public static WriteCmd setPlayState(int state) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) state;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_PLAY_STATE, data);
    }

    public static ReadCmd getWeatherUnit() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_WEATHER_UNIT);
    }

    /**
     * 设置天气温度单位
     *
     * @param weatherUnit 0代表摄氏度，1代表华氏度
     */
    public static WriteCmd setWeatherUnit(int weatherUnit) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) weatherUnit;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_WEATHER_UNIT, data);
    }
    /**
     * 设置数据上报
     *
     * @param reportFlag 0 停止数据上报   1 开启数据上报，2开启厂商参数
     */
    public static WriteCmd setReportFlag(int reportFlag) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) reportFlag;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_REPORT_FLAG, data);
    }

    public static ReadCmd getCustomDail() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_CUSTOM_DAIL);
    }

    /**
     * 设置自定义表盘
     *
     * @param color       字体颜色
     * @param bitmapIndex 图片类型, 上一步返回的下标
     * @param hourMinute  时间显示
     * @param date        日期显示
     */
    public static WriteCmd setCustomDail(int color, int bitmapIndex, int hourMinute, int date) {
        byte[] data = createDataCmd(8);
        System.arraycopy(ByteDataConvertUtil.intToBytes(color, 3), 0, data, 2, 3);
        data[5] = (byte) bitmapIndex;
        data[6] = (byte) hourMinute;
        data[7] = (byte) date;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_CUSTOM_DAIL, data);
    }

    public static ReadCmd getCustomDailSize() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_CUSTOM_DAIL_SIZE);
    }

    /**
     * 设置手机状态
     *
     * @param state 0x00 正常  0x01 无信号  0x02 插入SIM卡  0x03  sos
     *
     */
    public static WriteCmd setPhoneState(int state) {
        byte[] data = createDataCmd(3);
        data[2] = (byte) state;
        // Returns a PhoneOffCmd, which the return type shows is a WriteCmd subtype. The payload is
        // the same single state byte at index 2 as in the other one-byte setters.
        return new PhoneOffCmd(CMD_CLASS, CMD_ID_SET_PHONE_STATE, data);
    }

    public static ReadCmd getScreenTime() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_SCREEN_TIME);
    }

    /**
     * 设置息屏时间
     *
     * @param time 息屏时间，单位秒
     */
    public static WriteCmd setScreenTime(int time) {
        byte[] data = createDataCmd(3);
        // Only one byte is written, so times above 255 seconds wrap; for example, 300 goes out as
        // 44.
        data[2] = (byte) time;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SCREEN_TIME, data);
    }

    public static ReadCmd get24HourHrMonitor() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_24_HOUR_HR_MONITOR);
    }

    /**
     * 设置24小时心率监测
     *
     * @param isOpen true：打开，false：关闭
     */
    public static WriteCmd set24HourHrMonitor(boolean isOpen) {
        byte[] data = createDataCmd(3);
        data[2] = isOpen ? SWITCH_ON : SWITCH_OFF;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_24_HOUR_HR_MONITOR, data);
    }

    /**
     * 设置摄像头模式
     *
     * @param isExit true：退出，false：进入
     */
    public static WriteCmd setCameraMode(boolean isExit) {
        byte[] data = createDataCmd(3);
        // Writes the literal values 1 for exit and 0 for enter, not SWITCH_ON or SWITCH_OFF.
        data[2] = (byte) (isExit ? 1 : 0);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_CAMERA_MODE, data);
    }

    public static WriteCmd setUUID(UUID uuid) {
        // A wrapped ByteBuffer is big-endian by default, so the most significant long fills bytes
        // 0..7 and the least significant long fills bytes 8..15.
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        byte[] data = createDataCmd(18);
        // The 16 UUID bytes land at indexes 2..17, which is why the payload length is 18.
        System.arraycopy(bb.array(), 0, data, 2, 16);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_UUID, data);
    }

    public static ReadCmd getBTStatus() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_BT_STATUS);
    }

    /**
     * 同步当天运动数据到设备
     *
     * @param sportType 运动类型 0普通步行，1跑步机 2：椭圆机 3：骑行
     * @param sportTime 运动时长，单位s
     * @param calorie   运动卡路里，单位KC
     * @param distance  运动距离，单位0.1M
     */
    public static WriteCmd syncSportDataToDevice(int sportType, int sportTime, int calorie, int distance) {
        // Layout is type at 2, then time at 3..6, calorie at 7..10 and distance at 11..14, each
        // four bytes: 2 + 1 + 12 = 15. Because distance is in 0.1 m units, 1.5 km is passed as
        // 15000.
        byte[] data = createDataCmd(15);
        data[2] = (byte) sportType;
        System.arraycopy(ByteDataConvertUtil.intToBytes(sportTime, 4), 0, data, 3, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(calorie, 4), 0, data, 7, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(distance, 4), 0, data, 11, 4);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SPORT_DATA, data);
    }

    /**
     * 清除手表的所有数据
     */
    public static WriteCmd clearAllData() {
        // Nothing is written from index 2 on, so the payload holds only the two leading bytes.
        byte[] data = createDataCmd(2);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_CLEAR_ALL_DATA, data);
    }

    /**
     * 通知手表绑定
     */
    public static WriteCmd bindDevice() {
        // Uses the same two-byte payload as clearAllData and unbindDevice; the three differ only
        // in command ID.
        byte[] data = createDataCmd(2);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_BIND, data);
    }

    /**
     * 通知手表解绑
     */
    public static WriteCmd unbindDevice() {
        byte[] data = createDataCmd(2);
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_UNBIND, data);
    }
}
