/*
 * Turns a packed sleep bitmap into totals, a per-slot state array and run-length segments. Each
 * byte packs four two-bit states for consecutive slots of a 1440-slot array. parseToData unpacks
 * them and finds the span from the first state 1 or 2 to the last non-3 state after it. It counts
 * state 1 as light, state 2 as deep and the rest of the span as awake, then trims and encodes that
 * span.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.BuildConfig;
import com.veldetra.sdk.bean.SleepData;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SleepDataParser extends DataParser<SleepData> {

    public SleepDataParser(boolean isCMD) {
        super(CmdConstant.SYNC_SLEEP, isCMD);
    }

    public SleepDataParser(boolean isCMD, int day) {
        super(CmdConstant.SYNC_SLEEP, isCMD, day);
    }

    @Override
    public SleepData parseToData(byte[] datas) {
        int[] details = new int[24 * 60];
        // At most 360 bytes are used, because four slots per byte fill the 1440 entries; slots
        // with no byte behind them stay 0.
        int len = Math.min(datas.length, details.length / 4);
        for (int i = 0; i < len; i++) {
            byte value = datas[i];
            details[i * 4] = ByteDataConvertUtil.getBitByByte(value, 0, 1);
            details[i * 4 + 1] = ByteDataConvertUtil.getBitByByte(value, 2, 3);
            details[i * 4 + 2] = ByteDataConvertUtil.getBitByByte(value, 4, 5);
            details[i * 4 + 3] = ByteDataConvertUtil.getBitByByte(value, 6, 7);
        }
        int start = -1, end = -1, light = 0, deep = 0, awake = 0;
        boolean isCheckAwake = false;
        for (int i = 0; i < details.length; i++) {
            int state = details[i];
            if (state == 3) {
                continue;
            }

            // Leading 0 states are skipped until the first 1 or 2, so start always lands on an
            // index holding 1 or 2, and end is set in that same step.
            if (!isCheckAwake) {    // 第一次出现状态1、2的位置开始算清醒状态
                if (state == 1 || state == 2) {
                    isCheckAwake = true;
                } else {
                    continue;
                }
            }

            if (start == -1) { // 先默认从第一次检查到状态1、2的位置开始
                start = i;
            }
            switch (state) {
                case 0:
                    end = i;
                    break;
                case 1:
                    light++;
                    end = i;
                    break;
                case 2:
                    deep++;
                    end = i;
                    break;
                default:
                    break;
            }
        }
        if (end != -1 || start != -1) { // 如果出现过状态1、2
            // Awake is the span length minus light and deep, so it counts the 0 and 3 slots inside
            // the span; a span of 100..109 with light 4 and deep 3 gives 10 - 7 = 3.
            awake += end - start - light - deep + 1; // 总长度 = 清醒 + 浅睡 + 深睡，清醒 = 总长度 - 浅睡 - 深睡
        }
        if (BuildConfig.DEBUG) {
            LogUtil.d("BaseMultiPackParser: 调试睡眠数据，startIndex = " + start + "，endIndex = " + end + "，light = " + light + "，deep = " + deep + "，awake = " + awake);
        }
        SleepData data = new SleepData();
        data.setDeep(deep);
        data.setLight(light);
        data.setAwake(awake);
        if (end != -1 && start != -1) {
            int[] temp = new int[end - start + 1];
            System.arraycopy(details, start, temp, 0, temp.length);
            for (int i = 0; i < temp.length; i++) {
                // State 3 slots inside the span are reported as 0 in both the details and the
                // items.
                if (temp[i] == 3) {
                    temp[i] = 0;
                }
            }
            data.setDetails(temp);
            // Index 0 maps to 720, so start index 800 becomes (800 + 720) % 1440 = 80.
            data.setStartTime((start + 12 * 60) % 1440);
            data.setEndTime((end + 12 * 60) % 1440);
            int lastV = temp[0], time = 0;
            List<SleepData.Item> items = new ArrayList<>();
            int count = temp.length;
            // Run-length encodes temp, so [1,1,2,0,0] gives the items (1,2), (2,1) and (0,2); the
            // last run is flushed on the final index.
            for (int i = 0; i < count; i++) {
                int v = temp[i];
                if (v == lastV) {
                    time++;
                } else {
                    SleepData.Item item = new SleepData.Item();
                    item.setState(lastV);
                    item.setTime(time);
                    items.add(item);
                    lastV = v;
                    time = 1;
                }
                if (i == count - 1) {
                    SleepData.Item item = new SleepData.Item();
                    item.setState(lastV);
                    item.setTime(time);
                    items.add(item);
                }
            }
            data.setItems(items);
            LogUtil.d("BaseMultiPackParser: 解析睡眠数据，data.toString() = " + data.toString());
        }
        data.setDay(day);
        return data;
    }
}
