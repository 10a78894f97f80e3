package com.veldetra.sdk.config;

/**
 * 单指令协议常量对照表 《设备通信蓝牙协议-单指令》
 * 0x0-0xfe 将这些指令 单独拿出来写一个帮助或者文档说明
 */
public interface CmdConstant {

    /**
     * Weather type
     */
    byte WEATHER_CLOUDY = 0x00;
    /**
     * Weather type codes sent to the device, in the range 0x00 to 0x06.
     */
    byte WEATHER_FOG = 0x01;
    byte WEATHER_SUNNY = 0x02;
    byte WEATHER_NEGATIVE = 0x03;
    byte WEATHER_SNOW = 0x04;
    byte WEATHER_RAIN = 0x05;
    byte WEATHER_SANDSTORM = 0x06;


    /**
     * Key Event'event status
     */
    byte KEY_SUCCESS = 0x01;
    /**
     * Success and failure share the codes 0 and 1 with KEY_START and KEY_STOP, so a value is read
     * according to its field.
     */
    byte KEY_FAIL = 0x00;

    byte KEY_START = 0x00;
    byte KEY_STOP = 0x01;
    byte KEY_ERROR = 0x02;
    byte KEY_IN_PROGRESS = 0x03;
    byte KEY_MEASURE_HR = 0x00;
    byte KEY_MEASURE_BP = 0x01;
    byte KEY_MEASURE_OXYGEN = 0x02;
    byte KEY_FIND_PHONE = 0x03;
    byte KEY_CAMERA_CONTROL = 0x04;
    byte KEY_MUSIC_OPEN = 0x05;
    byte KEY_MUSIC_PREV = 0x06;
    byte KEY_MUSIC_NEXT = 0x07;
    byte KEY_MUSIC_PLAY_OR_PAUSE = 0x08;
    byte KEY_CALL_OFF = 0x09;
    /**
     * These codes are hex: KEY_CALL_ON is 0x10 (16), not the decimal 10 that would follow 0x09.
     */
    byte KEY_CALL_ON = 0x10;
    byte KEY_MUSIC_UP = 0x11;
    byte KEY_MUSIC_DOWN = 0x12;
    byte KEY_FIND_PHONE_END = 0x13;
    byte KEY_EXERCISE_STATE_EXIT = 0x14;
    byte KEY_EXERCISE_STATE_START = 0x15;
    byte KEY_EXERCISE_STATE_RESUME = 0x16;
    byte KEY_EXERCISE_STATE_PAUSE = 0x17;
    byte KEY_MEASURE_ECG = 0x18;
    byte KEY_MEASURE_PRESSURE = 0x19;
    /**
     * Decimal 32 equals 0x20, the same value as KEY_QIBLA_DIRECTION, and KEY_BODY_TEMPERATURE 0x21
     * equals KEY_ASSIST_SUPPORT_LOCATION.
     */
    byte KEY_BLOOD_SUGAR = 32;
    byte KEY_BODY_TEMPERATURE = 0x21;
    /**
     * Same values as KEY_MEASURE_ECG (0x18) and KEY_MEASURE_PRESSURE (0x19); the context of the
     * event decides the meaning.
     */
    byte KEY_CAMERA_ENTER = (byte) 0x18;
    byte KEY_CAMERA_EXIT = (byte) 0x19;


    /**
     * Overlaps the values of KEY_BLOOD_SUGAR and KEY_BODY_TEMPERATURE above, so a switch on these
     * constants cannot list both members of a pair.
     */
    byte KEY_QIBLA_DIRECTION = 0x20;
    byte KEY_ASSIST_SUPPORT_LOCATION = 0x21;
    byte KEY_LASER_TREATMENT = 0x22;
    byte KEY_REQUEST_WEATHER_INFO = 0x23;


    /**
     * SINGLE CMD int Type constant
     */

    /**
     * GET
     * 获取蓝牙名称：GET_DEVICE_NAME       -> 每次都要获取到
     * 获取固件版本号：GET_FIRMWARE_VERSION   -> 每次都要获取到
     * 获取设备的序列号：GET_SERIAL_NUMBER
     * 获取设备的蓝牙地址：GET_MAC_ADDRESS
     * 获取设备的电量：GET_BATTERY_LEVEL
     * 获取设备认证设备支持功能列表：GET_FUNCTION_LIST   -> 设备连接成功以后马上  获取这些列表
     */
    int GET_DEVICE_NAME = 0;
    /**
     * Single-command ids are plain ints; each must stay unique across the whole interface,
     * including Multi.
     */
    int GET_FIRMWARE_VERSION = 1;
    int GET_SERIAL_NUMBER = 2;

