package com.veldetra.sdk;

import static com.veldetra.sdk.WatchTalk.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veldetra.sdk.bean.PersonInfo;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.MetricEnum;
import com.veldetra.sdk.bean.constans.ShowStyleEnum;
import com.veldetra.sdk.bean.constans.WearStyleEnum;
import com.veldetra.sdk.bean.constans.WeatherEnum;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: user and display settings, each set and read back through the page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own watch and its
     * own host connected to it.
     */
    private final WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
    private final PageHost host = new PageHost().start().connectTo(watch);
    private final ZySdkModule m = host.module;

    /**
     * Each setter and its getter share a pair of command bytes and a pair of result types, with
     * the getter one lower in both. For example, setMetricSystem sends 05 and reaches JS as 105,
     * while getMetricSystem sends 04 and reaches it as 104. The third and fourth hex bytes are the
     * frame's whole length, low byte first, so a getter's bare request carries 04 00.
     */
    @Test
    public void userAndDisplaySettings() {
        // Height and weight go out in tenths: 1750 and 700.
        check(host, watch, () -> m.setPersonInfo(new PersonInfo(30, 1, 175, 70)), "01 01 0A 00 1E 01 D6 06 BC 02",
                "01 81 05 00 00", 101, null);
        check(host, watch, m::getPersonInfo, "01 00 04 00", "01 80 0B 00 00 1E 01 D6 06 BC 02", 100,
                new PersonInfo(30, 1, 175, 70));
        check(host, watch, () -> m.setMetricSystem(MetricEnum.IMPERIAL), "01 05 05 00 01", "01 85 05 00 00", 105, null);
        check(host, watch, m::getMetricSystem, "01 04 04 00", "01 84 06 00 00 01", 104, MetricEnum.IMPERIAL);
        // 70000 is 0x011170, which goes out as four bytes low byte first: 70 11 01 00.
        check(host, watch, () -> m.setTarget(70000), "01 17 08 00 70 11 01 00", "01 97 05 00 00", 121, null);
        check(host, watch, m::getTarget, "01 16 04 00", "01 96 09 00 00 70 11 01 00", 120, 70000);
        check(host, watch, () -> m.setDeviceLanguage(LanguageEnum.LANGUAGE_JA), "01 15 05 00 02", "01 95 05 00 00",
                119, null);
        check(host, watch, m::getDeviceLanguage, "01 14 04 00", "01 94 06 00 00 02", 118, LanguageEnum.LANGUAGE_JA);
        check(host, watch, () -> m.setShowStyle(ShowStyleEnum.SHOW_STYLE_VER), "01 19 05 00 01", "01 99 05 00 00",
                123, null);
        check(host, watch, m::getShowStyle, "01 18 04 00", "01 98 06 00 00 01", 122, ShowStyleEnum.SHOW_STYLE_VER);
        check(host, watch, () -> m.setWearStyle(WearStyleEnum.HAND_RIGHT), "01 1B 05 00 01", "01 9B 05 00 00",
                125, null);
        check(host, watch, m::getWearStyle, "01 1A 04 00", "01 9A 06 00 00 01", 124, WearStyleEnum.HAND_RIGHT);
        check(host, watch, () -> m.setWeatherUnit(WeatherEnum.FAHRENHEIT), "01 29 05 00 01", "01 A9 05 00 00",
                135, null);
        check(host, watch, m::getWeatherUnit, "01 28 04 00", "01 A8 06 00 00 01", 134, WeatherEnum.FAHRENHEIT);
        check(host, watch, () -> m.setScreenBrightness(2), "01 0F 05 00 02", "01 8F 05 00 00", 112, null);
        check(host, watch, m::getScreenBrightness, "01 0E 04 00", "01 8E 06 00 00 02", 111, 2);
        check(host, watch, () -> m.setScreenTime(15), "01 33 05 00 0F", "01 B3 05 00 00", 148, null);
        check(host, watch, m::getScreenTime, "01 32 04 00", "01 B2 06 00 00 0F", 147, 15);
        check(host, watch, () -> m.setQuickView(true), "01 0D 05 00 01", "01 8D 05 00 00", 110, null);
        check(host, watch, m::getQuickView, "01 0C 04 00", "01 8C 06 00 00 01", 109, true);
        check(host, watch, m::setAllSet, "00 0D 04 00", "00 8D 05 00 00", 8, null);
        check(host, watch, m::getAllSet, "00 0C 04 00", "00 8C 05 00 00", 7, null);
    }

    @Test
    public void aFailureStatusReachesThePageAsItIs() {
        // 300 does not fit in one byte, and the frame carries only its low byte: 300 - 256 = 44,
        // which is 0x2C. The watch answers FF in the status position.
        ZySdkModule.CommonResult r = WatchTalk.ask(host, watch, () -> m.setScreenTime(300), "01 33 05 00 2C",
                "01 B3 05 00 FF");
        assertEquals(148, r.type);
        // The status byte FF reaches JS signed, as -1, while the type stays the setter's 148.
        assertEquals(-1, r.result);
        assertNull(r.data);
    }
}
