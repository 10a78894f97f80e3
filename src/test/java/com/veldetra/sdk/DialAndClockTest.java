package com.veldetra.sdk;

import static com.veldetra.sdk.FrameTable.exchange;
import static com.veldetra.sdk.FrameTable.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.CustomDail;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.LocalDail;
import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.bean.constans.DisplayLocationEnum;
import com.veldetra.sdk.bean.constans.DisplayTypeEnum;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J8 (local dial, custom dial and its size) and J9 (alarms), as a page calls them. */
@RunWith(RobolectricTestRunner.class)
public class DialAndClockTest {

    @Test
    public void localDialCustomDialAndItsSize() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // 06 00 is the frame length: header, status 01 and the dial number 02, which JS gets as 2.
        assertEquals(2, exchange(host, watch, host.module::getLocalDail, "01 10 04 00", "01 90 06 00 01 02", 113).data);
        // Built from JSON, the way a page's object arrives.
        LocalDail local = JSON.parseObject("{\"serial\":3}", LocalDail.class);
        exchange(host, watch, () -> host.module.setLocalDail(local), "01 11 05 00 03", "01 91 05 00 01", 115);

        // Colour 0xFF8800 low byte first, time in the middle, date above it and time below.
        CustomDail dail = (CustomDail) exchange(host, watch, host.module::getCustomDail,
                "01 2C 04 00", "01 AC 0B 00 01 00 88 FF 07 01 00", 137).data;
        // 00 88 FF read low byte first is 0xFF8800.
        assertEquals(0xFF8800, dail.getFontColor());
        assertEquals(DisplayLocationEnum.MIDDLE_CENTER, dail.getPosition());
        assertEquals(DisplayTypeEnum.DATE, dail.getTimeTop());
        assertEquals(DisplayTypeEnum.TIME, dail.getTimeBottom());
        dail.setPosition(DisplayLocationEnum.RIGHT_TOP);
        // Only the position byte changes, from 07 to 03 for RIGHT_TOP. 0A 00 is 10 bytes: the
        // header and six data bytes, with no status byte. Answer status 00 reaches JS as result 0.
        assertEquals(0, exchange(host, watch, () -> host.module.setCustomDail(dail),
                "01 2D 0A 00 00 88 FF 03 01 00", "01 AD 05 00 00", 138).result);

        String size = JSON.toJSONString(exchange(host, watch, host.module::getCustomDailSize,
                "01 30 04 00", "01 B0 0D 00 01 F0 00 18 01 78 00 8C 00", 140).data);
        // F0 00 is 240, 18 01 is 280, 78 00 is 120 and 8C 00 is 140. The expected text relies on
        // fastjson writing the fields in alphabetical order.
        assertEquals("{\"screenHeight\":280,\"screenWidth\":240,\"thumbHeight\":140,\"thumbWidth\":120}", size);
        // A display type code that the enum does not know reaches JS as null.
        assertNull(((CustomDail) host.answer(watch, hex("01 AC 0B 00 01 00 00 00 00 09 01")).data).getTimeTop());
    }

    @Test
    public void getSetOneAlarmAndSetTheList() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // 0x83: on (bit 0), the first repeat day (bit 7) and the last (bit 1).
        SmartClock clock = (SmartClock) exchange(host, watch, () -> host.module.getSmartClock(2),
                "01 12 05 00 02", "01 92 09 00 01 02 83 07 1E", 116).data;
        // 1E is minute 30. Bit 7 maps to repeats[0] and bit 1 to repeats[6].
        assertEquals("{\"hour\":7,\"id\":2,\"minute\":30,\"open\":true,"
                + "\"repeats\":[true,false,false,false,false,false,true]}", JSON.toJSONString(clock));
        // Written back, the alarm gives the same byte.
        exchange(host, watch, () -> host.module.setSmartClock(clock), "01 13 08 00 02 83 07 1E", "01 93 05 00 01", 117);

        // Only id and hour are given, so the flags and minute go out as 00: 05 00 16 00.
        SmartClock second = JSON.parseObject("{\"id\":5,\"hour\":22}", SmartClock.class);
        // Without the new multi-package protocol the list is not sent: the next frame is the get.
        host.module.setSmartClocks(Arrays.asList(clock, second));
        // exchange checks that exactly one new frame arrived, so the list call before it sent
        // nothing.
        exchange(host, watch, () -> host.module.getSmartClock(5), "01 12 05 00 05", "01 92 09 00 01 05 00 16 00", 116);

        FunctionList functions = new FunctionList();
        functions.setSupportNewProtocol(true);
        SDKLocalData.getInstance().setFunctionList(GsonUtil.toJsonString(functions));
        // 10 00 is 16 bytes. The data holds two alarms, each written as 04 then id, flags, hour
        // and minute: 02 83 07 1E, then 05 00 16 00 (22:00).
        assertEquals(1, exchange(host, watch, () -> host.module.setSmartClocks(Arrays.asList(clock, second)),
                "AA 83 10 00 01 05 00 0B 00 02 04 02 83 07 1E 04 05 00 16 00 79 36",
                "AA 03 04 00 01 05 00 00 CC 65", 1001).result);
        // The watch's failure code (anything but 0) reaches JS as 0.
        ZySdkModule.CommonResult r = host.answer(watch, hex("AA 03 04 00 01 05 00 01 ED 75"));
        assertEquals(1001, r.type);
        assertEquals(0, r.result);
    }
}
