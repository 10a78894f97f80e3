/*
 * Decodes the device's replies to reminder, LED, vibration, contact and cycle-tracking commands,
 * and reports each reply through postResult with a CmdConstant. handEventBytes passes the frame to
 * the base parser and then switches on the reply code. Each "set" reply posts only the status byte
 * at index 4. Each "get" reply reads single-byte fields from fixed offsets, starting at index 5,
 * into a new bean and posts that bean with the same status byte. Two private helpers turn the bits
 * of one byte into lists of LED colors or LED levels, and nothing is kept between calls.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.bean.BatteryShowColor;
import com.veldetra.sdk.bean.DndModeReminder;
import com.veldetra.sdk.bean.DrinkReminder;
import com.veldetra.sdk.bean.HandWashingReminder;
import com.veldetra.sdk.bean.HeartRateReminder;
import com.veldetra.sdk.bean.LedCustomSetting;
import com.veldetra.sdk.bean.LedSetting;
import com.veldetra.sdk.bean.LowBatteryRemind;
import com.veldetra.sdk.bean.Physiological;
import com.veldetra.sdk.bean.SedentaryReminder;
import com.veldetra.sdk.bean.VibrateCustomSetting;
import com.veldetra.sdk.bean.VibrateParams;
import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedFunction;
import com.veldetra.sdk.bean.constans.LedStatusEnum;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 设置提醒消息 事件解析
 */
public class DeviceRemindEventParser extends BaseEventParser {


