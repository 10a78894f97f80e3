/*
 * Sends two days of weather through ZySdkModule twice. The first time uses the class-01 encoding,
 * one frame per day; the second comes after the stored function list marks new-protocol support
 * and sends a single AA-class packet. Both ways also cover setWeatherWithUpdateTime, whose frames
 * carry the update time, and the test checks the type and status JS receives for each answer.
 */
package com.veldetra.sdk;

import static com.veldetra.sdk.WatchTalk.check;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.Weather;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

/** J7: weather, one frame per day on older watches, one multi-package on watches with the new protocol. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
    private final PageHost host = new PageHost().start().connectTo(watch);
    private final ZySdkModule m = host.module;
    /**
     * Today's day data reads 00 for the day index, then code 01, temperature -5 as FB, quality 02,
     * low -8 as F8, max 03, tomorrow's low -6 as FA, and 04. Negative values take one signed byte.
     */
    private final Weather today = JSON.parseObject("{year:2026,month:3,day:15,hour:10,minute:30,"
            + "future:0,code:1,temperature:-5,quality:2,low:-8,max:3,tmrLow:-6,tmrMax:4}", Weather.class);
    private final Weather tomorrow = JSON.parseObject(
            "{future:1,code:2,temperature:10,quality:1,low:5,max:12,tmrLow:6,tmrMax:13}", Weather.class);

    @Test
    public void weatherOnAnOlderWatchGoesOneDayAFrame() {
        WatchTalk.expect(watch, () -> m.setWeather(List.of(today, tomorrow)), "01 07 0C 00 00 01 FB 02 F8 03 FA 04");
        assertEquals(106, host.answer(watch, FrameTable.hex("01 87 05 00 00")).type);
        // The second day's frame is the watch's frame 1, read after the first day's answer has
        // been fed back; both answers reach JS as 106.
        assertEquals("01 07 0C 00 01 02 0A 01 05 0C 06 0D", ByteDataConvertUtil.bytesToHexString(PageHost.frame(watch, 1)));
        assertEquals(106, host.answer(watch, FrameTable.hex("01 87 05 00 00")).type);
        // The update-time command puts the year 2026 first as EA 07, low byte first, then month
        // 03, day 0F, hour 0A and minute 1E. Its length byte 13 counts the whole 19-byte frame.
        check(host, watch, () -> m.setWeatherWithUpdateTime(List.of(today)),
                "01 43 13 00 EA 07 03 0F 0A 1E 00 00 01 FB 02 F8 03 FA 04", "01 C3 05 00 00", 106, null);
    }

    @Test
    public void weatherOnANewProtocolWatchIsOneMultiPackage() {
        FunctionList functionList = new FunctionList();
        functionList.setSupportNewProtocol(true);
        SDKLocalData.getInstance().setFunctionList(GsonUtil.toJsonString(functionList));
        TimeZone zone = TimeZone.getDefault();
        // The seconds field depends on the default time zone, so the zone is pinned to UTC and
        // restored in finally even if the frame check fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Length 28 (what follows it), one parameter, id 4 of 23 bytes: the time in seconds
        // (2026-03-15 10:30 UTC), 2 days of 9.
        try {
            WatchTalk.expect(watch, () -> m.setWeather(List.of(today, tomorrow)), "AA 83 1C 00 01 04 00 17 00 28 8A B6 69"
                    + " 02 08 00 01 FB 02 F8 03 FA 04 08 01 02 0A 01 05 0C 06 0D 7A F7");
        } finally {
            TimeZone.setDefault(zone);
        }
        // On the new protocol, an answer ending in 00 becomes result 1 and one ending in 01
        // becomes result 0, both with type 1003.
        ZySdkModule.CommonResult r = host.answer(watch, FrameTable.hex("AA 03 04 00 01 04 00 00"));
        assertEquals(1003, r.type);
        assertEquals(1, r.result);

        // Length 22, id 4 of 17 bytes: the time from the year (2 bytes) to the second, 1 day. The
        // watch refuses it (00 is its success).
        WatchTalk.expect(watch, () -> m.setWeatherWithUpdateTime(List.of(today)),
                "AA 83 16 00 01 04 00 11 00 EA 07 03 0F 0A 1E 00 01 08 00 01 FB 02 F8 03 FA 04 C2 3A");
        r = host.answer(watch, FrameTable.hex("AA 03 04 00 01 04 00 01"));
        assertEquals(1003, r.type);
        assertEquals(0, r.result);
    }
}
