package com.veldetra.sdk;

import static com.veldetra.sdk.WatchTalk.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldetra.sdk.bean.DeviceInfo;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.MeasureMode;
import com.veldetra.sdk.bean.constans.DisplayLocationEnum;
import com.veldetra.sdk.bean.constans.ExerciseTypeEnum;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.callback.impl.listener.BtStatusListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J4: device info, the function list and what it decides, the BT status. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
    private final PageHost host = new PageHost().start().connectTo(watch);
    private final ZySdkModule m = host.module;

    @Test
    public void deviceInfoFunctionListAndBtStatusReachThePage() {
        // The answer's command byte is the request's plus 0x80 (00 → 80). Bytes 2-3 give the whole
        // frame length low byte first: 09 00 is 4 header bytes, the status and 4 name bytes.
        check(host, watch, m::getDeviceName, "00 00 04 00", "00 80 09 00 00 56 57 2D 31", 0, "VW-1");
        check(host, watch, m::getFirmwareVersion, "00 02 04 00", "00 82 0A 00 00 31 2E 30 2E 37", 1, "1.0.7");
        check(host, watch, m::getSerialNumber, "00 04 04 00", "00 84 09 00 00 53 4E 34 32", 2, "SN42");
        check(host, watch, m::getMacAddress, "00 06 04 00", "00 86 0B 00 00 C0 11 22 33 44 55", 3,
                "C0:11:22:33:44:55");
        // 0x55 is 85, the level JS receives.
        check(host, watch, m::getBatteryLevel, "00 08 04 00", "00 88 06 00 00 55", 4, 85);
        // 0x11 is 17 bytes. After the status, 02 00 and 07 00 give 2 and 7, then each byte pair
        // gives one dotted version: 01 02 becomes "1.2".
        check(host, watch, m::getAllInfo, "00 0E 04 00", "00 8E 11 00 00 02 00 07 00 01 02 03 04 05 06 07 08",
                9, new DeviceInfo(2, 7, "1.2", "3.4", "5.6", "7.8"));

        // These are checked before any function list arrives, so they show the defaults: both
        // flags off and 20-byte packets.
        assertFalse(m.isSupportNewMultiPackageProtocol());
        assertFalse(m.isSupportNewMessageType());
        assertEquals(20, m.getMaxPackageCount());
        // Six bitmap bytes, the sixth with the new protocol bit; message types phone and message
        // with the expansion bit; packets of up to 180 bytes.
        ZySdkModule.CommonResult r = WatchTalk.functionList(host, watch,
                "06 00 00 00 00 00 08 06 05 03 20 00 00 00 2B 02 B4 00");
        assertEquals(6, r.type);
        assertEquals(1, r.result);
        assertEquals(List.of(MessageEnum.TYPE_PHONE, MessageEnum.TYPE_MESSAGE),
                ((FunctionList) r.data).getMessageEnumList());
        assertTrue(m.isSupportNewMultiPackageProtocol());
        assertTrue(m.isSupportNewMessageType());
        // 180 comes from the 0x2B item, B4 00 read low byte first.
        assertEquals(180, m.getMaxPackageCount());

        AtomicReference<Boolean> bt = new AtomicReference<>();
        // The callback fills bt, and await polls until it is no longer null.
        ListenerRouter.from(BtStatusListener.class).setCallBack(bt::set);
        WatchTalk.expect(watch, m::getBTStatus, "01 3A 04 00");
        watch.send(FrameTable.hex("01 BA 06 00 00 01"));
        PageHost.await(() -> bt.get() != null);
        assertTrue(bt.get());
        // Released so the callback does not stay set for later tests that use the same listener
        // class.
        ListenerRouter.from(BtStatusListener.class).release();
    }

    @Test
    public void functionListReadsOnlyTheBitmapsItCountsAndTheExpansionBit() {
        // Five bitmap bytes, so the 08 after them is an item (8: three clocks, editable), not a
        // sixth bitmap; message types without the expansion bit but with expanded bits set; packets
        // of 12 bytes. Three packets: 7 + 16 + 1 bytes.
        ZySdkModule.CommonResult r = WatchTalk.functionList(host, watch,
                "05 00 00 00 00 00 08 02 03 01 06 05 03 00 FF FF FF 2B 02 0C 00 25 01 0A");
        FunctionList list = (FunctionList) r.data;
        assertEquals(3, list.getClockNumber());
        assertEquals(10, list.getSportCountDownSeconds());
        assertEquals(List.of(MessageEnum.TYPE_PHONE, MessageEnum.TYPE_MESSAGE), list.getMessageEnumList());
        assertFalse(m.isSupportNewMultiPackageProtocol());
        assertFalse(m.isSupportNewMessageType());
        assertEquals(20, m.getMaxPackageCount());
    }

    @Test
    public void functionListItemsReadOnlyTheirOwnBytesAndMayBeNone() {
        // One bitmap byte; then sports (run, cycling), HR mode (both, 100 kept, every 30 min), dial
        // (240x280, thumb 80x60, locations 00 01: left top), custom sports (fitness), countdown.
        FunctionList list = (FunctionList) WatchTalk.functionList(host, watch, "01 00 00 01 05"
                + " 03 06 03 64 00 1E 00 00 13 0B 01 F0 00 18 01 50 00 3C 00 00 01 36 05 64 64 32 32 01 25 01 0A").data;
        assertEquals(List.of(ExerciseTypeEnum.TYPE_RUN, ExerciseTypeEnum.TYPE_CYCLING), list.getExerciseTypeEnums());
        MeasureMode hr = list.getHeartRateMeasureMode();
        assertEquals(List.of(MeasureMode.MeasureModeType.ALL, 100, 30), List.of(hr.getType(), hr.getSingleStoreCount(), hr.getAllDayInterval()));
        assertEquals(List.of(DisplayLocationEnum.LEFT_TOP), list.getCustomDailExpand().getSupportDisplayLocation());
        assertEquals(List.of(ExerciseTypeEnum.TYPE_FITNESS), list.getCustomSportSupportList());
        assertEquals(10, list.getSportCountDownSeconds());
        // Twelve bitmap bytes (the sixth with the new protocol bit) and no items at all.
        assertEquals(6, WatchTalk.functionList(host, watch, "0C 00 00 00 00 00 08 00 00 00 00 00 00").type);
        assertTrue(m.isSupportNewMultiPackageProtocol());
    }
}
