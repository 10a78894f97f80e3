/*
 * Reads a fixed-offset sport record into SportData and posts it under SYNC_SPORT, or posts null
 * when the result is empty. parseSport takes the start date-time from the first eight bytes and
 * summary values from bytes 8 to 15. It then takes the end date-time from bytes 16 to 23, and
 * calories and distance from bytes 24 to 31. Each time is stored both as separate field values and
 * as epoch milliseconds.
 */
package com.veldetra.sdk.util.parser.version.v1;

import com.veldetra.sdk.bean.SportData;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.imp.IMultiPackParser;

import java.util.Calendar;

/**
 * Description : 解析运动数据
 */
public class SportDataParser implements IMultiPackParser {

    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {
        if (result.isEmpty()) {
            EventPoster.from(CommonPoster.class)
                    .onResult(CmdConstant.SYNC_SPORT, (byte) 1, null);
            return;
        }
        parseSport(result.getData());
    }

    public void parseSport(byte[] tempData) {

        // Layout: a 2-byte year at 0, then month at 2, day at 3, hour at 5, minute at 6 and second
        // at 7. The end time repeats this shape 16 bytes later.
        int startYear = ByteDataConvertUtil.bytesToInt(tempData, 0, 2);
        int startMonth = ByteDataConvertUtil.bytesToInt(tempData, 2, 1);
        int startDay = ByteDataConvertUtil.bytesToInt(tempData, 3, 1);
        int startHour = ByteDataConvertUtil.bytesToInt(tempData, 5, 1);
        int startMinute = ByteDataConvertUtil.bytesToInt(tempData, 6, 1);
        int startSecond = ByteDataConvertUtil.bytesToInt(tempData, 7, 1);
        int endYear = ByteDataConvertUtil.bytesToInt(tempData, 16, 2);
        int endMonth = ByteDataConvertUtil.bytesToInt(tempData, 18, 1);
        int endDay = ByteDataConvertUtil.bytesToInt(tempData, 19, 1);
        int endHour = ByteDataConvertUtil.bytesToInt(tempData, 21, 1);
        int endMinute = ByteDataConvertUtil.bytesToInt(tempData, 22, 1);
        int endSecond = ByteDataConvertUtil.bytesToInt(tempData, 23, 1);
        // Type is at byte 8, average heart rate at 9, a 2-byte duration at 10 and a 4-byte step
        // count at 12.
        int sportType = ByteDataConvertUtil.bytesToInt(tempData, 8, 1);
        int sportHR = ByteDataConvertUtil.bytesToInt(tempData, 9, 1);
        int sportTime = ByteDataConvertUtil.bytesToInt(tempData, 10, 2);
        int sportStep = ByteDataConvertUtil.bytesToInt(tempData, 12, 4);
        // Calories and distance are 4 bytes each, at 24 and 28.
        int sportCalories = ByteDataConvertUtil.bytesToInt(tempData, 24, 4);
        int sportDistance = ByteDataConvertUtil.bytesToInt(tempData, 28, 4);

        SportData data = new SportData();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so the one-based month byte is reduced by 1.
        // SportData.Time keeps the raw month.
        calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);
        data.setStartDateTime(new SportData.Time(startYear, startMonth, startDay, startHour, startMinute, startSecond));
        data.setStartDate(calendar.getTime().getTime()); // 开始时间

        // The end time reuses the same Calendar and overwrites year through second.
        calendar.set(endYear, endMonth - 1, endDay, endHour, endMinute, endSecond);
        data.setEndDate(calendar.getTime().getTime()); // 结束时间

        data.setEndDateTime(new SportData.Time(endYear, endMonth, endDay, endHour, endMinute, endSecond));
        data.setSportType(sportType);
        data.setSportHR(sportHR);// 平均心率
        data.setSportTime(sportTime);// 运动时长
        data.setSportStep(sportStep);// 步数
        data.setSportCalories(sportCalories);// 卡路里
        data.setSportDistance(sportDistance);// 里程

        EventPoster.from(CommonPoster.class)
                .onResult(CmdConstant.SYNC_SPORT, (byte) 1, data);
    }
}
