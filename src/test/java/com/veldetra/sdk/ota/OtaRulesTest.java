/*
 * Checks the rules beneath over-the-air upgrades. The first test rebuilds each package's 64-byte
 * head with java.util.zip.CRC32 and compares the lengths and checksums with what OtaUtil wrote.
 * The second reads RGB565 pixels back out of dial packages. The last two drive OtaDelegate through
 * Delegate, a subclass whose overrides record each outgoing command as a string in calls. They
 * advance Robolectric's main looper so that the delegate's delayed timeouts fire.
 */
package com.veldetra.sdk.ota;

import static com.veldetra.sdk.OtaUpgradeTest.ota;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.veldetra.sdk.OtaUpgradeTest.Events;
import com.veldetra.sdk.OtaUpgradeTest.Packages;
import com.veldetra.sdk.OtaUpgradeTest.Status;
import com.veldetra.sdk.WatchPackets;
import com.veldetra.sdk.callback.impl.listener.OtaStatusListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.protocol.parser.EventParseHandler;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.OtaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/** The rules under the upgrades: file heads and CRCs, failed steps, the group-check timeout. */
@RunWith(RobolectricTestRunner.class)
public class OtaRulesTest {

    @Test
    public void eachHeadCarriesTheLengthAndCrcsOfWhatFollows() throws IOException {
        Packages f = new Packages();
        // Type 5 has no inner head, so only its outer head is checked; each other package starts
        // its data with a head of inner bytes.
        Object[][] packages = { // type, package, its own head's length and where that head has the data CRC
                {5, OtaUtil.customOtaByJl(f.a, 240, 240, f.b, 80, 80), 0, 0},
                {6, OtaUtil.packPrayClock(f.pray), 32, 15},
                {7, OtaUtil.packLocalMusic(f.music), 24, 16},
                {8, OtaUtil.packAssistSupportLocation(f.location), 32, 13},
                {9, OtaUtil.packAssistSupportSport(f.sport), 31, 14},
        };
        for (Object[] p : packages) {
            byte[] bytes = (byte[]) p[1];
            int type = (int) p[0], inner = (int) p[2], crcAt = (int) p[3];
            byte[] head = Arrays.copyOf(bytes, 64), rest = Arrays.copyOfRange(bytes, 64, bytes.length);
            assertArrayEquals(WatchPackets.bytes(0xAA, 0x55, 0x01, type), Arrays.copyOf(head, 4));
            assertEquals(rest.length, ByteDataConvertUtil.bytesToInt(head, 11, 4));
            // The outer head's data CRC sits at bytes 15 to 18 and covers every byte after the
            // 64-byte head.
            assertEquals(crc(rest, 0, rest.length), u32(head, 15));
            assertArrayEquals(Arrays.copyOfRange(head, 11, 19), Arrays.copyOfRange(head, 19, 27));
            for (int i = 27; i < 60; i++) {
                assertEquals((byte) 0xFF, head[i]);
            }
            // The head's own CRC covers bytes 0 to 59, so it leaves out the four bytes at 60 that
            // hold it.
            assertEquals("type " + type, crc(head, 0, 60), u32(head, 60));
            if (inner > 0) {
                // For type 7: the inner head is 24 bytes, its data length sits at 12 to 15, its
                // data CRC at 16 to 19, and the CRC of its first 20 bytes at 20 to 23.
                assertEquals(rest.length - inner, ByteDataConvertUtil.bytesToInt(rest, crcAt - 4, 4));
                assertEquals(crc(rest, inner, rest.length), u32(rest, crcAt));
                assertEquals(crc(rest, 0, inner - 4), u32(rest, inner - 4));
            }
        }
    }

