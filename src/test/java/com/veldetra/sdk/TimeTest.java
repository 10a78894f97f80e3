/*
 * Sets the watch's clock from a JSON object, then sets and reads back the time zone and the
 * 12/24-hour system, checking each frame and answer through WatchTalk.check.
 */
package com.veldetra.sdk;

import static com.veldetra.sdk.WatchTalk.check;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.TimeZone;
import com.veldetra.sdk.bean.constans.TimeSyEnum;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: the watch's time (from the page's JSON object), time zone and 12/24-hour system. */
@RunWith(RobolectricTestRunner.class)
public class TimeTest {

    @Test
    public void timeTimeZoneAndTimeSystem() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        ZySdkModule m = host.module;
        TimeZone zone = new TimeZone();
        zone.setType(8);
        // The year 2026 goes out as two bytes, 14 1A, which are 20 and 26. Month through second
        // follow at one byte each: 03 0F 0A 1E 2D for 3, 15, 10, 30 and 45.
        check(host, watch, () -> m.setDeviceTime(JSON.parseObject(
                        "{\"year\":2026,\"month\":3,\"day\":15,\"hour\":10,\"minute\":30,\"second\":45}")),
                "00 09 0B 00 14 1A 03 0F 0A 1E 2D", "00 89 05 00 00", 5, null);
        // Zone type 8 is sent as 08 and read back as 8.
        check(host, watch, () -> m.setTimeZone(zone), "01 23 05 00 08", "01 A3 05 00 00", 131, null);
        check(host, watch, m::getTimeZone, "01 22 04 00", "01 A2 06 00 00 08", 130, 8);
        check(host, watch, () -> m.setTimeSy(TimeSyEnum.TIME_SY_12), "01 03 05 00 01", "01 83 05 00 00", 103, null);
        check(host, watch, m::getTimeSy, "01 02 04 00", "01 82 06 00 00 01", 102, TimeSyEnum.TIME_SY_12);
    }
}
