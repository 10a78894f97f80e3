package com.veldetra.sdk;

import static com.veldetra.sdk.LedVibrationTest.hex;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.MultiDeviceController;
import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.bean.constans.DeviceControllerEnum;
import com.veldetra.sdk.protocol.wrapper.MultiPackageDeviceControllerCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.MultiPackageSetCmdWrapper;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The new protocol's frames (class 0xAA, header, CRC16) and the branches of its answer parser. */
@RunWith(RobolectricTestRunner.class)
public class MultiPackageFrameTest {

    @Test
    public void framesLeaveOutWhatIsMissing() {
        SosContact noName = new SosContact();
        noName.setContactPhoneNumber("110");
        assertEquals(hex("AA83 0800 01 1A00 0500 00 03 313130 E5DC"),
                hex(MultiPackageSetCmdWrapper.setSosContact(noName).getData()));
        // An empty card list gives a four-byte frame.
        assertEquals("AA83514E", hex(MultiPackageSetCmdWrapper.setBusinessCard(List.of()).getData()));
        MultiDeviceController control = new MultiDeviceController();
        control.setControllerId(DeviceControllerEnum.FACTORY_AND_SHUTDOWN);
        control.setControllerParam(new int[]{1, 2});
        assertEquals(hex("AA87 0300 0E 01 02 4E3D"),
                hex(MultiPackageDeviceControllerCmdWrapper.getInstance().deviceController(control).getData()));
    }

    @Test
    public void multiPacketEmptyAndCorruptAnswers() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // A one-packet quick-reply answer, then two cards sent in two packets (a query answer).
        assertEquals(1025, host.answer(watch, FrameTable.hex("AA040C00002700070000010203796573DEAC")).type);
        // The first packet is sent without waiting for a result, since only the second completes
        // the answer; host.answer on the second returns the joined result.
        watch.send(FrameTable.hex("AA04 2280 0200 0100 0024001D00 02 01 02 416C 0700 782E696F2F616C 02 F04C"));
        ZySdkModule.CommonResult cards = host.answer(watch,
                FrameTable.hex("AA04 2280 0200 0200 03 426561 0800 782E696F2F626561 DAA9"));
        assertEquals(1022, cards.type);
        // The data is a list that holds one list of both cards, in packet order.
        assertEquals("[[{\"id\":1,\"name\":\"Al\",\"url\":\"x.io/al\"},{\"id\":2,\"name\":\"Bea\",\"url\":\"x.io/bea\"}]]",
                JSON.toJSONString(cards.data));

        // A frame with a broken CRC gives nothing, and does not spoil the next answer (no cities).
        int before = host.common.values.size();
        watch.send(FrameTable.hex("AA040F00002A000A000101058005506172697354B3"));
        // The idle gives the broken frame time to be handled before the next answer, so the count
        // check below covers it.
        PageHost.idle(100);
        ZySdkModule.CommonResult none = host.answer(watch, FrameTable.hex("AA040500002A0000008BC6"));
        // Exactly one value was added across both frames, so the broken one added nothing.
        assertEquals(before + 1, host.common.values.size());
        assertEquals(1030, none.type);
        assertEquals("[]", JSON.toJSONString(none.data));
    }

    @Test
    public void newProtocolCallsWaitForAWatchThatSupportsIt() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        MultiDeviceController control = new MultiDeviceController();
        control.setControllerId(DeviceControllerEnum.FACTORY_AND_SHUTDOWN);
        host.module.setSosContact(new SosContact());
        host.module.getSosContact();
        host.module.controllerDevice(control);
        host.module.setUUID("00112233-4455-6677-8899-aabbccddeeff");
        // The first frame the watch gets is setUUID's, so the three calls before it sent nothing
        // on this link.
        assertEquals(hex("01391400 00112233445566778899AABBCCDDEEFF"), hex(PageHost.frame(watch, 0)));
    }
}
