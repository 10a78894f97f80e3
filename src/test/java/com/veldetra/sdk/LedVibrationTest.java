package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.BatteryShowColor;
import com.veldetra.sdk.bean.LedCustomSetting;
import com.veldetra.sdk.bean.LedSetting;
import com.veldetra.sdk.bean.MultiLedSetting;
import com.veldetra.sdk.bean.VibrateCustomSetting;
import com.veldetra.sdk.bean.VibrateParams;
import com.veldetra.sdk.bean.constans.LedColor;
import com.veldetra.sdk.bean.constans.LedFunction;
import com.veldetra.sdk.bean.constans.LedStatusEnum;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** J14: LED, battery colour and vibration settings, set and read back, and the multi-LED setting. */
@RunWith(RobolectricTestRunner.class)
public class LedVibrationTest {

    @Test
    public void ledAndVibrationSettingsReachTheWatchAndTheAnswersReachJs() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        ZySdkModule m = host.module;
        // The values given to these beans come back in the get rows' expected JSON (RED and BLUE,
        // time 10, shotInterval 3 for the LED setting), so a change here must change both the set
        // frame and the read-back JSON.
        LedSetting led = new LedSetting();
        led.setLedColors(List.of(LedColor.RED, LedColor.BLUE));
        led.setTime(10);
        led.setShotInterval(3);
        BatteryShowColor battery = new BatteryShowColor();
        battery.setLevelHigh(List.of(LedColor.RED));
        battery.setLevelBalance(List.of(LedColor.GREEN));
        battery.setLevelLow(List.of(LedColor.BLUE, LedColor.WHITE));
        battery.setTime(5);
        battery.setShotInterval(2);
        VibrateParams vibrate = new VibrateParams();
        vibrate.setLedFunction(LedFunction.BATTERY_HINT);
        vibrate.setTime(6);
        vibrate.setShotInterval(2);
        vibrate.setVibrateStrength(3);
        LedCustomSetting custom = new LedCustomSetting();
        custom.setLedColors(List.of(LedColor.RED, LedColor.GREEN));
        custom.setTime(4);
        custom.setShotInterval(1);
        custom.setLedStatusEnums(List.of(LedStatusEnum.LOW, LedStatusEnum.OFF, LedStatusEnum.HIGH));
        VibrateCustomSetting vibrateCustom = new VibrateCustomSetting();
        vibrateCustom.setTime(7);
        vibrateCustom.setShotInterval(2);
        vibrateCustom.setVibrateStrength(1);
        MultiLedSetting multi = new MultiLedSetting();
        multi.setLedColors(List.of(LedColor.RED, LedColor.WHITE));
        multi.setTime(5);
        multi.setShotInterval(1);
        // Every get call that takes a function gets BATTERY_HINT, and the LED and vibration
        // answers report it back as ledFunction.
        LedFunction battHint = LedFunction.BATTERY_HINT;

        // In each pair the set row's result type is one above its get row's (171 and 170, 173 and
        // 172, up to 179 and 178), and set rows expect no data. The expected JSON lists keys
        // alphabetically, as fastjson writes them here. The custom-vibration set row expects
        // result 0, so that result is passed to JS like the others. A null answer marks a row
        // whose frame alone is checked.
        run(host, watch, new Object[][]{
                // JS call, frame the watch gets, the watch's answer, type, result, data in JSON
                {(Runnable) () -> m.setLedSetting(led), "02170800 00050A03", "0297050001", 171, 1, null},
                {(Runnable) () -> m.getLedSetting(battHint), "0216040000", "029609000100050A03", 170, 1,
                        "{\"ledColors\":[\"RED\",\"BLUE\"],\"ledFunction\":\"BATTERY_HINT\",\"shotInterval\":3,\"time\":10}"},
                {(Runnable) () -> m.setBatteryShowColor(battery), "02190900 01020C0502", "0299050001", 173, 1, null},
                {(Runnable) () -> m.getBatteryShowColor(battHint), "0218040000", "02980A0001 01020C0502", 172, 1,
                        "{\"levelBalance\":[\"GREEN\"],\"levelHigh\":[\"RED\"],\"levelLow\":[\"BLUE\",\"WHITE\"],\"shotInterval\":2,\"time\":5}"},
                {(Runnable) () -> m.setVibrateModeParams(vibrate), "021B0800 00060203", "029B050001", 175, 1, null},
                {(Runnable) () -> m.getVibrateModeParams(battHint), "021A040000", "029A090001 00060203", 174, 1,
                        "{\"ledFunction\":\"BATTERY_HINT\",\"shotInterval\":2,\"time\":6,\"vibrateStrength\":3}"},
                {(Runnable) () -> m.setLedCustomSetting(custom), "021D0800 03040105", "029D050001", 177, 1, null},
                {(Runnable) m::getLedCustomSetting, "021C0400", "029C090001 03040105", 176, 1,
                        "{\"ledColors\":[\"RED\",\"GREEN\"],\"ledStatusEnums\":[\"LOW\",\"OFF\",\"HIGH\"],\"shotInterval\":1,\"time\":4}"},
                {(Runnable) () -> m.setVibrateModeCustomParams(vibrateCustom), "021F0700 070201", "029F050000", 179, 0, null},
                {(Runnable) m::getVibrateModeCustomParams, "021E0400", "029E080001 070201", 178, 1,
                        "{\"shotInterval\":2,\"time\":7,\"vibrateStrength\":1}"},
                // No result type is given for the multi-LED status, so only the frame is checked.
                {(Runnable) () -> m.setMultiLedSetting(List.of(multi)),
                        "AA83 0B00 01 1E00 0600 01 0400090501 78BB", null, 0, 0, null},
        });
    }

    /** Each row: the call, the frame the watch must get, then (if any) its answer and the JS result. */
    static void run(PageHost host, WatchStandIn watch, Object[][] rows) {
        for (Object[] row : rows) {
            // The watch's frame count is taken before the call, so PageHost.frame reads the frame
            // this row produced and not one left from an earlier row.
            int index = watch.received.size();
            ((Runnable) row[0]).run();
            assertEquals(hex((String) row[1]), hex(PageHost.frame(watch, index)));
            // Only the multi-LED row takes this branch; its type, result and data columns are
            // never read.
            if (row[2] == null) {
                // No answer: the send queue's timeout frees the next command.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                continue;
            }
            // host.answer sends the watch's answer and returns the CommonResult that reaches JS
            // for it.
            ZySdkModule.CommonResult result = host.answer(watch, FrameTable.hex((String) row[2]));
            assertEquals(row[3], result.type);
            assertEquals(row[4], result.result);
            // Set rows carry null here, so only the get rows' data is serialised and compared.
            if (row[5] != null) {
                assertEquals(row[5], JSON.toJSONString(result.data));
            }
        }
    }

    /**
     * Strips the spaces that group bytes in the expected strings and upper-cases the rest, e.g.
     * "02170800 00050A03" becomes "0217080000050A03".
     */
    static String hex(String spaced) {
        return spaced.replace(" ", "").toUpperCase();
    }

    /**
     * Sent bytes go through FrameTable.hex with spaces removed but no upper-casing, so a match
     * with the string form needs FrameTable.hex to write upper-case digits.
     */
    static String hex(byte[] b) {
        return FrameTable.hex(b).replace(" ", "");
    }
}
