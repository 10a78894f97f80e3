/*
 * Decodes frames that a device pushes to the phone on its own and hands each result to the
 * matching listener. The command byte chooses the frame type. Fields are then read at fixed
 * offsets of the whole frame, and the decoded value goes to the poster class fetched with
 * EventPoster.from. Measurement frames add a second choice on byte 5 for the measured quantity,
 * and they turn the status byte into a progress code of 0, 1 or 2. The shared intToFloat helper
 * scales raw integers to one decimal place for blood sugar and body temperature.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.bean.RealData;
import com.veldetra.sdk.bean.SportInteraction;
import com.veldetra.sdk.bean.constans.ExerciseStateEnum;
import com.veldetra.sdk.callback.impl.poster.BloodSugarPoster;
import com.veldetra.sdk.callback.impl.poster.BodyTemperaturePoster;
import com.veldetra.sdk.callback.impl.poster.BtStatusPoster;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.impl.poster.KeyEventPoster;
import com.veldetra.sdk.callback.impl.poster.MeasurePoster;
import com.veldetra.sdk.callback.impl.poster.MusicEventPoster;
import com.veldetra.sdk.callback.impl.poster.RealDataPoster;
import com.veldetra.sdk.callback.impl.poster.RealHeartRatePoster;
import com.veldetra.sdk.callback.impl.poster.SportInteractionPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.math.BigDecimal;

/**
 * Describe: 设备主动向手机上报的数据。
 */
public class DeviceReportEventParser extends BaseEventParser {