    int GET_MAC_ADDRESS = 3;

    int GET_BATTERY_LEVEL = 4;
    /**
     * 设置设备时间：SET_DEVICE_TIME        -> 每次都要设置
     */
    int SET_DEVICE_TIME = 5;

    int GET_FUNCTION_LIST = 6;


    /**
     * 这是个又杂又全的配置项
     */
    @Deprecated
    int GET_ALL_SET = 7;
    /**
     * Kept only for compatibility; new code should use the specific GET and SET ids.
     */
    @Deprecated
    int SET_ALL_SET = 8;

    /**
     * Device info
     */
    int GET_DEVICE_INFO = 9;

    /**
     * GET SETTING INFO
     */
    //person
    int GET_PERSON_INFO = 100;
    /**
     * Setting ids come in GET and SET pairs, starting from 100.
     */
    int SET_PERSON_INFO = 101;

    //24 or 12
    int GET_TIME_SY = 102;
    int SET_TIME_SY = 103;

    //km mile
    int GET_UNIT_SY = 104;
    int SET_UNIT_SY = 105;

    /**
     * other
     */
    //Sync weather info to device
    int SET_WEATHER = 106;
    // Enter take picture model
    int ENTER_TAKE_PHOTO = 107;
    //Find device
    int FIND_DEVICE = 108;

    //RAISE_BRIGHT_SCREEN
    int GET_RAISE_BRIGHT_SCREEN = 109;
    int SET_RAISE_BRIGHT_SCREEN = 110;

    //SCREEN BRIGHT
    int GET_SCREEN_BRIGHT = 111;
    /**
     * Id 114 is not assigned; SET_LOCAL_DAIL uses 115.
     */
    int SET_SCREEN_BRIGHT = 112;

    //get all local Dial info
    int GET_LOCAL_DAIL = 113;
    //set local Dail id
    int SET_LOCAL_DAIL = 115;

    //Smart Alarm Clock
    int GET_SMART_CLOCK = 116;
    int SET_SMART_CLOCK = 117;

    //device_language
    int GET_DEVICE_LANGUAGE = 118;
    int SET_DEVICE_LANGUAGE = 119;


    //Sports_target
    int GET_TARGET = 120;
    int SET_TARGET = 121;

    //Main page display mode
    int GET_SHOW_STYLE = 122;
    int SET_SHOW_STYLE = 123;

    //Wearing style
    int GET_WEAR_STYLE = 124;
    int SET_WEAR_STYLE = 125;

    /**
     * movement mode
     */
    int GET_EXERCISE_MODE = 126;

    /*
     *  Measure
     */
    //single measure
    int SET_SINGLE_MEASURE = 127;
    //movement mode
    int SET_EXERCISE_MODE = 128;
    //Device MODE
    int SET_DEVICE_MODE = 129;


    /**
     * Time zone
     */
    int GET_TIME_ZONE = 130;
    int SET_TIME_ZONE = 131;

    /**
     * Mobile phone system type
     */
    int SET_PHONE_TYPE = 132;

    /**
     * Current music playing state
     */
    int SET_PLAY_STATE = 133;

    /**
     * Weather unit
     */
    int GET_WEATHER_UNIT = 134;
    int SET_WEATHER_UNIT = 135;


    /**
     * Enable and disable reporting
     */
    int SET_REPORT_FLAG = 136;

    /**
     * Custom Dail
     */

    int GET_CUSTOM_DAIL = 137;
    int SET_CUSTOM_DAIL = 138;

    /**
     * Mobile phone status
     */
    int SET_PHONE_STATE = 139;

    /**
     * DAIL SIZE
     */
    int GET_CUSTOM_DAIL_SIZE = 140;

    /**
     * sedentary relminder
     */
    int GET_SEDENTARY_REMINDER = 141;
    int SET_SEDENTARY_REMINDER = 142;