    /**
     * Decodes one reply frame. The code is a signed Java byte, so the cases are negative, and the
     * offsets index dataBytes directly. Every posted result carries dataBytes[4] as its status.
     * Only the sedentary case checks a length before reading, so each other case relies on the
     * frame reaching its highest offset.
     */
    @Override
    public void handEventBytes(byte code, byte[] dataBytes) {
        // Runs for every code, including codes that no case handles, before any decoding starts.
        super.handEventBytes(code, dataBytes);
        switch (code) {
            // A set reply, like all cases that post only dataBytes[4], carries no payload to
            // decode.
            case -127:
                //设置消息开关
                postResult(CmdConstant.SET_NOTIFICATION_ON, dataBytes[4]);
                outLog("设置消息开关");
                break;
            case -126: {
                //久坐提醒
                SedentaryReminder sedentaryReminder = new SedentaryReminder();
                // A flag counts as on only when the byte equals exactly 1. Any other value, such
                // as 2, leaves the reminder off. The same rule applies to every open or enable
                // flag below.
                sedentaryReminder.setOpen(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1);
                sedentaryReminder.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                // This byte has two jobs: it is stored as the bean's num, and it decides how many
                // time windows the parser tries to read.
                int mode = ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1);
                sedentaryReminder.setNum(mode);
                // Index 2 is read as a length and gates the optional windows. With mode 1 and
                // length 12, only indices 8–11 are read. With mode 2 and length 16, indices 12–15
                // are read as well. With mode 2 and length 12, only the first window is read. Any
                // window that is skipped keeps whatever value the bean starts with.
                int length = ByteDataConvertUtil.bytesToInt(dataBytes, 2, 1);
                if (mode >= 1 && length >= 12) {
                    sedentaryReminder.setStartHour(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                    sedentaryReminder.setStartMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 9, 1));
                    sedentaryReminder.setEndHour(ByteDataConvertUtil.bytesToInt(dataBytes, 10, 1));
                    sedentaryReminder.setEndMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 11, 1));
                }
                if (mode >= 2 && length >= 16) {
                    sedentaryReminder.setStartDndHour(ByteDataConvertUtil.bytesToInt(dataBytes, 12, 1));
                    sedentaryReminder.setStartDndMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 13, 1));
                    sedentaryReminder.setEndDndHour(ByteDataConvertUtil.bytesToInt(dataBytes, 14, 1));
                    sedentaryReminder.setEndDndMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 15, 1));
                }
                // The reply is posted under the GET constant; the separate -125 case reports the
                // result of a set.
                postResult(CmdConstant.GET_SEDENTARY_REMINDER, dataBytes[4], sedentaryReminder);
                outLog("获取久坐提醒 = " + sedentaryReminder.toString());
            }
            break;
            case -125:
                outLog("设置久坐提醒");
                postResult(CmdConstant.SET_SEDENTARY_REMINDER, dataBytes[4]);
                break;
            case -124: {
                //防丢提醒
                outLog("获取防丢提醒");
                // Here the result is a Boolean, not a bean: it is true only when the byte at index
                // 5 is 1.
                int type = ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1);
                postResult(CmdConstant.GET_LOST_REMINDER, dataBytes[4], type == 1);
            }
            break;
            case -123:
                //防丢提醒
                outLog("设置防丢提醒");
                postResult(CmdConstant.SET_LOST_REMINDER, dataBytes[4]);
                break;
            case -122: {
                //获取勿扰
                DndModeReminder dnd = new DndModeReminder();
                // There is no mode or length gate here. The flag and the start and end times sit
                // at indices 5–9 in a fixed order.
                dnd.setOpen(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1);
                dnd.setStartHour(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                dnd.setStartMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                dnd.setEndHour(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                dnd.setEndMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 9, 1));
                outLog("获取勿扰模式 = " + dnd.toString());
                postResult(CmdConstant.GET_DND_MODE_REMINDER, dataBytes[4], dnd);
            }
            break;

            case -121:
                //设置勿扰模式
                outLog("设置勿扰模式");
                postResult(CmdConstant.SET_DND_MODE_REMINDER, dataBytes[4]);
                break;

            case -120: {
                // Max comes before min in the frame, at indices 6 and 7, so swapping these reads
                // would swap the limits.
                HeartRateReminder heartRate = new HeartRateReminder();
                heartRate.setOpen(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1);
                heartRate.setMax(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                heartRate.setMin(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                outLog("获取心率预警" + heartRate.toString());
                postResult(CmdConstant.GET_HEART_RATE_WARNING, dataBytes[4], heartRate);
            }
            break;
            case -119:
                outLog("设置心率预警");
                postResult(CmdConstant.SET_HEART_RATE_WARNING, dataBytes[4]);
                break;

            // Handled in this parser even though the reply is not a reminder; it posts only the
            // status byte.
            case -109:
                outLog("设置通讯录");
                postResult(CmdConstant.SET_CONTACTS, dataBytes[4]);
                break;

            case -114: {
                //获取喝水提醒
                DrinkReminder waterRemind = new DrinkReminder();
                // Same layout as the DND window at indices 5–9, plus a cycle byte at index 10.
                waterRemind.setOpen((ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1));
                waterRemind.setStartHour(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                waterRemind.setStartMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                waterRemind.setEndHour(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                waterRemind.setEndMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 9, 1));
                waterRemind.setCycle(ByteDataConvertUtil.bytesToInt(dataBytes, 10, 1));
                outLog("获取喝水提醒 = " + waterRemind.toString());
                postResult(CmdConstant.GET_DRINK_REMIND, dataBytes[4], waterRemind);
            }
            break;
            case -113:
                //设置喝水提醒
                outLog("设置喝水提醒");
                postResult(CmdConstant.SET_DRINK_REMIND, dataBytes[4]);
                break;

            case -107:
                outLog("设置低电量提醒");
                postResult(CmdConstant.SET_LOW_BATTER_REMIND, dataBytes[4]);
                break;

            case -108: {
                //低电量提醒
                LowBatteryRemind remind = new LowBatteryRemind();
                // The battery threshold, count and cycle are read from indices 6, 7 and 8, one
                // byte each.
                remind.setOpen((ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1));
                remind.setBattery(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                remind.setCount(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                remind.setCycle(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                outLog("获取低电量提醒 = " + remind.toString());
                postResult(CmdConstant.GET_LOW_BATTER_REMIND, dataBytes[4], remind);
            }
            break;
            case -105: {
                //设置led参数
                outLog("设置led参数");
                postResult(CmdConstant.SET_LED_SETTING, dataBytes[4]);
            }
            break;
            case -106: {
                //获取led参数
                LedSetting ledSetting = new LedSetting();
                // The raw function code is mapped through LedFunction.getLedFunctionByValue, and
                // the result is stored unchanged.
                int functionCode = ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1);
                LedFunction function = LedFunction.getLedFunctionByValue(functionCode);
                ledSetting.setLedFunction(function);
                // The color byte is a bitmask decoded by getLedColors. For example, if bits 0 and
                // 2 are set, the colors are [RED, BLUE].
                List<LedColor> colors = getLedColors(dataBytes[6]);
                ledSetting.setLedColors(colors);
                ledSetting.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                ledSetting.setShotInterval(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                postResult(CmdConstant.GET_LED_SETTING, dataBytes[4], ledSetting);
                outLog("获取led设置参数", ledSetting);
            }
            break;
            case -104: {
                //获取电量显示颜色
                BatteryShowColor batteryShowColor = new BatteryShowColor();
                // Three separate color bytes describe the high, balance and low battery levels,
                // and each is decoded with the same bitmask rule. The time and interval follow at
                // indices 8 and 9.
                batteryShowColor.setLevelHigh(getLedColors(dataBytes[5]));
                batteryShowColor.setLevelBalance(getLedColors(dataBytes[6]));
                batteryShowColor.setLevelLow(getLedColors(dataBytes[7]));
                batteryShowColor.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                batteryShowColor.setShotInterval(ByteDataConvertUtil.bytesToInt(dataBytes, 9, 1));
                outLog("获取电量提醒", batteryShowColor);
                postResult(CmdConstant.GET_BATTERY_SHOW_COLOR, dataBytes[4], batteryShowColor);
            }
            break;
            case -103:
                //设置电量显示颜色
                outLog("设置电量显示颜色参数");
                postResult(CmdConstant.SET_BATTERY_SHOW_COLOR, dataBytes[4]);
                break;
            case -101: {
                //设置震动参数
                outLog("设置震动参数");
                postResult(CmdConstant.SET_VIBRATE_PARAMS, dataBytes[4]);
            }
            break;
            case -102: {
                //获取震动参数
                VibrateParams vibrateParams = new VibrateParams();
                // The LedFunction mapping is reused for the vibration mode byte at index 5. Time,
                // interval and strength follow at indices 6–8.
                LedFunction ledFunction = LedFunction.getLedFunctionByValue(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1));
                vibrateParams.setLedFunction(ledFunction);
                vibrateParams.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                vibrateParams.setShotInterval(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                vibrateParams.setVibrateStrength(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                outLog("获取震动参数", vibrateParams);
                postResult(CmdConstant.GET_VIBRATE_PARAMS, dataBytes[4], vibrateParams);

            }
            break;
            case -100: {
                //获取led自定义
                outLog("获取led自定义设置");
                LedCustomSetting ledSetting = new LedCustomSetting();
                // This layout has no function byte, so the colors start at index 5. The time and
                // interval follow at 6 and 7, and byte 8 holds the level bits.
                List<LedColor> colors = getLedColors(dataBytes[5]);
                ledSetting.setLedColors(colors);
                ledSetting.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                ledSetting.setShotInterval(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                // The list always has three entries, so its position, not its length, shows which
                // level each bit controls.
                ledSetting.setLedStatusEnums(getLedStatus(dataBytes[8]));
                postResult(CmdConstant.GET_LED_CUSTOM_SETTING, dataBytes[4], ledSetting);
            }
            break;
            case -99:
                //设置led自定义
                outLog("设置led自定义设置");
                postResult(CmdConstant.SET_LED_CUSTOM_SETTING, dataBytes[4]);
                break;
            case -98: {
                //获取自定义震动
                outLog("获取自定义震动参数");
                VibrateCustomSetting vibrateCustomSetting = new VibrateCustomSetting();
                // With no mode byte, these three fields sit one index earlier than the matching
                // fields in the -102 reply.
                vibrateCustomSetting.setTime(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1));
                vibrateCustomSetting.setShotInterval(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                vibrateCustomSetting.setVibrateStrength(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                postResult(CmdConstant.GET_VIBRATE_MODE_CUSTOM_PARAMS, dataBytes[4], vibrateCustomSetting);
            }
            break;
            case -97:
                //设置自定义震动
                outLog("设置自定义震动参数");
                postResult(CmdConstant.SET_VIBRATE_MODE_CUSTOM_PARAMS, dataBytes[4]);
                break;
            case -118: {
                outLog("获取生理周期");
                Physiological physiological = new Physiological();
                physiological.setEnable(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1);
                physiological.setCycleDays(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                physiological.setMenstruationDay(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                // The year takes two bytes, 8 and 9, so the month and day move to indices 10 and
                // 11. The fields that follow fill up to index 14.
                physiological.setLastYear(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 2));
                physiological.setLastMonth(ByteDataConvertUtil.bytesToInt(dataBytes, 10, 1));
                physiological.setLastDay(ByteDataConvertUtil.bytesToInt(dataBytes, 11, 1));
                physiological.setStartMenstruationDay(ByteDataConvertUtil.bytesToInt(dataBytes, 12, 1));
                physiological.setRemindHour(ByteDataConvertUtil.bytesToInt(dataBytes, 13, 1));
                physiological.setRemindMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 14, 1));
                postResult(CmdConstant.GET_PHYSIOLOGICAL, dataBytes[4], physiological);
            }
            break;
            case -117:
                outLog("设置生理周期");
                postResult(CmdConstant.SET_PHYSIOLOGICAL, dataBytes[4]);
                break;
            case -116: {
                //洗手提醒
                HandWashingReminder handWashingReminder = new HandWashingReminder();
                // The flag is followed by the reminder time, the target and the cycle at indices
                // 6–9.
                handWashingReminder.setOpen(ByteDataConvertUtil.bytesToInt(dataBytes, 5, 1) == 1);
                handWashingReminder.setHour(ByteDataConvertUtil.bytesToInt(dataBytes, 6, 1));
                handWashingReminder.setMinute(ByteDataConvertUtil.bytesToInt(dataBytes, 7, 1));
                handWashingReminder.setTarget(ByteDataConvertUtil.bytesToInt(dataBytes, 8, 1));
                handWashingReminder.setCycle(ByteDataConvertUtil.bytesToInt(dataBytes, 9, 1));
                outLog("获取洗手提醒" + handWashingReminder.toString());
                postResult(CmdConstant.GET_WASH_HAND_REMIND, dataBytes[4], handWashingReminder);
            }
            break;
            case -115:
                outLog("设置洗手提醒");
                postResult(CmdConstant.SET_WASH_HAND_REMIND, dataBytes[4]);
                break;
            // An unmatched code is only logged; no result is posted, so no listener hears about
            // this frame.
            default:
                outLog("设备提醒未解析的code编码" + code);
        }
    }


    /**
     * Maps bits 0–3 to RED, GREEN, BLUE and WHITE, in that order, and ignores the higher bits. A
     * byte with none of these bits set gives an empty list. A byte with bits 0, 1 and 3 set gives
     * [RED, GREEN, WHITE]. Each call returns a new list.
     */
    private List<LedColor> getLedColors(byte data) {
        List<LedColor> ledColors = new ArrayList<>();
        if (ByteDataConvertUtil.getBit(data, 0) == 1) {
            //红色
            ledColors.add(LedColor.RED);
        }
        if (ByteDataConvertUtil.getBit(data, 1) == 1) {
            //绿色
            ledColors.add(LedColor.GREEN);
        }
        if (ByteDataConvertUtil.getBit(data, 2) == 1) {
            //蓝色
            ledColors.add(LedColor.BLUE);
        }
        if (ByteDataConvertUtil.getBit(data, 3) == 1) {
            //白色
            ledColors.add(LedColor.WHITE);
        }
        return ledColors;
    }

    /**
     * Always returns three entries, one each for bits 0, 1 and 2. A set bit gives LOW, MIDDLE or
     * HIGH for its position, and a clear bit gives OFF. For example, if only bit 1 is set, the
     * result is [OFF, MIDDLE, OFF]. Bits 3 and above are not read.
     */
    private List<LedStatusEnum> getLedStatus(byte data) {
        List<LedStatusEnum> ledStatuses = new ArrayList<>();
        if (ByteDataConvertUtil.getBit(data, 0) == 1) {
            ledStatuses.add(LedStatusEnum.LOW);
        } else {
            ledStatuses.add(LedStatusEnum.OFF);
        }
        if (ByteDataConvertUtil.getBit(data, 1) == 1) {
            ledStatuses.add(LedStatusEnum.MIDDLE);
        } else {
            ledStatuses.add(LedStatusEnum.OFF);
        }
        if (ByteDataConvertUtil.getBit(data, 2) == 1) {
            ledStatuses.add(LedStatusEnum.HIGH);
        } else {
            ledStatuses.add(LedStatusEnum.OFF);
        }
        return ledStatuses;
    }
}
