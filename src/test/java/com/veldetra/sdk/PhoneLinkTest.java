package com.veldetra.sdk;

import static com.veldetra.sdk.FrameTable.exchange;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.Contact;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.PhoneState;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.bean.constans.PlayStateEnum;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.data.MessageCmd;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/** J10: camera, find device, music, phone type and state, calls, messages, contacts, dialog type. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLinkTest {

    @Test
    public void phoneLinkCallsReachTheWatchAndTheirAnswersReachJs() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        // Every row expects its frame to reach the watch, so the scan and connect must finish
        // before the table runs.
        PageHost host = new PageHost().start().connectTo(watch);
        ZySdkModule m = host.module;
        // fastjson sets only the fields named in the JSON; the other fields keep what the class's
        // constructor gives them.
        PhoneState sos = JSON.parseObject("{\"state\":\"SOS\"}", PhoneState.class);
        Contact ann = JSON.parseObject("{\"name\":\"Ann\",\"phoneNumber\":\"123\"}", Contact.class);
        // call, frames, answer, type that reaches JS (null: the SDK posts none for this answer)
        Object[][] rows = {
                {(Runnable) m::enterTakePhoto, "01 09 04 00", "01 89 05 00 01", 107},
                {(Runnable) () -> m.setCameraMode(true), "01 37 05 00 00", "01 B7 05 00 01", 151},
                {(Runnable) () -> m.setCameraMode(false), "01 37 05 00 01", "01 B7 05 00 01", 151},
                {(Runnable) m::findDevice, "01 0B 04 00", "01 8B 05 00 01", 108},
                {(Runnable) () -> m.setPlayState(PlayStateEnum.PAUSE), "01 27 05 00 02", "01 A7 05 00 01", 133},
                {(Runnable) m::setPhoneType, "01 25 05 00 00", "01 A5 05 00 01", 132},
                {(Runnable) () -> m.setPhoneState(sos), "01 2F 05 00 03", "01 AF 05 00 01", 139},
                {(Runnable) m::callOffPhone, "01 2F 05 00 00", "01 AF 05 00 01", 139},
                {(Runnable) () -> m.callPhone("10086"),
                        "02 11 05 00 00 00 01 00 00 00 01 01 05 31 30 30 38 36", "02 91 05 00 01", null},
                {(Runnable) () -> m.sendSmartMsg("hi"),
                        "02 11 02 00 00 00 01 01 00 00 01 01 02 68 69", "02 91 05 00 01", null},
                // Without the message-expand function the WeChat type goes as a plain message.
                {(Runnable) () -> m.sendSmartMsg("hi", MessageEnum.TYPE_WECHAT),
                        "02 11 02 00 00 00 01 01 00 00 01 01 02 68 69", "02 91 05 00 01", null},
                {(Runnable) m::setMessageAllOn, "02 01 06 00 FE BF", "02 81 05 00 01", 163},
                {(Runnable) () -> m.setPhoneMessageRemindOn(false), "02 01 06 00 FC BF", "02 81 05 00 01", 163},
                {(Runnable) () -> m.setContacts(Collections.singletonList(ann)),
                        "02 13 0E 00 00 00 02 00 00 00 01 01 07 0E 00 01 00 00 00 03"
                                + "|02 13 01 00 03 41 6E 6E 31 32 33", "02 93 05 00 01", 152},
                {(Runnable) () -> m.setMessageDialogFunctionType(2),
                        "AA 83 06 00 01 23 00 03 00 02 28 60", "AA 03 04 00 01 23 00 00", null},
                {(Runnable) m::getMessageDialogFunctionType,
                        "AA 84 03 00 01 23 00 59 9F", "AA 04 06 00 01 23 00 01 00 02 51 00", 1019},
        };
        // r keeps only the last row's result, so the check after the loop covers just the
        // dialog-type read.
        ZySdkModule.CommonResult r = null;
        for (Object[] row : rows) {
            // Rows share one connection and run in table order, so the order of the table is the
            // order in which the watch sees the frames; a null type stays null after the Integer
            // cast.
            r = exchange(host, watch, (Runnable) row[0], (String) row[1], (String) row[2], (Integer) row[3]);
        }
        // The dialog-type read's answer reaches JS as a one-element list holding 2.
        assertEquals(Collections.singletonList(2), r.data);

        // With the message-expand function the type goes as given, and the switches in the long form.
        FunctionList functions = new FunctionList();
        // This is stored only after the first table, because that table's WeChat and switch rows
        // expect the plain forms used without this flag.
        functions.setSupportMessageExpand(true);
        // The function list goes into SDKLocalData as a JSON string made by GsonUtil.
        SDKLocalData.getInstance().setFunctionList(GsonUtil.toJsonString(functions));
        exchange(host, watch, () -> host.module.sendSmartMsg("hi", MessageEnum.TYPE_WECHAT),
                "02 11 02 00 00 00 01 03 00 00 01 01 02 68 69", "02 91 05 00 01", null);
        // The answer and type are the same as in the table; only the frame the watch gets is
        // longer.
        exchange(host, watch, host.module::setMessageAllOn,
                "02 01 06 00 FE FF 00 07 FF FF", "02 81 05 00 01", 163);
        exchange(host, watch, () -> host.module.setPhoneMessageRemindOn(false),
                "02 01 06 00 FC FF 00 07 FF FF", "02 81 05 00 01", 163);
    }

    @Test
    public void messagesSplitIntoSevenThenSixteenByteSlices() {
        // text length, then the length of each packet
        int[][] cases = {{7, 20}, {8, 20, 5}, {23, 20, 20}, {24, 20, 20, 5}};
        for (int[] c : cases) {
            String text = "abcdefghijklmnopqrstuvwxyz".substring(0, c[0]);
            List<byte[]> packets = new MessageCmd(text).getMultiPackData();
            assertEquals(text, c.length - 1, packets.size());
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < packets.size(); i++) {
                byte[] p = packets.get(i);
                // Text starts at byte 13 in the first packet and at byte 4 in later ones, which is
                // why 20-byte packets hold 7 and then 16 characters.
                int start = i == 0 ? 13 : 4;
                assertEquals(text, c[i + 1], p.length);
                // The packet index sits at byte 8 of the first packet and at byte 2 of the later
                // ones, counting from 0.
                assertEquals(text, i, p[i == 0 ? 8 : 2]);
                // Joining the slices must give back the input exactly, which shows that no byte
                // was dropped or repeated at a packet boundary.
                joined.append(new String(p, start, p.length - start, StandardCharsets.UTF_8));
            }
            assertEquals(text, joined.toString());
        }
        // Over 128 characters the text is cut to 125 and "...".
        byte[] first = new MessageCmd(new String(new char[200]).replace('\0', 'x')).getMultiPackData().get(0);
        // The & 0xFF is needed because 128 in a signed byte reads as -128; 128 is the 125 kept
        // characters plus the three dots.
        assertEquals(128, first[2] & 0xFF);
    }
}