    /**
     * lost reminder opened or closed
     */
    int GET_LOST_REMINDER = 143;
    int SET_LOST_REMINDER = 144;

    /**
     * DND_MODE_REMINDER
     */
    int GET_DND_MODE_REMINDER = 145;
    int SET_DND_MODE_REMINDER = 146;

    /**
     * get screen time duration
     */
    int GET_SCREEN_TIME = 147;
    int SET_SCREEN_TIME = 148;

    /**
     * get 24-hour monitor
     */
    int GET_24_HOUR_HR_MONITOR = 149;
    int SET_24_HOUR_HR_MONITOR = 150;

    /**
     * 0:enter camera
     * 1:exit camera
     */
    int ENTER_OR_EXIT_CAMERA = 151;


    /**
     * SET Contact for SOS
     */
    int SET_CONTACTS = 152;

    /**
     * Set heart rate warning
     * Get heart rate warning
     */
    int SET_HEART_RATE_WARNING = 153;
    int GET_HEART_RATE_WARNING = 154;

    /**
     * Get status of aerobic exercise and anaerobic exercise
     */
    int GET_DEVICE_SPORT_STATUS = 155;

    /**
     * Set the reminding clock for drinking water
     * Get the reminding clock for drinking water
     */
    int SET_DRINK_REMIND = 156;
    int GET_DRINK_REMIND = 157;

    /**
     * SET LOW BATTER REMIND
     */
    int SET_LOW_BATTER_REMIND = 158;

    /**
     * 清除所有设备数据
     */
    int SET_CLEAR_ALL_DATA = 159;

    /**
     * 绑定设备
     */
    int SET_BIND_DEVICE = 160;

    /**
     * 解绑设备
     */
    int SET_UNBIND_DEVICE = 161;

    /**
     * SET_UUID
     */
    int SET_UUID = 162;

    /**
     * 设置设备通知显示
     */
    int SET_NOTIFICATION_ON = 163;


    /**
     * 同步所有的运动数据到设备
     */
    int SYNC_SPORT_DATA_TO_DEVICE = 164;

    /**
     * 获取洗手提醒开关
     */
    int GET_WASH_HAND_REMIND = 165;

    /**
     * 设置洗手提醒开关
     */
    int SET_WASH_HAND_REMIND = 166;

    /**
     * 设置生理期
     */
    int SET_PHYSIOLOGICAL = 167;

    /**
     * 获取生理期数据
     */
    int GET_PHYSIOLOGICAL = 168;

    /**
     * 获取设备的低电提醒查询
     */
    int GET_LOW_BATTER_REMIND = 169;

    /**
     * 获取风格设置
     */
    int GET_LED_SETTING = 170;

    /**
     * 设置风格
     */
    int SET_LED_SETTING = 171;

    /**
     * 获取电量显示启动颜色
     */
    int GET_BATTERY_SHOW_COLOR = 172;

    /**
     * 设置电量显示启动颜色
     */
    int SET_BATTERY_SHOW_COLOR = 173;

    /**
     * 获取振动模式
     */
    int GET_VIBRATE_PARAMS = 174;

    /**
     * 设置振动模式
     */
    int SET_VIBRATE_PARAMS = 175;
    /**
     * 获取自定义风格
     */
    int GET_LED_CUSTOM_SETTING = 176;
    /**
     * 设置自定义风格
     */
    int SET_LED_CUSTOM_SETTING = 177;

    /**
     * 获取自定义振动模式
     */
    int GET_VIBRATE_MODE_CUSTOM_PARAMS = 178;

    /**
     * 设置自定义振动风格
     */
    int SET_VIBRATE_MODE_CUSTOM_PARAMS = 179;

    /**
     * 同步
     */
    int SYNC_SYNC_PROGRESS = 200;
    /**
     * Sync ids occupy 200 to 204, apart from the setting ids below 200.
     */
    int SYNC_STEP = 201;
    int SYNC_SLEEP = 202;
    int SYNC_HR = 203;
    int SYNC_SPORT = 204;

    /**
     * 关机
     */
    int SET_SHUT_DOWN = 301;

    /**
     * 恢复出厂设置
     */
    int SET_RESTORE_FACTORY = 302;

    /**
     * 设置设备开启振动
     */
    int SET_MOTOR_VIBRATION = 303;

