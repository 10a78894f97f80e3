/*
 * Decodes a packed sleep record into a SleepData summary and posts it under SYNC_SLEEP, or posts
 * null for an empty result. parseSleep unpacks each byte into four state slots of a 1440-slot
 * array. It finds the span from the first light or deep slot to the last valid slot after it,
 * counts light, deep and awake within that span, and splits the span into runs of equal state.
 */
package com.veldetra.sdk.util.parser.version.v1;

import com.veldetra.sdk.BuildConfig;
import com.veldetra.sdk.bean.SleepData;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.imp.IMultiPackParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 解析睡眠数据
 */
public class SleepDataParser implements IMultiPackParser {

    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {
        if (result.isEmpty()) {
            EventPoster.from(CommonPoster.class)
                    .onResult(CmdConstant.SYNC_SLEEP, (byte) 1, null);
            return;
        }
        parseSleep(result.getData());
    }

    public void parseSleep(byte[] tempData) {
        int[] arr = new int[1440];
        // At most 360 bytes are read, four slots each. Slots with no byte to fill them stay at 0.
        int size = Math.min(tempData.length, arr.length / 4);
        for (int i = 0; i < size; i++) {
            byte b = tempData[i];
            // Each byte fills four consecutive slots from the bit pairs 0-1, 2-3, 4-5 and 6-7, in
            // that order.
            arr[i * 4] = ByteDataConvertUtil.getBitByByte(b, 0, 1);//睡眠状态 0：清醒 1：浅睡 2：深睡 3：无效
            arr[i * 4 + 1] = ByteDataConvertUtil.getBitByByte(b, 2, 3);
            arr[i * 4 + 2] = ByteDataConvertUtil.getBitByByte(b, 4, 5);
            arr[i * 4 + 3] = ByteDataConvertUtil.getBitByByte(b, 6, 7);
        }
        int deep = 0, light = 0, awake = 0;
        int startIndex = -1, endIndex = -1;
        boolean isCheckAwake = false;
        // Slots equal to 3 are skipped. Slots of 0 before the first 1 or 2 are skipped too, so the
        // span always starts on light or deep sleep, while later 0 slots extend endIndex.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != 3) {
                if (isCheckAwake) {

                } else {
                    //记录是否已校验
                    if (arr[i] == 1 || arr[i] == 2) {
                        isCheckAwake = true;
                    } else {
                        continue;
                    }
                }
                if (startIndex == -1) {
                    startIndex = i;
                }
                switch (arr[i]) {
                    case 2:
                        deep++;
                        endIndex = i;
                        break;
                    case 1:
                        light++;
                        endIndex = i;
                        break;
                    case 0:
                        endIndex = i;
                        break;
                    default:
                        break;
                }
            }
        }
        if (endIndex != -1 || startIndex != -1) {
            // Awake counts every slot in the span that is neither light nor deep, including 3
            // slots inside it. E.g. span 1, 0, 3, 2 gives light 1, deep 1 and awake 4 - 1 - 1 = 2.
            awake = endIndex - startIndex - light - deep + 1;
        }
        if (BuildConfig.DEBUG) {
            LogUtil.d("BaseMultiPackParser: 调试睡眠数据，startIndex = " + startIndex + "，endIndex = " + endIndex
                    + "，light = " + light + "，deep = " + deep + "，awake = " + awake);
        }
        SleepData data = new SleepData();
        data.setDeep(deep);
        data.setLight(light);
        data.setAwake(awake);
        // With no light or deep slot there is no span, and data is posted with zero counts and no
        // details or times.
        if (endIndex != -1 && startIndex != -1) {
            int[] details = new int[endIndex - startIndex + 1];
            System.arraycopy(arr, startIndex, details, 0, details.length);
            for (int i = 0; i < details.length; i++) {
                // A state of 3 inside the span becomes 0 in details, matching how awake counted
                // it.
                if (details[i] == 3) {
                    details[i] = 0;
                }
            }
            data.setDetails(details);
            // The slot index is shifted by 720 and wrapped at 1440, e.g. index 600 gives 1320 and
            // index 800 gives 80.
            data.setStartTime((startIndex + 12 * 60) % 1440);
            data.setEndTime((endIndex + 12 * 60) % 1440);
            List<SleepData.Item> items = new ArrayList<>();
            int lastCode = details[0];
            int lastCount = 0;
            //按状态切分睡眠
            for (int i = 0, length = details.length; i < length; i++) {
                if (details[i] == lastCode) {
                    lastCount++;
                } else {
                    SleepData.Item item = new SleepData.Item();
                    item.setState(lastCode);
                    item.setTime(lastCount);
                    items.add(item);
                    lastCount = 1;
                    lastCode = details[i];
                }
                if (i == length - 1) {
                    SleepData.Item item = new SleepData.Item();
                    item.setState(lastCode);
                    item.setTime(lastCount);
                    items.add(item);
                }
            }
            data.setItems(items);
            LogUtil.d("BaseMultiPackParser: 解析睡眠数据，data.toString() = " + data.toString());
        }
        EventPoster.from(CommonPoster.class).onResult(CmdConstant.SYNC_SLEEP, (byte) 1, data);
    }
}