    /**
     * Entry point for each device-initiated frame, with cmdID as the signed command byte and
     * values as the whole frame. Case labels are signed bytes, so -128 matches 0x80. Each case
     * handles one command and then breaks. Unknown commands are only logged.
     */
    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        // Runs before the switch for every command, so the base handling happens even for commands
        // this class does not decode.
        super.handEventBytes(cmdID, values);
        switch (cmdID) {
            // 上报实时步数
            case -128:
                // Step, distance and calories take bytes 5–12 in order, low byte first. For
                // example, bytes 5–8 of 0x10, 0x27, 0, 0 give a step count of 0x2710 = 10000.
                int step = ByteDataConvertUtil.bytesToInt(values, 5, 4);
                int distance = ByteDataConvertUtil.bytesToInt(values, 9, 2);
                int calories = ByteDataConvertUtil.bytesToInt(values, 11, 2);
                outLog("上报实时步数，step = " + step + ",distance = " + distance + ",calories = " + calories);
                RealData data = new RealData(step, distance, calories);
                EventPoster.from(RealDataPoster.class).onData(data);
                break;
            // 上报实时心率
            case -126:
                int hr = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                outLog("上报实时心率，hr = " + hr);
                EventPoster.from(RealHeartRatePoster.class).onData(hr);
                break;
            // 上报单次测量结果
            case -124:
                outLog("上报单次测量结果");
                // Byte 4 is the measurement status and byte 5 the measured quantity. Every branch
                // below maps status 1 to progress code 0 (measuring), status 2 to 1 (done) and any
                // other status to 2 (error).
                byte status = values[4];
                // Max and min are read from bytes 6 and 7 before the type is known. The
                // temperature case ignores them and reads the same two bytes as one value.
                int max = ByteDataConvertUtil.bytesToInt(values, 6, 1);
                int min = ByteDataConvertUtil.bytesToInt(values, 7, 1);
                // Types 0–4 report the raw max and min bytes through MeasurePoster unchanged. A
                // type byte above 6 reaches the empty default and posts nothing.
                switch (values[5]) {
                    case 0:
                        if (status == 1) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_HR, (byte) 0, max, min);
                            outLog("心率正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_HR, (byte) 1, max, min);
                            outLog("心率测量完成");
                        } else {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_HR, (byte) 2, max, min);
                            outLog("心率测量出错");
                        }
                        break;
                    case 1:
                        if (status == 1) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_BP, (byte) 0, max, min);
                            outLog("血压正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_BP, (byte) 1, max, min);
                            outLog("血压测量完成");
                        } else {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_BP, (byte) 2, max, min);
                            outLog("血压测量出错");
                        }
                        break;
                    case 2:
                        if (status == 1) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_OXYGEN, (byte) 0, max, min);
                            outLog("血氧正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_OXYGEN, (byte) 1, max, min);
                            outLog("血氧测量完成");
                        } else {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_OXYGEN, (byte) 2, max, min);
                            outLog("血氧测量出错");
                        }
                        break;
                    case 3:
                        if (status == 1) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_ECG, (byte) 0, max, min);
                            outLog("心电正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_ECG, (byte) 1, max, min);
                            outLog("心电测量完成");
                        } else {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_ECG, (byte) 2, max, min);
                            outLog("心电测量出错");
                        }
                        break;
                    case 4:
                        if (status == 1) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_PRESSURE, (byte) 0, max, min);
                            outLog("压力正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_PRESSURE, (byte) 1, max, min);
                            outLog("压力测量完成");
                        } else {
                            EventPoster.from(MeasurePoster.class).onMeasure(CmdConstant.KEY_MEASURE_PRESSURE, (byte) 2, max, min);
                            outLog("压力测量出错");
                        }
                        break;
                    case 5:
                        if (status == 1) {
                            // Blood sugar sends tenths, so intToFloat(max, 10) turns a raw 56 into
                            // 5.6, and min is scaled the same way.
                            EventPoster.from(BloodSugarPoster.class).onMeasure(CmdConstant.KEY_BLOOD_SUGAR, (byte) 0, intToFloat(max, 10), intToFloat(min, 10));
                            outLog("血糖正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(BloodSugarPoster.class).onMeasure(CmdConstant.KEY_BLOOD_SUGAR, (byte) 1, intToFloat(max, 10), intToFloat(min, 10));
                            outLog("血糖测量完成");
                        } else {
                            EventPoster.from(BloodSugarPoster.class).onMeasure(CmdConstant.KEY_BLOOD_SUGAR, (byte) 2, intToFloat(max, 10), intToFloat(min, 10));
                            outLog("血糖测量出错");
                        }
                        break;
                    case 6:
                        // 体温为两字节，低字节在前
                        byte[] temp = {values[6], values[7]};
                        // bytesToInt reads low byte first, so the bytes keep their order. For
                        // example, bytes 6 = 0x7E and 7 = 0x0E give 0x0E7E = 3710, and
                        // intToFloat(3710, 100) gives 37.1.
                        int value = ByteDataConvertUtil.bytesToInt(temp, 0, 2);
                        if (status == 1) {
                            // A temperature reading has a single value, so the same scaled number
                            // is passed as both max and min.
                            EventPoster.from(BodyTemperaturePoster.class).onMeasure(CmdConstant.KEY_BODY_TEMPERATURE, (byte) 0, intToFloat(value, 100), intToFloat(value, 100));
                            outLog("体温正在测量中");
                        } else if (status == 2) {
                            EventPoster.from(BodyTemperaturePoster.class).onMeasure(CmdConstant.KEY_BODY_TEMPERATURE, (byte) 1, intToFloat(value, 100), intToFloat(value, 100));
                            outLog("体温测量完成");
                        } else {
                            EventPoster.from(BodyTemperaturePoster.class).onMeasure(CmdConstant.KEY_BODY_TEMPERATURE, (byte) 2, intToFloat(value, 100), intToFloat(value, 100));
                            outLog("体温测量出错");
                        }
                        break;
                    default:
                }
                break;
            // 单次运动模式（结束）
            case -122:
                outLog("上报单次锻炼模式结束");
                // Byte 5 carries the exercise state, which is turned into an enum before any key
                // event is posted.
                int exerciseState = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                ExerciseStateEnum exerciseStateEnum = ExerciseStateEnum.getExerciseStateByValue(exerciseState);
                // getExerciseStateByValue returns null for unlisted values; such states are
                // ignored. The key codes 20–23 are not in state order: exit is 20, start 21,
                // resume 22 and pause 23.
                if (null == exerciseStateEnum) break;
                // Each of the four states below posts one key event through KeyEventPoster. A
                // state outside these four falls through the switch and posts nothing.
                switch (exerciseStateEnum) {
                    case STATE_EXIT:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_EXERCISE_STATE_EXIT);
                        break;
                    case STATE_RESUME:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_EXERCISE_STATE_RESUME);
                        break;
                    case STATE_PAUSE:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_EXERCISE_STATE_PAUSE);
                        break;
                    case STATE_START:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_EXERCISE_STATE_START);
                        break;
                }
                break;
            // 找手机
            case -120:
                outLog("找手机");
                // Find-phone, end-find-phone and camera frames carry no payload that is read. Only
                // the command byte matters, and each posts one fixed key code.
                EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_FIND_PHONE);
                break;
            // 结束找手机
            case -119:
                outLog("结束找手机");
                EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_FIND_PHONE_END);
                break;
            // 拍照
            case -118:
                outLog("拍照");
                EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_CAMERA_CONTROL);
                break;
            // 音乐控制
            case -116:
                // Byte 5 is compared as an exact value, so a byte with two of these bits set, such
                // as 0x12, matches no case and posts nothing. The value -16 is the signed form of
                // 0xF0.
                switch (values[5]) {
                    case 16:
                        outLog("音量减");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_DOWN);
                        break;
                    case 32:
                        outLog("音量加");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_UP);
                        break;
                    case 4:
                        outLog("下一首");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_NEXT);
                        break;
                    case 8:
                        outLog("上一首");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_PREV);
                        break;
                    case 1:
                        outLog("播放或暂停");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_PLAY_OR_PAUSE);
                        break;
                    case -16:
                        outLog("进入音乐控制");
                        EventPoster.from(MusicEventPoster.class).onKeyEvent(CmdConstant.KEY_MUSIC_OPEN);
                        break;
                    default:
                }
                break;
            // 接收来电监听设备设置
            case -114:
                outLog("来电控制");
                // Byte 5 values 0 and 1 first post the call-off or call-on key event and then a
                // Bluetooth status of false or true. Any other value, for example 2, posts only a
                // status of false and no key event.
                switch (values[5]) {
                    case 0:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_CALL_OFF);
                        EventPoster.from(BtStatusPoster.class).onStatusChanged(values[5] == 1);
                        break;
                    case 1:
                        EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_CALL_ON);
                        EventPoster.from(BtStatusPoster.class).onStatusChanged(values[5] == 1);
                        break;
                    default:
                        EventPoster.from(BtStatusPoster.class).onStatusChanged(values[5] == 1);
                        break;
                }
                break;
            // 回控示例
            case -108:
                // The raise-to-brighten result passes byte 4 through unchanged as the second
                // argument, and the flag is true only when byte 5 equals 1.
                EventPoster.from(CommonPoster.class).onResult(CmdConstant.GET_RAISE_BRIGHT_SCREEN, values[4], values[5] == 1);
                break;
            // 蓝牙状态变化
            case -102:
                // Only a byte 5 of exactly 1 reports the Bluetooth link as connected. Every other
                // value, 0 included, reports false.
                EventPoster.from(BtStatusPoster.class).onStatusChanged(values[5] == 1);
                break;
            // 运动交互
            case -100:
                // The frame must be exactly 14 bytes, which makes byte 13 the last one read below.
                // Returning here ends the method just as break would, because nothing follows the
                // switch.
                if (values.length != 14) {
                    return;
                }
                // The three fields come from bytes 5–8 and 9–12, each read as four bytes low byte
                // first, and from the single byte 13.
                SportInteraction sportInteraction = new SportInteraction(ByteDataConvertUtil.bytesToInt(values, 5, 4)
                        , ByteDataConvertUtil.bytesToInt(values, 9, 4)
                        , ByteDataConvertUtil.bytesToInt(values, 13, 1));
                EventPoster.from(SportInteractionPoster.class).onData(sportInteraction);
                break;
            default:
                // cmdID is logged as a signed decimal, so an unhandled 0x90 shows up as -112.
                outLog("设备上报未解析的code编码" + cmdID);
                break;
        }

    }


    /**
     * int 转换为floate
     */
    private float intToFloat(int value, int divider) {
        // The quotient is worked out in float and then wrapped in a BigDecimal that holds the
        // float's exact binary value. That value is rounded half-up to one decimal place and
        // turned back into a float. For example, 3712 / 100 gives 37.12, which rounds to 37.1, so
        // temperature keeps only one of its two sent decimals. For 56 / 10, the float just below
        // 5.6 still rounds to 5.6.
        float temp = value;
        temp /= divider;
        BigDecimal bd = new BigDecimal(temp);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