    /**
     * 进入重启模式
     */
    int SET_RESTART = 304;

    /*
     *
     * 多指令模块设定起始位从1000开始
     * */

    interface Multi {

        /**
         * Multi ids start at this base; SET_SMART_CLOCK here is 1000 + 1 = 1001 and differs from
         * the single-command SET_SMART_CLOCK (117).
         */
        int DEFAULT_START_LENGTH = 1000;

        /**
         * 闹钟
         */
        int SET_SMART_CLOCK = DEFAULT_START_LENGTH + 1;
        /**
         * Every id is the base plus an offset, so a new entry takes the next unused offset;
         * reusing one collides with another multi-command id.
         */
        int GET_SMART_CLOCK = DEFAULT_START_LENGTH + 2;


        /**
         * 天气同步
         */
        int SET_WEATHER_INFO = DEFAULT_START_LENGTH + 3;

        /**
         * 实时数据  心率 休眠 步数 运动数据
         */

        int GET_HR = DEFAULT_START_LENGTH + 4;
        int GET_SLEEP = DEFAULT_START_LENGTH + 5;
        int GET_STEP = DEFAULT_START_LENGTH + 6;
        int GET_SPORT_DATA = DEFAULT_START_LENGTH + 7;


        /**
         * SOS
         */
        int SET_SOS_CONTACT = DEFAULT_START_LENGTH + 8;


        /**
         * measure class
         */
        int GET_MEASURE_HR = DEFAULT_START_LENGTH + 9;
        int GET_MEASURE_BO = DEFAULT_START_LENGTH + 10;
        int GET_MEASURE_BP = DEFAULT_START_LENGTH + 11;
        int GET_MEASURE_BS = DEFAULT_START_LENGTH + 12;
        int GET_MEASURE_PRESSURE = DEFAULT_START_LENGTH + 13;
        int GET_MEASURE_BT = DEFAULT_START_LENGTH + 14;
        int GET_MEASURE_ECG = DEFAULT_START_LENGTH + 15;

        /**
         * Offsets 16 to 18 follow the measure ids at 9 to 15, for example GET_BLOOD_SUGAR_PARAMS =
         * 1016.
         */
        int GET_BLOOD_SUGAR_PARAMS = DEFAULT_START_LENGTH + 16;
        int SET_BLOOD_SUGAR_PARAMS = DEFAULT_START_LENGTH + 17;

        int GET_MEASURE_PARAMS = DEFAULT_START_LENGTH + 18;


        /**
         * message dialog hint Display switch
         */
        int GET_TYPE_MESSAGE_DIALOG_HINT = DEFAULT_START_LENGTH + 19;

        /**
         * laser treatment
         */
        int GET_TYPE_LASER_TREATMENT = DEFAULT_START_LENGTH + 20;
        int SET_TYPE_LASER_TREATMENT = DEFAULT_START_LENGTH + 21;

        /**
         * business card
         */
        int GET_TYPE_TYPE_BUSINESS_CARD = DEFAULT_START_LENGTH + 22;
        int SET_TYPE_TYPE_BUSINESS_CARD = DEFAULT_START_LENGTH + 23;

        /**
         *  get sport gps data
         */
        int GET_SPORT_GPS_DATA = DEFAULT_START_LENGTH + 24;


        /**
         * get reply data
         */
        int GET_QUICK_REPLY_SMS = DEFAULT_START_LENGTH + 25;
        int GET_QUICK_REPLY_PHONE = DEFAULT_START_LENGTH + 26;
        int SET_QUICK_REPLY_SMS = DEFAULT_START_LENGTH + 27;
        int SET_QUICK_REPLY_PHONE = DEFAULT_START_LENGTH + 28;

        /**
         * QUICK REPLY SMS
         */
        int QUICK_REPLY_SMS = DEFAULT_START_LENGTH + 29;

        /**
         * world clock
         */
        int GET_WORLD_CLOCK = DEFAULT_START_LENGTH + 30;

        /**
         * Scuba Diving
         */
        int GET_SCUBA_DIVING = DEFAULT_START_LENGTH + 31;

        /**
         * SOS contact
         */
        int GET_SOS_CONTACT = DEFAULT_START_LENGTH + 32;

    }

}
