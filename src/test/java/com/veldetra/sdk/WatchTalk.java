package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.stubs.WatchStandIn;

/** One exchange: the page's call, the frame that the watch must get, and the watch's answer. */
final class WatchTalk {

    private WatchTalk() {
    }

    /** Makes the call, checks the frame the watch received, and returns what JS got for the answer. */
    static ZySdkModule.CommonResult ask(PageHost host, WatchStandIn watch, Runnable call, String frame,
                                        String answer) {
        expect(watch, call, frame);
        return host.answer(watch, FrameTable.hex(answer));
    }

    /** The call sends the frame, and the watch's answer reaches JS with status 0 and the data. */
    static void check(PageHost host, WatchStandIn watch, Runnable call, String frame, String answer,
                      int type, Object data) {
        ZySdkModule.CommonResult r = ask(host, watch, call, frame, answer);
        assertEquals(frame, type, r.type);
        assertEquals(frame, 0, r.result);
        // Comparing JSON texts lets enums, beans and numbers match by their serialized form, and
        // null data expects the text null. The frame is each assertion's message, so a failure
        // names its exchange.
        assertEquals(frame, JSON.toJSONString(data), JSON.toJSONString(r.data));
    }

    /**
     * Asks for the function list and answers with the payload as the watch splits it: a 20-byte
     * first packet (length, data type 6, last group's length, the first 7 bytes), then groups of 16.
     */
    static ZySdkModule.CommonResult functionList(PageHost host, WatchStandIn watch, String payload) {
        expect(watch, host.module::getDeviceFunctionList, "03 04 05 00 06");
        byte[] data = FrameTable.hex(payload);
        int rest = data.length - 7;
        // Byte 12 holds the last group's length, which is 16 rather than 0 when the rest divides
        // evenly.
        byte[] first = {0x03, (byte) 0x84, (byte) data.length, 0, 0, 0, 0, 0x06, 0, 0, 0, 0,
                (byte) (rest % 16 == 0 ? 16 : rest % 16), 0, 0, 0, 0, 0, 0, 0};
        // The payload needs at least 7 bytes. With exactly 7 no group follows and null is
        // returned.
        System.arraycopy(data, 0, first, 13, 7);
        watch.send(first);
        ZySdkModule.CommonResult result = null;
        for (int group = 1, from = 7; from < data.length; group++, from += 16) {
            byte[] packet = new byte[4 + Math.min(16, data.length - from)];
            packet[0] = 0x03;
            packet[1] = (byte) 0x84;
            packet[2] = (byte) group;
            System.arraycopy(data, from, packet, 4, packet.length - 4);
            // Only the last group goes through host.answer, so its result is the one returned. For
            // 40 bytes the groups are 16, 16 and 1, and the 1-byte packet is answered.
            if (from + 16 < data.length) {
                watch.send(packet);
            } else {
                result = host.answer(watch, packet);
            }
        }
        return result;
    }

    /** Makes the call and checks the frame the watch received. */
    static void expect(WatchStandIn watch, Runnable call, String frame) {
        // Taken before the call, so the check reads the first frame this call sends, whatever came
        // earlier. Any further frames it sends are not checked.
        int index = watch.received.size();
        call.run();
        assertEquals(frame, ByteDataConvertUtil.bytesToHexString(PageHost.frame(watch, index)));
    }

}
