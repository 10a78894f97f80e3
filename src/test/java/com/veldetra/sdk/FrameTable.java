package com.veldetra.sdk;

import com.veldetra.sdk.util.ByteDataConvertUtil;

import static org.junit.Assert.assertEquals;

import com.veldetra.stubs.WatchStandIn;

/** Test side: frames written as hex, and one call-frame-answer exchange with the watch stand-in. */
final class FrameTable {

    /** "01 A2 06" or "01A206" -> {0x01, (byte) 0xA2, 0x06} */
    static byte[] hex(String text) {
        // Whitespace is removed first, so "01 A2" and "01A2" parse alike. The halving drops an odd
        // last digit.
        String digits = text.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed as 0-255 and then narrowed, so "FF" becomes -1.
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    static String hex(byte[] bytes) {
        return ByteDataConvertUtil.bytesToHexString(bytes);
    }

    /**
     * Makes the page's call and checks the frames that reach the watch (packets split by '|'),
     * then the watch sends the answer. With a type, checks that the answer reaches JS under it and
     * returns what JS got; without one the SDK posts nothing for that answer.
     */
    static ZySdkModule.CommonResult exchange(PageHost host, WatchStandIn watch, Runnable call,
                                             String frames, String answer, Integer type) {
        // Frames are counted from here, so frames sent by earlier calls are skipped.
        int from = watch.received.size();
        call.run();
        String[] packets = frames.split("\\|");
        for (int i = 0; i < packets.length; i++) {
            // The expected text must match bytesToHexString's output exactly, case and spacing
            // included.
            assertEquals(packets[i].trim(), hex(PageHost.frame(watch, from + i)));
        }
        // This also fails when the call sent more frames than are listed.
        assertEquals(from + packets.length, watch.received.size());
        if (type == null) {
            watch.send(hex(answer));
            return null;
        }
        ZySdkModule.CommonResult result = host.answer(watch, hex(answer));
        assertEquals(frames, (int) type, result.type);
        return result;
    }
}
