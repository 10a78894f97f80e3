/*
 * Builds the byte commands an app sends to a wearable to read and change its reminder settings:
 * sedentary, anti-loss, do-not-disturb, heart rate, menstrual cycle, hand washing, drinking, low
 * battery, message alerts, LED colours and vibration. Every builder is static and stateless.
 * Getters return a ReadCmd that carries only a class and an ID, and setters fill a payload array
 * and wrap it in a WriteCmd. Most payloads come from createDataCmd(n), with fields written from
 * index 2 upward; the message-alert builders instead supply whole literal arrays and first read
 * the stored function list to choose a longer form. LED colour and status lists are packed into
 * bit masks by two private helpers.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.bean.BatteryShowColor;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.LedCustomSetting;
import com.veldetra.sdk.bean.LedSetting;
import com.veldetra.sdk.bean.VibrateCustomSetting;
import com.veldetra.sdk.bean.VibrateParams;
import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedFunction;
import com.veldetra.sdk.bean.constans.LedStatusEnum;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.ReadCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.GsonUtil;

import java.util.List;

public class DeviceReminderCmdWrapper extends BaseCmdWrapper {

    /**
     * 消息类型，0x00--我在电话手机上
     */
    public static final byte SWITCH_CALL = 0x00;
    /**
     * 消息类型，0x01--日历
     */
    public static final byte SWITCH_CALENDAR = 0x01;
    /**
     * 消息类型，0x02--SMS
     */
    public static final byte SWITCH_SMS = 0x02;
    /**
     * 消息类型，0x03--email
     */
    public static final byte SWITCH_EMAIL = 0x03;
    /**
     * 消息类型，0x04--WhatsApp
     */
    public static final byte SWITCH_WHATSAPP = 0x04;
    /**
     * 消息类型，0x05--微信
     */
    public static final byte SWITCH_WECHAT = 0x05;
    /**
     * 消息类型，0x06--face book
     */
    public static final byte SWITCH_FACEBOOK = 0x06;
    /**
     * 消息类型，0x07--sun
     */
    public static final byte SWITCH_SUN = 0x07;
    /**
     * 消息类型，0x08--twitter
     */
    public static final byte SWITCH_TWITTER = 0x08;
    /**
     * 消息类型，0x09--messenger
     */
    public static final byte SWITCH_MESSENGER = 0x09;
    /**
     * 消息类型，0x0a--QQ
     */
    public static final byte SWITCH_QQ = 0x0a;
    /**
     * 消息类型，0x0b--QZONE
     */
    public static final byte SWITCH_QZONE = 0x0b;
    /**
     * 消息类型，0x0c--SNAPCHAT
     */
    public static final byte SWITCH_SNAPCHAT = 0x0c;
    /**
     * 消息类型，0x0d--SKYPE
     */
    public static final byte SWITCH_SKYPE = 0x0d;
    /**
     * 消息类型，0x0e--LINE
     */
    public static final byte SWITCH_LINE = 0x0e;
    /**
     * 消息类型，0x0f--LINKEDIN
     */
    public static final byte SWITCH_LINKEDIN = 0x0f;
    /**
     * 我在电话手机上
     */
    public static final byte CONTENT_CALL = 0x01;
    /**
     * 日历
     */
    public static final byte CONTENT_CALENDAR = 0x02;
    /**
     * 短信
     */
    public static final byte CONTENT_SMS = 0x03;
    /**
     * 邮箱
     */
    public static final byte CONTENT_EMAIL = 0x04;
    /**
     * WhatsApp
     */
    public static final byte CONTENT_WHATSAPP = 0x05;
    /**
     * 微信
     */
    public static final byte CONTENT_WECHAT = 0x06;
    /**
     * 脸谱
     */
    public static final byte CONTENT_FACEBOOK = 0x07;
    /**
     * SUN
     */
    public static final byte CONTENT_SUN = 0x08;
    /**
     * twitter
     */
    public static final byte CONTENT_TWITTER = 0x09;
    /**
     * messenger
     */
    public static final byte CONTENT_MESSENGER = 0x0a;
    /**
     * QQ
     */
    public static final byte CONTENT_QQ = 0x0b;
    /**
     * QZONE
     */
    public static final byte CONTENT_QZONE = 0x0c;
    /**
     * SNAPCHAT
     */
    public static final byte CONTENT_SNAPCHAT = 0x0d;
    /**
     * SKYPE
     */
    public static final byte CONTENT_SKYPE = 0x0e;
    /**
     * LINE
     */
    public static final byte CONTENT_LINE = 0x0f;

    /**
     * LINKEDIN
     */
    public static final byte CONTENT_LINKEDIN = 0x20;

    /**
     * 设置信息提醒
     */
    public static final byte CMD_ID_SET_MSG_REMIND = 0x01;
    /**
     * 获取久坐提醒
     */
    public static final byte CMD_ID_GET_SEDENTARY_REMINDER = 0x02;
    /**
     * 设置久坐提醒
     */
    public static final byte CMD_ID_SET_SEDENTARY_REMINDER = 0x03;
    /**
     * 获取防丢提醒
     */
    public static final byte CMD_ID_GET_ANTI_LOST_REMINDER = 0x04;
    /**
     * 设置防丢提醒
     */
    public static final byte CMD_ID_SET_ANTI_LOST_REMINDER = 0x05;
    /**
     * 获取DND
     */
    public static final byte CMD_ID_GET_DND_MODE_REMINDER = 0x06;
    /**
     * 设置DND
     */
    public static final byte CMD_ID_SET_DND_MODE_REMINDER = 0x07;
    /**
     * 获取心跳提醒
     */
    public static final byte CMD_ID_GET_HEART_RATE_REMINDER = 0x08;
    /**
     * 设置心跳提醒
     */
    public static final byte CMD_ID_SET_HEART_RATE_REMINDER = 0x09;

    /**
     * 获取经期提醒
     */
    public static final byte CMD_ID_GET_MENSTRUAL_CYCLE_REMINDER = 0x0A;
    /**
     * 设置经期提醒
     */
    public static final byte CMD_ID_SET_MENSTRUAL_CYCLE_REMINDER = 0x0B;

    /**
     * 获取洗手提醒
     */
    public static final byte CMD_ID_GET_HAND_WASHING_REMINDER = 0x0C;
    /**
     * 设置洗手提醒
     */
    public static final byte CMD_ID_SET_HAND_WASHING_REMINDER = 0x0D;
    /**
     * 获取喝水提醒
     */
    public static final byte CMD_ID_GET_DRINK_REMINDER = 0x0E;
    /**
     * 设置喝水提醒
     */
    public static final byte CMD_ID_SET_DRINK_REMINDER = 0x0F;

    /**
     * 消息内容
     */
    public static final byte CMD_ID_SET_MESSAGE_CONTENT = 0x11;
    /**
     * 通讯录
     */
    public static final byte CMD_ID_SET_CONTACTS = 0x13;
    /**
     * 低电量提醒
     */
    public static final byte CMD_ID_GET_LOW_BATTER_REMIND = 0x14;
    /**
     * Write counterpart of CMD_ID_GET_LOW_BATTER_REMIND, used by setLowBatterRemind.
     */
    public static final byte CMD_ID_SET_LOW_BATTER_REMIND = 0x15;

    /**
     * 获取Led设置
     */
    public static final byte CMD_ID_GET_LED_SETTING = 0x16;
    /**
     * 设置Led
     */
    public static final byte CMD_ID_SET_LED_SETTING = 0x17;
    /**
     * 获取Led触发设置
     */
    public static final byte CMD_ID_GET_SHOW_COLOR = 0x18;
    /**
     * 设置Led触发设置
     */
    public static final byte CMD_ID_SET_SHOW_COLOR = 0x19;
    /**
     * 获取震动设置
     */
    public static final byte CMD_ID_GET_VIBRATE_PARAMS = 0x1A;
    /**
     * 设置震动设置
     */
    public static final byte CMD_ID_SET_VIBRATE_PARAMS = 0x1B;

    /**
     * 设置生理周期
     */
    public static final byte CMD_ID_SET_PHYSIOLOGICAL = 0x0B;
    /**
     * 获取生理周期
     */
    public static final byte CMD_ID_GET_PHYSIOLOGICAL = 0x0A;

    /**
     * Class byte shared by every ReadCmd and WriteCmd built here, including those made through
     * LedReadCmd, so commands differ only in their ID byte and payload.
     */
    public static final byte CMD_CLASS = 0x02;

    /**
     * 获取久坐提醒
     */
    public static ReadCmd getSedentaryReminder() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_SEDENTARY_REMINDER);
    }

    /**
     * 设置久坐提醒
     *
     * @param open      开关
     * @param startHour 开始时间
     * @param startMin  开始时间
     * @param endHour   结束时间
     * @param endMin    结束时间
     * @param time      间隔
     * @param mode      为2时附带第二段时间
     */
    public static WriteCmd setSedentaryReminder(boolean open, int startHour, int startMin, int endHour, int endMin, int time, int mode, int dndStartHour, int dndStartMinutes, int dndEndHour, int dndEndMinutes) {
        // The payload is 9 bytes when mode is 1 and 13 bytes for any other mode. Indices 0 and 1
        // are left as createDataCmd set them, and the fields start at index 2.
        byte[] bytes = createDataCmd(mode == 1 ? 9 : 13);
        bytes[2] = open ? SWITCH_ON : SWITCH_OFF;
        // Here the interval comes before the mode and the time window, whereas setDrinkReminder
        // puts its interval last.
        bytes[3] = (byte) time;
        bytes[4] = (byte) mode;
        bytes[5] = (byte) startHour;
        bytes[6] = (byte) startMin;
        bytes[7] = (byte) endHour;
        bytes[8] = (byte) endMin;
        // The second window goes into indices 9 to 12 only for mode 2. For example, mode 2 with a
        // 12:00–13:30 window writes 12, 0, 13, 30 there.
        if (mode == 2) {
            bytes[9] = (byte) dndStartHour;
            bytes[10] = (byte) dndStartMinutes;
            bytes[11] = (byte) dndEndHour;
            bytes[12] = (byte) dndEndMinutes;
        }
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SEDENTARY_REMINDER, bytes);
    }

    /**
     * 获取防丢提醒
     */
    public static ReadCmd getAntiLostReminder() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_ANTI_LOST_REMINDER);
    }

    /**
     * 设置防丢提醒
     *
     * @param open 开关
     */
    public static WriteCmd setAntiLostReminder(boolean open) {
        // Three bytes: the two from createDataCmd plus the switch at index 2.
        byte[] bytes = createDataCmd(3);
        bytes[2] = open ? SWITCH_ON : SWITCH_OFF;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_ANTI_LOST_REMINDER, bytes);
    }

    /**
     * 获取勿扰模式
     */
    public static ReadCmd getDndMode() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_DND_MODE_REMINDER);
    }

    /**
     * 设置勿扰模式
     *
     * @param open      开关
     * @param startHour 开始时间
     * @param startMin  开始时间
     * @param endHour   结束时间
     * @param endMin    结束时间
     */
    public static WriteCmd setDndMode(boolean open, int startHour, int startMin, int endHour, int endMin) {
        byte[] bytes = createDataCmd(7);
        bytes[2] = open ? SWITCH_ON : SWITCH_OFF;
        // Each int is narrowed with a byte cast, which keeps only its low 8 bits, so out-of-range
        // values wrap instead of failing; an hour of 300 becomes 44.
        bytes[3] = (byte) startHour;
        bytes[4] = (byte) startMin;
        bytes[5] = (byte) endHour;
        bytes[6] = (byte) endMin;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_DND_MODE_REMINDER, bytes);
    }

    /**
     * 获取心跳提醒
     */
    public static ReadCmd getHeartRateReminder() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_HEART_RATE_REMINDER);
    }

    /**
     * 设置心跳提醒
     *
     * @param open   开关
     * @param hrHigh 心跳高
     * @param hrLow  心跳低
     */
    public static WriteCmd setHeartRateReminder(boolean open, int hrHigh, int hrLow) {
        byte[] bytes = createDataCmd(5);
        bytes[2] = open ? SWITCH_ON : SWITCH_OFF;
        // The high limit comes before the low limit. Values from 128 to 255 become negative Java
        // bytes but keep the same bit pattern on the wire.
        bytes[3] = (byte) hrHigh;
        bytes[4] = (byte) hrLow;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_HEART_RATE_REMINDER, bytes);
    }

    /**
     * 获取生理周期
     */
    public static ReadCmd getMenstrualCycle() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_MENSTRUAL_CYCLE_REMINDER);
    }

    /**
     * 设置生理周期
     *
     * @param cycleMode 提醒方式
     * @param days      周期天数
     * @param maDays    月经天数
     * @param month     上一次月经的月份
     * @param day       上一次月经的日期
     * @param hr        提醒时间
     * @param min       提醒分钟
     */
    public static WriteCmd setMenstrualCycle(int cycleMode, int days, int maDays, int month, int day, int hr, int min) {
        byte[] bytes = createDataCmd(9);
        // This layout has no on/off byte: the reminder mode takes index 2, and the month and day
        // of the last period sit at indices 5 and 6 with no year.
        bytes[2] = (byte) cycleMode;
        bytes[3] = (byte) days;
        bytes[4] = (byte) maDays;
        bytes[5] = (byte) month;
        bytes[6] = (byte) day;
        bytes[7] = (byte) hr;
        bytes[8] = (byte) min;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_MENSTRUAL_CYCLE_REMINDER, bytes);
    }

    /**
     * 获取洗手提醒
     */
    public static ReadCmd getHandWashingReminder() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_HAND_WASHING_REMINDER);
    }

    /**
     * 设置洗手提醒
     *
     * @param status 触发气压
     * @param open   开关
     * @param target 目标
     * @param duration 分钟
     */
    public static WriteCmd setHandWashingReminder(int status, boolean open, int hour, int min, int target, int duration) {
        byte[] bytes = createDataCmd(8);
        // Unlike the other setters, status comes first at index 2 and the switch follows at index
        // 3, so callers must keep that argument order.
        bytes[2] = (byte) status;
        bytes[3] = open ? SWITCH_ON : SWITCH_OFF;
        bytes[4] = (byte) hour;
        bytes[5] = (byte) min;
        bytes[6] = (byte) target;
        bytes[7] = (byte) duration;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_HAND_WASHING_REMINDER, bytes);
    }


    /**
     * 获取喝水提醒
     */
    public static ReadCmd getDrinkReminder() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_DRINK_REMINDER);
    }

    /**
     * 设置喝水提醒
     *
     * @param open      开关
     * @param startHour 开始时间
     * @param startMin  开始时间
     * @param endHour   结束时间
     * @param endMin    结束时间
     * @param time      间隔时间
     */
    public static WriteCmd setDrinkReminder(boolean open, int startHour, int startMin, int endHour, int endMin, int time) {
        // Eight bytes: switch, start hour and minute, end hour and minute, then the interval at
        // index 7.
        byte[] bytes = createDataCmd(8);
        bytes[2] = open ? SWITCH_ON : SWITCH_OFF;
        bytes[3] = (byte) startHour;
        bytes[4] = (byte) startMin;
        bytes[5] = (byte) endHour;
        bytes[6] = (byte) endMin;
        bytes[7] = (byte) time;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_DRINK_REMINDER, bytes);
    }

    /**
     * 设置低电量提醒
     *
     * @param enable 开关
     * @param power  电量
     * @param times  提醒次数
     * @param timing 间隔
     */
    public static WriteCmd setLowBatterRemind(boolean enable, int power, int times, int timing) {
        // Payload fields in order: switch, battery level threshold, reminder count, interval.
        byte[] bytes = createDataCmd(6);
        bytes[2] = enable ? SWITCH_ON : SWITCH_OFF;
        bytes[3] = (byte) power;
        bytes[4] = (byte) times;
        bytes[5] = (byte) timing;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_LOW_BATTER_REMIND, bytes);
    }

    /**
     * 获取低电量提醒
     */
    public static ReadCmd getLowBatterRemind() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_LOW_BATTER_REMIND);
    }

    /**
     * 设置生理周期
     *
     * @param enable                     开关
     * @param mensesCycle                周期天数
     * @param mensesDays                 月经天数
     * @param mensesYear                 上一周期year
     * @param mensesMonth                上一周期month
     * @param mensesDay                  上一周期day
     * @param mensesDaysOfAdvanceWarning 提前预警天数
     * @param mensesHour                 提前预警时
     * @param mensesMinute               提前预警分
     */
    public static WriteCmd setPhysiological(boolean enable, int mensesCycle, int mensesDays, int mensesYear, int mensesMonth, int mensesDay, int mensesDaysOfAdvanceWarning, int mensesHour, int mensesMinute) {
        // Twelve bytes, because the year takes two bytes where setMenstrualCycle has none.
        byte[] bytes = createDataCmd(12);
        bytes[2] = enable ? SWITCH_ON : SWITCH_OFF;
        bytes[3] = (byte) mensesCycle;
        bytes[4] = (byte) mensesDays;

        // Copies only the first two of the four bytes that intToBytes returns into indices 5 and
        // 6; which half of the year they hold depends on that helper's byte order.
        System.arraycopy(ByteDataConvertUtil.intToBytes(mensesYear, 4), 0, bytes, 5, 2);

        bytes[7] = (byte) mensesMonth;
        bytes[8] = (byte) mensesDay;
        bytes[9] = (byte) mensesDaysOfAdvanceWarning;
        bytes[10] = (byte) mensesHour;
        bytes[11] = (byte) mensesMinute;
        // CMD_ID_SET_PHYSIOLOGICAL has the same value, 0x0B, as
        // CMD_ID_SET_MENSTRUAL_CYCLE_REMINDER, so this 12-byte payload and the 9-byte one from
        // setMenstrualCycle go out under the same ID.
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_PHYSIOLOGICAL, bytes);
    }

    /**
     * 获取生理周期
     */
    public static ReadCmd getPhysiological() {
        // CMD_ID_GET_PHYSIOLOGICAL equals CMD_ID_GET_MENSTRUAL_CYCLE_REMINDER (0x0A), so this
        // builds the same read command as getMenstrualCycle.
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_PHYSIOLOGICAL);
    }

    /**
     * 开启所有的消息提醒
     */
    public static WriteCmd setMessageReminderOn() {
        // Unlike the setters built on createDataCmd, these payloads are complete literal arrays,
        // including their leading 0x06, 0x00 bytes.
        byte[] bytes = null;
        // The function list is parsed from JSON in local SDK storage on every call. A null parse
        // result falls through to the short 4-byte form, and so does a device that does not report
        // message expansion.
        FunctionList functionList = GsonUtil.parserJsonToArrayBean(SDKLocalData.getInstance().getFunctionList(), FunctionList.class);
        if (null != functionList && functionList.isSupportMessageExpand()) {
            bytes = new byte[]{0x06, 0x00, (byte) 0xFE, (byte) 0xFF, 0x00, 0x07, (byte) 0xFF, (byte) 0xFF};
        } else {
            bytes = new byte[]{0x06, 0x00, (byte) 0xFE, (byte) 0xBF};
        }
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_MSG_REMIND, bytes);
    }


    /**
     * 开启手机消息
     * @param status 是否开启
     */
    public static WriteCmd setPhoneMessageReminderOn(boolean status) {
        byte[] bytes = null;
        FunctionList functionList = GsonUtil.parserJsonToArrayBean(SDKLocalData.getInstance().getFunctionList(), FunctionList.class);
        // Branches the same way as setMessageReminderOn; with status true the arrays are identical
        // to its arrays.
        if (null != functionList && functionList.isSupportMessageExpand()) {
            if (status) {
                bytes = new byte[]{0x06, 0x00, (byte) 0xFE, (byte) 0xFF, 0x00, 0x07, (byte) 0xFF, (byte) 0xFF};
            } else {
                // The off variant differs from the on variant only in the third byte, 0xFC instead
                // of 0xFE, in both the long and the short form.
                bytes = new byte[]{0x06, 0x00, (byte) 0xFC, (byte) 0xFF, 0x00, 0x07, (byte) 0xFF, (byte) 0xFF};
            }
        } else {
            if (status) {
                bytes = new byte[]{0x06, 0x00, (byte) 0xFE, (byte) 0xBF};
            } else {
                bytes = new byte[]{0x06, 0x00, (byte) 0xFC, (byte) 0xBF};
            }
        }
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_MSG_REMIND, bytes);
    }

    /**
     * 设置消息推送信息
     */
    @Deprecated
    public static WriteCmd setMessageContent(String content) {
        // String.getBytes() with no argument uses the platform default charset, and the bytes
        // become the whole payload with no createDataCmd header. A null content throws a
        // NullPointerException here.
        byte[] bytes = content.getBytes();
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_MESSAGE_CONTENT, bytes);
    }

    /**
     * 获取Led设置
     */
    public static LedReadCmd getLedSetting(LedFunction ledFunction) {
        // Returns a LedReadCmd instead of a plain ReadCmd, so the read carries which LED function
        // is being queried.
        return new LedReadCmd(CMD_CLASS, CMD_ID_GET_LED_SETTING, ledFunction);
    }

    /**
     * 设置Led
     */
    public static WriteCmd setLedSetting(LedSetting ledSetting) {
        // Fields: the LED function value, the colour mask from getLedColorMask, the time, then the
        // interval.
        byte[] bytes = createDataCmd(6);
        bytes[2] = (byte) ledSetting.getLedFunction().getValue();
        bytes[3] = (byte) getLedColorMask(ledSetting.getLedColors());
        bytes[4] = (byte) ledSetting.getTime();
        bytes[5] = (byte) ledSetting.getShotInterval();
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_LED_SETTING, bytes);
    }


    /**
     * Same LedReadCmd pattern as getLedSetting, under the show-colour ID.
     */
    public static LedReadCmd getBatteryShowColor(LedFunction ledFunction) {
        return new LedReadCmd(CMD_CLASS, CMD_ID_GET_SHOW_COLOR, ledFunction);
    }

    /**
     * 设置电量显示颜色
     */
    public static WriteCmd setBatteryShowColor(BatteryShowColor batteryShowColor) {
        byte[] bytes = createDataCmd(7);
        // One colour mask per battery level (high, balance and low) at indices 2 to 4, each packed
        // the same way; for example, [GREEN] gives 2.
        bytes[2] = (byte) getLedColorMask(batteryShowColor.getLevelHigh());
        bytes[3] = (byte) getLedColorMask(batteryShowColor.getLevelBalance());
        bytes[4] = (byte) getLedColorMask(batteryShowColor.getLevelLow());
        bytes[5] = (byte) batteryShowColor.getTime();
        bytes[6] = (byte) batteryShowColor.getShotInterval();
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_SHOW_COLOR, bytes);
    }

    /**
     * Uses LedReadCmd, so the vibration read also sends the LED function as its payload byte.
     */
    public static LedReadCmd getVibrateParams(LedFunction ledFunction) {
        return new LedReadCmd(CMD_CLASS, CMD_ID_GET_VIBRATE_PARAMS, ledFunction);
    }

    /**
     * 设置振动模式
     */
    public static WriteCmd setVibrateParams(VibrateParams vibrateParams) {
        byte[] bytes = createDataCmd(6);
        // Unlike setLedSetting there is no colour mask here, and the strength comes last at index
        // 5.
        bytes[2] = (byte) vibrateParams.getLedFunction().getValue();
        bytes[3] = (byte) vibrateParams.getTime();
        bytes[4] = (byte) vibrateParams.getShotInterval();
        bytes[5] = (byte) vibrateParams.getVibrateStrength();
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_VIBRATE_PARAMS, bytes);
    }

    /**
     * 获取led设置
     */
    public static ReadCmd getLedCustomSetting() {
        // ID 0x1C is written inline, continuing after CMD_ID_SET_VIBRATE_PARAMS (0x1B) with no
        // named constant; its write counterpart is 0x1D.
        return new ReadCmd(CMD_CLASS, (byte) 0x1C);
    }

    /**
     * 设置led
     */
    public static WriteCmd setLedCustomSetting(LedCustomSetting ledCustomSetting) {
        byte[] bytes = createDataCmd(6);
        // The colour mask comes first and the packed LED status byte last, both made by the
        // private helpers below.
        bytes[2] = (byte) getLedColorMask(ledCustomSetting.getLedColors());
        bytes[3] = (byte) ledCustomSetting.getTime();
        bytes[4] = (byte) ledCustomSetting.getShotInterval();
        bytes[5] = (byte) getLedStatus(ledCustomSetting.getLedStatusEnums());
        return new WriteCmd(CMD_CLASS, (byte) 0x1D, bytes);
    }


    /**
     * Custom vibration uses the inline IDs 0x1E for reading and 0x1F for writing. Its read is a
     * plain ReadCmd with no LED function payload.
     */
    public static ReadCmd getVibrateModeCustomParams() {
        return new ReadCmd(CMD_CLASS, (byte) 0x1E);
    }

    public static WriteCmd setVibrateModeCustomParams(VibrateCustomSetting vibrateParams) {
        // Same fields as setVibrateParams without the LED function, which is why it uses five
        // bytes instead of six.
        byte[] bytes = createDataCmd(5);
        bytes[2] = (byte) vibrateParams.getTime();
        bytes[3] = (byte) vibrateParams.getShotInterval();
        bytes[4] = (byte) vibrateParams.getVibrateStrength();
        return new WriteCmd(CMD_CLASS, (byte) 0x1F, bytes);
    }

    /**
     * Packs colours into a 4-bit mask: white is bit 3, blue bit 2, green bit 1 and red bit 0. List
     * order and duplicates do not matter, other colours are ignored, an empty list gives 0 and a
     * null list throws. For example, [RED, WHITE] builds "1001", which becomes 9.
     */
    private static int getLedColorMask(List<LedColor> list) {
        StringBuilder result = new StringBuilder();
        if (list.contains(LedColor.WHITE)) {
            result.append("1");
        } else {
            result.append("0");
        }
        if (list.contains(LedColor.BLUE)) {
            result.append("1");
        } else {
            result.append("0");
        }
        if (list.contains(LedColor.GREEN)) {
            result.append("1");
        } else {
            result.append("0");
        }
        if (list.contains(LedColor.RED)) {
            result.append("1");
        } else {
            result.append("0");
        }

        // Each character shifts the mask left and sets the low bit for '1', so the first character
        // appended ends up as the most significant bit.
        byte b = 0;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            b <<= 1;
            if (c == '1') {
                b |= 1;
            }
        }
        return b;
    }

    /**
     * Packs the status list into a bit mask where OFF gives 0 and LOW, MIDDLE and HIGH all give 1.
     * The list is walked backwards, so its first element lands in bit 0. For example, [HIGH, OFF,
     * LOW] builds "101", which is 5, with bit 0 coming from HIGH.
     */
    private static int getLedStatus(List<LedStatusEnum> list) {
        StringBuilder result = new StringBuilder();
        for (int i = list.size() - 1; i >= 0; i--) {
            LedStatusEnum ledStatus = list.get(i);
            // A null element makes this switch throw a NullPointerException.
            switch (ledStatus) {
                case OFF:
                    result.append("0");
                    break;
                case LOW:
                case MIDDLE:
                case HIGH:
                    result.append("1");
                    break;
            }
        }
        // b is a byte, so with more than eight entries the earliest appended bits, which come from
        // the end of the list, are shifted out and only the first eight list entries remain. A set
        // bit 7 makes the returned int negative, and the caller's byte cast turns it back into the
        // same byte.
        byte b = 0;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            b <<= 1;
            if (c == '1') {
                b |= 1;
            }
        }
        return b;
    }


    /**
     * Read command that also sends a one-byte LED function selector; getLedSetting,
     * getBatteryShowColor and getVibrateParams all return one.
     */
    static class LedReadCmd extends ReadCmd {

        /**
         * Set once in the constructor. getData dereferences it, so a null function fails when the
         * frame is built, not when the object is constructed.
         */
        private LedFunction ledFunction;

        public LedReadCmd(byte cmdClass, byte subCmd, LedFunction ledFunction) {
            super(cmdClass, subCmd);
            this.ledFunction = ledFunction;
        }

        @Override
        public byte[] getData() {
            // Three-byte payload built by hand: 0x04, 0x00, then the function value at index 2,
            // matching the setters' convention of fields starting at index 2.
            byte[] datas = new byte[3];
            datas[0] = 0x04;
            datas[1] = 0x00;
            datas[2] = (byte) ledFunction.getValue();
            // The frame is assembled by the inherited createCmd, using the inherited cmdId and key
            // fields instead of the constructor arguments directly.
            return createCmd(cmdId, key, datas);
        }
    }
}