    @Test
    public void dialImagesKeepTheirWidthAndHeight() {
        Bitmap image = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888); // as wide as the dial
        image.eraseColor(Color.RED);
        image.setPixel(79, 0, Color.BLUE); // the end of the first row
        for (byte[] dial : List.of(OtaUtil.customOta(image, 80, 40, 80, 40), OtaUtil.customOta(image, image, 80, 40, 80, 40))) {
            // Each RGB565 pixel takes two bytes, so an 80x40 image fills 6400 bytes and the
            // background starts that far past the thumbnail; pixel 79 of the first row starts 158
            // bytes in.
            for (int at : new int[]{64 + 1372, 64 + 1372 + 6400}) { // thumbnail, background (RGB565)
                assertEquals(0xF800, (dial[at] & 0xFF) << 8 | dial[at + 1] & 0xFF); // red, high byte first
                assertEquals(0x001F, (dial[at + 158] & 0xFF) << 8 | dial[at + 159] & 0xFF); // blue
            }
        }
    }

    @Test
    public void aFailedStepEndsTheUpgradeWithItsCode() {
        Status status = new Status();
        ListenerRouter.from(OtaStatusListener.class).setCallBack(status);
        EventParseHandler.handleEventBytes(ota(0x85, 5, 9, 0, 0, 0, 1, 0, 0, 0)); // 9 to resend, 1 given
        EventParseHandler.handleEventBytes(ota(0x85, 5)); // no count
        EventParseHandler.handleEventBytes(ota(0x87, 1, 0, 44, 1)); // under way, cut short
        EventParseHandler.handleEventBytes(ota(0x85, 3)); // no upgrade under way
        // Clearing the listener before asserting keeps events from later code out of this Status.
        ListenerRouter.from(OtaStatusListener.class).setCallBack(null);
        assertEquals(List.of("group 4 0 null", "group 4 0 null", "group 3 -1 null"), status);

        Delegate d = new Delegate();
        d.onUpgradeStatus(0); // the watch knows of no upgrade, while one is under way
        // Entries 0 to 3 are what the constructor's start recorded, so the failure is the fifth
        // call.
        assertEquals("fail 3", d.calls.get(4));
        d.onUpgradeNotication(2, 1, 100);
        // Advancing 1.5 seconds lets the delegate's delayed reaction to the notification run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of("notify", "fail 2"), d.calls.subList(5, 7));
    }

    @Test
    public void anUnansweredGroupGoesOutThreeTimesMoreThenTheUpgradeFails() {
        Delegate d = new Delegate();
        List<String> group1 = List.of("packet 0", "packet 1", "check"), group2 = List.of("packet 2", "packet 3", "check");
        idle(10);
        assertEquals(group1, d.calls.subList(4, 7));
        d.onGroupCheck(0, -1, null); // an answer clears the count of timeouts
        assertEquals(group2, d.calls.subList(7, 10));
        assertEquals("66%", d.calls.get(10));
        // Each of three more 10-second timeouts resends all of group 2, its check included.
        for (int i = 0; i < 3; i++) {
            idle(10);
            assertEquals(group2, d.calls.subList(d.calls.size() - 3, d.calls.size()));
        }
        int count = d.calls.size();
        idle(10);
        // The fourth timeout without an answer reports failure code 100, then stops the upgrade.
        assertEquals(List.of("fail 100", "stop"), d.calls.subList(count, d.calls.size()));
        idle(60);
        // stopUpgrade calls reset, which leaves no pending timeout, so another 60 seconds add no
        // calls.
        assertEquals(count + 2, d.calls.size());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static long crc(byte[] bytes, int from, int to) {
        CRC32 crc = new CRC32();
        // Covers the half-open range from, to.
        crc.update(bytes, from, to - from);
        return crc.getValue();
    }

    private static long u32(byte[] bytes, int offset) {
        // The mask keeps the four bytes unsigned, as CRC32.getValue is; without it a CRC with the
        // top bit set would compare unequal.
        return ByteDataConvertUtil.bytesToInt(bytes, offset, 4) & 0xFFFFFFFFL;
    }

    /**
     * A transport that records what the delegate asks of it, as OtaUpdate's would do it; it
     * starts a 100-byte upgrade in packets of 20, 2 a group (3 groups).
     */
    static class Delegate extends OtaDelegate {
        final Events calls = new Events();

        Delegate() {
            setCallBack(calls);
            // 100 zero bytes with file type 1; the callback must already be set so that the start
            // is recorded.
            setPackageInfo(new byte[100], 1);
            onStartUpgrade(20, 2, 10);
        }

        public void sendData(byte[] value) { calls.add("command"); }
        /**
         * Records the packet's index, read from its first four bytes.
         */
        public void sendData(byte[] data, boolean file) { calls.add("packet " + ByteDataConvertUtil.bytesToInt(data, 0, 4)); }
        public void onFailSendMax() { calls.add("max"); }
        public void CMD_GROUP_CHECK() { calls.add("check"); }
        public void CMD_UPGRADE_STATUS() { calls.add("status"); }
        public void CMD_START_UPGRADE(int fileType, int dataLength) { calls.add("start " + fileType); }
        public void CMD_SUBCONTRACTING_INFO_EXCHANGE() { calls.add("exchange"); }
        /**
         * Resets the delegate so that no timeout fires after the stop.
         */
        public void stopUpgrade() { calls.add("stop"); reset(); }
        public void CMD_UPGRADE_NOTIFICATION() { calls.add("notify"); }
    }
}
