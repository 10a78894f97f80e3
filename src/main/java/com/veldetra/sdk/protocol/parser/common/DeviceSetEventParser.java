/*
 * Decodes replies to device settings commands by switching on the signed command byte and reading
 * fixed offsets with ByteDataConvertUtil. Most branches pass a CmdConstant code and the byte at
 * index 4 to postResult. Set replies carry nothing more. Get replies also carry a value decoded
 * from index 5 onward, and one-byte flags are turned into enums or booleans. The custom dial size
 * reply is also saved as JSON in SDKLocalData before it is posted. The Bluetooth switch query goes
 * to BtStatusPoster instead.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.bean.CustomDail;
import com.veldetra.sdk.bean.CustomDailSizeInfo;
import com.veldetra.sdk.bean.ExerciseMode;
import com.veldetra.sdk.bean.PersonInfo;
import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.bean.constans.DisplayLocationEnum;
import com.veldetra.sdk.bean.constans.DisplayTypeEnum;
import com.veldetra.sdk.bean.constans.ExerciseStateEnum;
import com.veldetra.sdk.bean.constans.ExerciseTypeEnum;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.MetricEnum;
import com.veldetra.sdk.bean.constans.ShowStyleEnum;
import com.veldetra.sdk.bean.constans.TimeSyEnum;
import com.veldetra.sdk.bean.constans.WearStyleEnum;
import com.veldetra.sdk.bean.constans.WeatherEnum;
import com.veldetra.sdk.callback.impl.poster.BtStatusPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.GsonUtil;

public class DeviceSetEventParser extends BaseEventParser {

    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);
        switch (cmdID) {
            case -128: //获取个人资料
                // Age and sex are single bytes at 5 and 6. Height and weight are two-byte fields
                // at 7 and 9, divided by 10 with integer truncation, so a raw 1755 becomes 175.
                int age = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                int sex = ByteDataConvertUtil.bytesToInt(values, 6, 1);//1
                int height = ByteDataConvertUtil.bytesToInt(values, 7, 2) / 10; //2
                int weight = ByteDataConvertUtil.bytesToInt(values, 9, 2) / 10; //2
                PersonInfo personInfo = new PersonInfo(age, sex, height, weight);
                outLog("获取个人资料 = " + personInfo.toString());
                postResult(CmdConstant.GET_PERSON_INFO, values[4], personInfo);
                break;

            case -127: //设置个人资料
                outLog("设置个人资料");
                postResult(CmdConstant.SET_PERSON_INFO, values[4]);
                break;

            case -126: //获取时间制式
                int timeSy = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                outLog("获取时间制式 = " + timeSy);
                // Zero selects the 24-hour format; any other value, not just 1, maps to 12-hour.
                postResult(CmdConstant.GET_TIME_SY, values[4], (timeSy == 0) ? TimeSyEnum.TIME_SY_24 : TimeSyEnum.TIME_SY_12);
                break;

            case -125: //设置时间制式
                outLog("设置时间制式");
                postResult(CmdConstant.SET_TIME_SY, values[4]);
                break;

            case -124: //获取公英制
                int unitSy = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                outLog("获取公英制 = " + unitSy);
                // Zero maps to metric and every other value to imperial.
                postResult(CmdConstant.GET_UNIT_SY, values[4], (unitSy == 0) ? MetricEnum.METRIC : MetricEnum.IMPERIAL);
                break;

            case -123: //设置公英制
                outLog("设置公英制");
                postResult(CmdConstant.SET_UNIT_SY, values[4]);
                break;

            // Both the plain weather reply and the one with an update time post under the same
            // SET_WEATHER constant, so listeners receive them alike.
            case -121: //设置天气
            case -61: //设置天气(带更新时间)
                outLog("设置天气");
                postResult(CmdConstant.SET_WEATHER, values[4]);
                break;

            case (byte) 0x89: //设置拍照模式
                outLog("设备进入拍照模式");
                postResult(CmdConstant.ENTER_TAKE_PHOTO, values[4]);
                break;


            case -117: //寻找手环
                outLog("寻找手环");
                postResult(CmdConstant.FIND_DEVICE, values[4]);
                break;

            case -116: //获得抬腕亮屏
                outLog("获取抬腕亮屏");

                int lightScreen = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                // Only a value of exactly 1 counts as enabled; 0 or any other byte posts false.
                postResult(CmdConstant.GET_RAISE_BRIGHT_SCREEN, values[4], lightScreen == 1);
                break;

            case -115: //设置抬腕亮屏
                outLog("设置抬腕亮屏");
                postResult(CmdConstant.SET_RAISE_BRIGHT_SCREEN, values[4]);
                break;

            case -114: //获取屏幕亮度
                int brightness = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                outLog("获取屏幕亮度 = " + brightness);
                postResult(CmdConstant.GET_SCREEN_BRIGHT, values[4], brightness);
                break;

            case -113: //设置屏幕亮度
                outLog("设置屏幕亮度");
                postResult(CmdConstant.SET_SCREEN_BRIGHT, values[4]);
                break;

            case -112: //获取本地表盘
                outLog("获取本地表盘");
                int skinId = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                postResult(CmdConstant.GET_LOCAL_DAIL, values[4], skinId);
                break;

            case -111: //设置本地表盘
                outLog("设置本地表盘");
                postResult(CmdConstant.SET_LOCAL_DAIL, values[4]);
                break;

            case (byte) 0x92: //获取智能闹钟
                SmartClock clock = new SmartClock();
                // Byte 5 is the alarm id, byte 6 packs the repeat days and the on/off flag, and
                // bytes 7 and 8 are hour and minute.
                clock.setId(ByteDataConvertUtil.bytesToInt(values, 5, 1));
                //需要转码的字节
                byte bt = values[6];
                boolean[] weeks = new boolean[7];
                //记录星期
                for (int i = 0; i < weeks.length; i++) {
                    // The same index, 7 - i, is passed as both bounds. So weeks[0] takes position
                    // 7 and weeks[6] position 1, while position 0 is read separately below as the
                    // on/off flag.
                    weeks[i] = ByteDataConvertUtil.getBitByByte(bt, weeks.length - i, weeks.length - i) == 1;
                }
                clock.setRepeats(weeks);
                //记录开关状态
                clock.setOpen(ByteDataConvertUtil.getBitByByte(bt, 0, 0) == 1);
                int hour = ByteDataConvertUtil.bytesToInt(values, 7, 1);       //1
                int min = ByteDataConvertUtil.bytesToInt(values, 8, 1);        //1
                clock.setHour(hour);
                clock.setMinute(min);
                outLog("获取闹钟：" + clock.toString());
                postResult(CmdConstant.GET_SMART_CLOCK, values[4], clock);
                break;

            case (byte) 0x93: //设置智能闹钟
                outLog("设置闹钟 = ");
                postResult(CmdConstant.SET_SMART_CLOCK, values[4]);
                break;

            case (byte) 0x94: //获取设备语言
                int language = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                outLog("获取设置语言 = " + language);
                postResult(CmdConstant.GET_DEVICE_LANGUAGE, values[4], LanguageEnum.getLanguageByValue(language));
                break;


            case (byte) 0x95: //设置设备语言
                outLog("设置设备语言");
                postResult(CmdConstant.SET_DEVICE_LANGUAGE, values[4]);
                break;

            case (byte) 0x96: //获取目标步数
                // The step goal is the only four-byte field in this parser, spanning indexes 5 to
                // 8.
                int targetStep = ByteDataConvertUtil.bytesToInt(values, 5, 4);//4
                outLog("获取目标步数 = " + targetStep);
                postResult(CmdConstant.GET_TARGET, values[4], targetStep);
                break;

            case (byte) 0x97: //设置目标步数
                outLog("设置目标步数");
                postResult(CmdConstant.SET_TARGET, values[4]);
                break;

            case (byte) 0x98: //获取显示方式
                int showStyle = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                outLog("获取显示方式");
                // Zero posts the horizontal style; any other value posts vertical.
                postResult(CmdConstant.GET_SHOW_STYLE, values[4], showStyle == 0 ? ShowStyleEnum.SHOW_STYLE_HOR : ShowStyleEnum.SHOW_STYLE_VER);
                break;

            case (byte) 0x99: //设置显示方式
                outLog("设置显示方式");
                postResult(CmdConstant.SET_SHOW_STYLE, values[4]);
                break;

            case (byte) 0x9A: //获取佩戴方式
                int wearStyle = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                outLog("获取佩戴方式");
                // Zero means left hand and every other value right hand.
                postResult(CmdConstant.GET_WEAR_STYLE, values[4], wearStyle == 0 ? WearStyleEnum.HAND_LEFT : WearStyleEnum.HAND_RIGHT);
                break;

            case (byte) 0x9B: //设置佩戴方式
                outLog("设置佩戴方式");
                postResult(CmdConstant.SET_WEAR_STYLE, values[4]);
                break;


            case (byte) 0x9D: //设置单次测量
                outLog("设置单次测量");
                postResult(CmdConstant.SET_SINGLE_MEASURE, values[4]);
                break;


            case (byte) 0x9E: //获取锻炼模式
                outLog("获取锻炼模式");
                ExerciseMode mode = new ExerciseMode();
                // 0-->退出运动模式
                if (values[4] == 0) {
                    mode.setType(ExerciseTypeEnum.TYPE_RUN);
                    mode.setState(ExerciseStateEnum.STATE_EXIT);
                } else {
                    // 短数据包只带状态，类型固定为跑步
                    if (values.length < 7) {
                        int status = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                        mode.setType(ExerciseTypeEnum.TYPE_RUN);
                        mode.setState(ExerciseStateEnum.getExerciseStateByValue(status));
                    } else {
                        int type = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                        int state = ByteDataConvertUtil.bytesToInt(values, 6, 1);
                        mode.setType(ExerciseTypeEnum.getExerciseTypeByValue(type));
                        mode.setState(ExerciseStateEnum.getExerciseStateByValue(state));
                    }
                }
                // The second argument is a constant 1 here, whatever byte 4 held, including the
                // exit case.
                postResult(CmdConstant.GET_EXERCISE_MODE, (byte) 1, mode);
                break;

            case (byte) 0x9F: //设置锻炼模式
                outLog("设置锻炼模式");
                postResult(CmdConstant.SET_EXERCISE_MODE, values[4]);
                break;

            // Although this is a query, only byte 4 is posted; no payload is decoded.
            case -96: //获取设备运动状态
                outLog("获取设备运动状态");
                postResult(CmdConstant.GET_DEVICE_SPORT_STATUS, values[4]);
                break;

            case -95: //设置设备模式
                outLog("设置设备模式");
                postResult(CmdConstant.SET_DEVICE_MODE, values[4]);
                break;

            case -94: //获取时区
                // The time zone is one byte passed through as an int without further conversion.
                int timeZone = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                outLog("获取时区,timeZone = " + timeZone);
                postResult(CmdConstant.GET_TIME_ZONE, values[4], timeZone);
                break;

            case -93: //设置时区
                outLog("设置时区");
                postResult(CmdConstant.SET_TIME_ZONE, values[4]);
                break;

            case -91: //设置手机类型
                outLog("设置手机类型");
                postResult(CmdConstant.SET_PHONE_TYPE, values[4]);
                break;

            case -89: //设置播放状态
                outLog("设置播放状态");
                postResult(CmdConstant.SET_PLAY_STATE, values[4]);
                break;

            case -88: //获取天气单位
                int weatherUnit = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                outLog("获取天气单位");
                // Zero maps to Celsius; any other byte maps to Fahrenheit.
                postResult(CmdConstant.GET_WEATHER_UNIT, values[4], weatherUnit == 0 ? WeatherEnum.CELSIUS
                        : WeatherEnum.FAHRENHEIT);
                break;

            case -87: //设置天气单位
                outLog("设置天气单位");
                postResult(CmdConstant.SET_WEATHER_UNIT, values[4]);
                break;

            case -85: //设置实时上报标志
                outLog("设置实时上报标志");
                postResult(CmdConstant.SET_REPORT_FLAG, values[4]);
                break;

            case -84: //获取自定义表盘
                // Font color is a three-byte value at 5 to 7. Position and the top and bottom time
                // display types are single bytes at 8, 9 and 10, each mapped through its enum
                // lookup.
                int fontColor = ByteDataConvertUtil.bytesToInt(values, 5, 3);//3
                int showLocation = ByteDataConvertUtil.bytesToInt(values, 8, 1);//1
                int timeTop = ByteDataConvertUtil.bytesToInt(values, 9, 1);//1
                int timeBottom = ByteDataConvertUtil.bytesToInt(values, 10, 1);//1

                CustomDail customDail = new CustomDail();
                customDail.setFontColor(fontColor);
                customDail.setPosition(DisplayLocationEnum.getDisplayLocationByValue(showLocation));
                customDail.setTimeTop(DisplayTypeEnum.getDisplayTypeByValue(timeTop));
                customDail.setTimeBottom(DisplayTypeEnum.getDisplayTypeByValue(timeBottom));
                outLog("获取自定义表盘 = " + customDail.toString());

                postResult(CmdConstant.GET_CUSTOM_DAIL, values[4], customDail);
                break;

            case -83: //设置自定义表盘
                outLog("设置自定义表盘");

                postResult(CmdConstant.SET_CUSTOM_DAIL, values[4]);
                break;


            case -81: //设置电话状态
                outLog("设置电话状态");

                postResult(CmdConstant.SET_PHONE_STATE, values[4]);
                break;

            case -80: //获取自定义表盘尺寸信息
                // Four two-byte fields at 5, 7, 9 and 11 give screen width and height, then
                // thumbnail width and height, so the reply must be at least 13 bytes long.
                int screenWidth = ByteDataConvertUtil.bytesToInt(values, 5, 2);//2
                int screenHeight = ByteDataConvertUtil.bytesToInt(values, 7, 2);//2
                int thumbWidth = ByteDataConvertUtil.bytesToInt(values, 9, 2);//2
                int thumbHeight = ByteDataConvertUtil.bytesToInt(values, 11, 2);//2
                CustomDailSizeInfo customDailSizeInfo = new CustomDailSizeInfo(screenWidth,
                        screenHeight, thumbWidth, thumbHeight);
                outLog("获取自定义表盘尺寸 = " + customDailSizeInfo.toString());

                // The size is cached as JSON in SDKLocalData before posting, so the stored copy
                // already exists when listeners receive the result.
                SDKLocalData.getInstance().setCustomDailSizeInfo(GsonUtil.toJsonString(customDailSizeInfo));

                postResult(CmdConstant.GET_CUSTOM_DAIL_SIZE, values[4], customDailSizeInfo);
                break;


            case -78: //获取亮屏时间
                // The screen-on duration is a single raw byte, posted unchanged.
                int brighter = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                postResult(CmdConstant.GET_SCREEN_TIME, values[4], brighter);
                outLog("获取亮屏时间 = " + brighter);
                break;

            case -77: //设置亮屏时间
                outLog("设置亮屏时间");

                postResult(CmdConstant.SET_SCREEN_TIME, values[4]);
                break;

            case -76: //获取24小时心率监测
                int hrMonitor = ByteDataConvertUtil.bytesToInt(values, 5, 1);//1
                // Monitoring counts as on only when the byte is exactly 1.
                postResult(CmdConstant.GET_24_HOUR_HR_MONITOR, values[4], hrMonitor == 1);
                outLog("获取24小时心率监测 = " + hrMonitor);
                break;

            case -75: //设置24小时心率监测
                outLog("设置24小时心率监测");
                postResult(CmdConstant.SET_24_HOUR_HR_MONITOR, values[4]);
                break;

            case -73: //设置设备进入或退出拍照模式
                outLog("设置设备进入或退出拍照模式");
                postResult(CmdConstant.ENTER_OR_EXIT_CAMERA, values[4]);
                break;


            case -71: //设置uuid
                outLog("设置uuid");
                postResult(CmdConstant.SET_UUID, values[4]);
                break;

            case -70: //查询BT连接开关状态
                outLog("查询BT连接开关状态");

                // This branch skips postResult. It reads index 5 rather than 4 and pushes a
                // boolean to BtStatusPoster, true only when that byte is 1.
                EventPoster.from(BtStatusPoster.class).onStatusChanged(values[5] == 1);
                break;

            case -69: //同步运动信息到设备
                outLog("同步运动信息到设备");
                postResult(CmdConstant.SYNC_SPORT_DATA_TO_DEVICE, values[4]);
                break;

            case -67: //清除所有数据
                outLog("清除所有数据");

                postResult(CmdConstant.SET_CLEAR_ALL_DATA, values[4]);
                break;

            case -65: //绑定设备回调
                outLog("绑定设备回调");

                postResult(CmdConstant.SET_BIND_DEVICE, values[4]);
                break;

            case -63: //解绑回调
                outLog("解绑回调");

                postResult(CmdConstant.SET_UNBIND_DEVICE, values[4]);
                break;
            default:
                // Unknown command ids are only logged; no result is posted for them.
                outLog("设备设置未解析的code编码" + cmdID);
        }

    }


}
