/*
 * Drives OTA upgrades through ZySdkModule while the test plays the watch, answering frame by frame
 * over BLE or, for the type-7 music package, over SPP. begin() answers the status query, the
 * packet-size exchange and the start. The main loop then collects packet frames and answers each
 * group check until the whole package has arrived. Further cases resume after lost group checks,
 * fail after too many tries, stop from the page, and check each single step call against the
 * OtaStatus listener. Two SPP tests swap the shadow socket's streams so that reading or writing
 * fails.
 */
package com.veldetra.sdk;

import static com.veldetra.sdk.WatchPackets.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldetra.sdk.bean.AssistSupportLocationInfo;
import com.veldetra.sdk.bean.AssistSupportSportInfo;
import com.veldetra.sdk.bean.HijriInfo;
import com.veldetra.sdk.bean.LocalMusicInfo;
import com.veldetra.sdk.bean.OtaBean;
import com.veldetra.sdk.bluetooth.DeviceManager;
import com.veldetra.sdk.callback.biz.OtaStatusCallBack;
import com.veldetra.sdk.callback.impl.listener.OtaStatusListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.ota.OtaUpdateCallBack;
import com.veldetra.sdk.protocol.data.OtaCmd;
import com.veldetra.sdk.protocol.wrapper.OtaCmdWrapper;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.CrcUtil;
import com.veldetra.sdk.util.OtaUtil;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/** J17: upgrades through ZySdkModule, the watch stand-in answering each step (over BLE, or SPP). */
@RunWith(RobolectricTestRunner.class)
public class OtaUpgradeTest {

    /**
     * Shared by every upgrade in a test; begin clears it, so each check sees only the current
     * upgrade's events.
     */
    private final Events events = new Events();
    private WatchStandIn watch;
    private PageHost host;

    @Test
    public void packagesGoOutInGroupsAndTheWatchsAnswersLeadTheUpgrade() throws IOException {
        watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        host = new PageHost().start().connectTo(watch);
        // With SPP offered, the music upgrade's frames go to sppReceived, and its answers must go
        // back through sendSpp.
        watch.offerSpp();
        Packages p = new Packages();
        // raw is the 300-byte a.bin from Packages; song is the music bean packed by OtaUtil.
        byte[] raw = p.raw, song = OtaUtil.packLocalMusic(p.music);
        ZySdkModule m = host.module;
        Object[][] variants = { // type, the package that the watch must get, the call
                {1, raw, (Runnable) () -> m.startUpgradeFirmware(raw, events)},
                {7, song, (Runnable) () -> m.startUpgradeMusicInfo(song, events)}, // bonded: over SPP
        };
        for (Object[] v : variants) {
            int type = (int) v[0];
            byte[] expected = (byte[]) v[1];
            List<byte[]> link = type == 7 ? watch.sppReceived : watch.received;
            int n = begin(link, type, expected.length, (Runnable) v[2]);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (boolean last = false; !last; ) {
                byte[] f = next(link, n++);
                if (f[1] == 0x04) { // [05 04 len len] packet number, data, CRC16
                    // Packets carry 100 bytes, as set by begin's start answer, and are numbered
                    // from 0. The number must therefore equal the bytes collected so far over 100:
                    // for the 300-byte firmware, 0, 1 and 2.
                    assertEquals(data.size() / 100, ByteDataConvertUtil.bytesToInt(f, 4, 4));
                    // The data sits between the 8 header bytes and the 2 CRC bytes, hence f.length
                    // - 10 bytes from offset 8.
                    data.write(f, 8, f.length - 10);
                } else {
                    assertArrayEquals(OtaCmdWrapper.groupCheck().getData(), f);
                    // For 300 bytes in groups of 2 packets, the first check comes after 200 bytes
                    // and is answered 0; the second comes after 300 and is answered 1, which ends
                    // the loop.
                    last = data.size() == expected.length;
                    send(type, ota(0x85, last ? 1 : 0)); // group good; 1: the whole package
                }
            }
            assertArrayEquals("type " + type, expected, data.toByteArray());
            // The type and the package length's two low bytes follow; 300 goes out as 44 and 1,
            // since 300 = 1 × 256 + 44, each field cast to a byte by ota.
            send(type, ota(0x86, 0, type, expected.length, expected.length >> 8, 0, 0)); // upgraded
            assertArrayEquals(OtaCmdWrapper.upgradeNotification().getData(), next(link, n));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // no answer to that
            assertEquals("start", events.get(0));
            assertEquals("success", events.get(events.size() - 1));
            // A package over 200 bytes spans more than one group and reports 100% before success;
            // a smaller one goes straight from start to success.
            assertEquals(expected.length > 200 ? "100%" : "start", events.get(events.size() - 2));
        }

        // Resumed twice, then the watch says the group failed: the upgrade stops with that code.
        List<byte[]> in = watch.received;
        // In the resume case, begin returns the first packet frame's index, and n++ skips that
        // frame so that p1 is the second packet.
        int n = begin(in, 1, 300, () -> m.startUpgradeFirmware(raw, events));
        n++;
        byte[] p1 = next(in, n++);
        next(in, n++); // group check, lost
        // After the resume, the watch's status answer sends the module back, and p1 goes out again
        // unchanged.
        n = resume(n, 2);
        assertArrayEquals(p1, next(in, n++));
        next(in, n++);
        watch.send(ota(0x85, 0));
        byte[] p2 = next(in, n++);
        // The packet after the good group carries number 2.
        assertEquals(2, ByteDataConvertUtil.bytesToInt(p2, 4, 4));
        next(in, n++);
        n = resume(n, 3);
        assertArrayEquals(p2, next(in, n++));
        next(in, n++);
        watch.send(ota(0x85, 2)); // over the most tries
        // Once the watch reports the failed group, the module sends this six-byte frame, and after
        // the watch's 0x83 answer the upgrade fails with the 2 from the group answer.
        assertArrayEquals(bytes(0x05, 0x03, 0x06, 0x00, 0x73, 0xCB), next(in, n++));
        watch.send(ota(0x83, 1));
        assertEquals(List.of("start", "100%", "fail 2"), events);

        // Stopped by the page: the stop goes out and nothing follows it.
        n = begin(in, 1, 300, () -> m.startUpgradeFirmware(raw, events)) + 3;
        next(in, n - 1); // group check, lost
        m.stopOtaUpgrade();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the lost group check
        // After the lost check's timeout, the next frame is the stop.
        assertArrayEquals(OtaCmdWrapper.stopUpgrade().getData(), next(in, n++));
        watch.send(ota(0x83, 1));
        // A minute of looper time and 300 ms later, the link holds no frame past the stop and the
        // only event is start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        PageHost.idle(300);
        assertEquals(n, in.size());
        assertEquals(List.of("start"), events);

        // The step calls one by one: each frame, and the answer as the OtaStatus listener gets it.
        Status status = new Status();
        // Status receives the listener's calls until it is set back to null at the end of this
        // test.
        ListenerRouter.from(OtaStatusListener.class).setCallBack(status);
        // The expected exchange and start frames are built from DeviceManager's max byte length.
        int mtu = DeviceManager.getInstance().getSupportMaxByteLen();
        OtaBean bean = new OtaBean();
        bean.setType(2);
        bean.setValues(raw);
        // Fields 44 and 1 give 300, and together with 100, 2 and 2 they yield the listener string
        // "under way 100 2 2 300".
        byte[] changed = ota(0x87, 1, 0, 44, 1, 0, 100, 0, 2, 0, 2, 0, 0, 0);
        // upgradeStatus and upgradeCheck are both expected to send the upgradeStatus frame; the
        // rows run in order, so the frame index keeps counting from n.
        Object[][] steps = { // call, frame, answer, what the listener gets
                {(Consumer<ZySdkModule>) ZySdkModule::subcontractingInfoExchange, OtaCmdWrapper.subcontractingInfoExchange(mtu, mtu), ota(0x80, 200, 0, 180, 0), "exchange 180 200"},
                {(Consumer<ZySdkModule>) z -> z.startUpgrade(1, 300), OtaCmdWrapper.startUpgrade(1, 300, mtu), ota(0x82, 0, 100, 0, 2, 0, 10, 0), "start 100 2 10"},
                {(Consumer<ZySdkModule>) z -> z.startUpgrade(bean), OtaCmdWrapper.startUpgrade(2, 300, mtu), ota(0x82, 0, 100, 0, 2, 0, 10, 0), "start 100 2 10"},
                {(Consumer<ZySdkModule>) ZySdkModule::groupCheck, OtaCmdWrapper.groupCheck(), ota(0x85, 5, 2, 0, 0, 0, 3, 0, 0, 0, 4, 0, 0, 0), "group 5 2 [3, 4]"},
                {(Consumer<ZySdkModule>) ZySdkModule::upgradeNotification, OtaCmdWrapper.upgradeNotification(), ota(0x86, 0, 1, 44, 1, 0, 0), "notified 0 1 300"},
                {(Consumer<ZySdkModule>) ZySdkModule::upgradeStatus, OtaCmdWrapper.upgradeStatus(), changed, "under way 100 2 2 300"},
                {(Consumer<ZySdkModule>) ZySdkModule::upgradeCheck, OtaCmdWrapper.upgradeStatus(), ota(0x87, 0), "status 0"},
                {(Consumer<ZySdkModule>) ZySdkModule::stopUpgrade, OtaCmdWrapper.stopUpgrade(), ota(0x83, 1), "stop 1"},
        };
        for (Object[] step : steps) {
            ((Consumer<ZySdkModule>) step[0]).accept(m);
            assertArrayEquals(((OtaCmd) step[1]).getData(), next(in, n++));
            watch.send((byte[]) step[2]);
            // Each row waits until the listener has recorded its string, so the next call starts
            // only after the answer was handled.
            PageHost.await(() -> status.contains(step[3]));
        }
        // upgradeData gets no answer; only its frame is checked.
        m.upgradeData(new byte[]{1, 2, 3});
        assertArrayEquals(OtaCmdWrapper.upgradeData(new byte[]{1, 2, 3}).getData(), next(in, n));
        ListenerRouter.from(OtaStatusListener.class).setCallBack(null);
    }

    /** Over SPP: an answer that arrives in pieces is read whole; a link lost while reading is told once. */
    @Test
    public void sppAnswerInPiecesThenTheLinkIsLostWhileReading() throws Exception {
        watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        host = new PageHost().start().connectTo(watch);
        watch.offerSpp();
        // The watch's socket (one per test) reads through a stream that fails once the link is lost.
        ShadowBluetoothSocket spp = shadowOf(watch.getDevice().createRfcommSocketToServiceRecord(null));
        // The private inputStream field is read and replaced by reflection so that every read goes
        // through the wrapper below.
        Field in = ShadowBluetoothSocket.class.getDeclaredField("inputStream");
        in.setAccessible(true);
        AtomicBoolean lost = new AtomicBoolean();
        AtomicInteger failedReads = new AtomicInteger();
        in.set(spp, new FilterInputStream((InputStream) in.get(spp)) {
            @Override
            public int available() throws IOException {
                // Once lost is set, each call to available() counts and throws.
                if (lost.get()) {
                    failedReads.incrementAndGet();
                    throw new IOException("link lost");
                }
                return super.available();
            }
        });
        host.module.startUpgradeMusicInfo(OtaUtil.packLocalMusic(new Packages().music), events);
        next(watch.sppReceived, 0); // upgrade status?
        byte[] none = ota(0x87, 0);
        // The answer is split after its second byte; the packet-size query that follows shows the
        // module joined both pieces into one answer.
        watch.sendSpp(Arrays.copyOf(none, 2));
        watch.sendSpp(Arrays.copyOfRange(none, 2, none.length));
        assertEquals(0x00, next(watch.sppReceived, 1)[1]); // packet sizes?

        lost.set(true);
        // The sleep gives the reader time to call available() again after lost is set.
        Thread.sleep(200);
        assertEquals(1, failedReads.get()); // the reader stops there, and so do its status events
        PageHost.await(() -> events.contains("fail 100"));
    }

    /** Over SPP: a write that fails three times ends the upgrade with code 100. */
    @Test
    public void sppWriteThatKeepsFailingEndsTheUpgrade() throws IOException {
        watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        host = new PageHost().start().connectTo(watch);
        watch.offerSpp();
        // Every write to the watch's socket throws, so no SPP frame of the upgrade goes out.
        shadowOf(watch.getDevice().createRfcommSocketToServiceRecord(null)).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                throw new IOException("link lost");
            }
        });
        host.module.startUpgradeMusicInfo(OtaUtil.packLocalMusic(new Packages().music), events);
        PageHost.await(() -> events.contains("fail 100"));
    }

    /** Starts an upgrade and answers up to its start; returns the number of the first packet frame. */
    private int begin(List<byte[]> link, int type, int length, Runnable start) throws IOException {
        events.clear();
        int n = link.size();
        start.run();
        assertArrayEquals(bytes(0x05, 0x07, 0x06, 0x00, 0xB3, 0x17), next(link, n++)); // upgrade status?
        send(type, ota(0x87, 0)); // none under way
        assertEquals(0x00, next(link, n++)[1]); // packet sizes?
        send(type, ota(0x80, 200, 0, 200, 0)); // 200 bytes each way
        byte[] start2 = next(link, n++);
        assertEquals(type, start2[4]);
        // The start frame carries the type at offset 4 and the package length in 4 bytes from
        // offset 5.
        assertEquals(length, ByteDataConvertUtil.bytesToInt(start2, 5, 4));
        send(type, ota(0x82, 0, 100, 0, 2, 0, 10, 0)); // 100 bytes a packet, 2 packets a group
        return n;
    }

    /** The page resumes; the watch says that it needs the group from packet number index (from 1). */
    private int resume(int n, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the lost group check
        host.module.resumeOtaUpgrade();
        // The resume first asks for packet sizes again, and the answer gives 200 bytes each way,
        // as in begin.
        assertEquals(0x00, next(watch.received, n++)[1]);
        watch.send(ota(0x80, 200, 0, 200, 0));
        assertArrayEquals(OtaCmdWrapper.upgradeStatus().getData(), next(watch.received, n++));
        watch.send(ota(0x87, 1, 0, 44, 1, 0, 100, 0, 2, 0, index, 0, 0, 0)); // under way: 300 bytes
        return n;
    }

    private void send(int type, byte[] frame) throws IOException {
        // Type 7, the music package, goes over SPP; every other type goes over BLE.
        if (type == 7) watch.sendSpp(frame); else watch.send(frame);
    }

    private static byte[] next(List<byte[]> link, int index) {
        // Waits until the link holds more than index frames, so index is the count of frames
        // before the one returned.
        PageHost.await(() -> link.size() > index);
        return link.get(index);
    }

    /** A watch's OTA answer as DeviceOtaEventParser reads it: 05, id, length, status 0, fields, CRC16. */
    public static byte[] ota(int id, int... fields) {
        // Five header bytes come first, then one byte per field, and bytes 3 and 4 stay zero. For
        // ota(0x87, 0) the frame is 6 bytes and its length byte is 8, counting the 2 CRC bytes
        // that follow the fields.
        byte[] frame = new byte[5 + fields.length];
        frame[0] = 0x05;
        frame[1] = (byte) id;
        frame[2] = (byte) (frame.length + 2);
        for (int i = 0; i < fields.length; i++) {
            // Only the low 8 bits of each field are kept, so callers split wider values
            // themselves, e.g. 300 as 44 and 1.
            frame[5 + i] = (byte) fields[i];
        }
        return CrcUtil.setParamCRC(frame);
    }

    public static String file(String name, int size) throws IOException {
        // The contents depend only on index and size (i * 7 + size, cut to a byte), so each run
        // writes the same file, and an existing file of that name is overwritten.
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 7 + size);
        }
        return Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), bytes).toString();
    }

    /** What an OtaUpdateCallBack reports, in order. */
    public static class Events extends CopyOnWriteArrayList<String> implements OtaUpdateCallBack {
        public void onStart() { add("start"); }
        public void onSuccess() { add("success"); }
        public void onFail(int code) { add("fail " + code); }
        public void onProgress(int progress) { add(progress + "%"); }
    }

    /** What the OtaStatus listener gets, in order. */
    public static class Status extends CopyOnWriteArrayList<String> implements OtaStatusCallBack {
        public void onSubcontractingInfoExchange(int s, int r) { add("exchange " + s + " " + r); }
        public void onStartUpgrade(int len, int pkg, int t) { add("start " + len + " " + pkg + " " + t); }
        public void onStopUpgrade(int result) { add("stop " + result); }
        public void onGroupCheck(int s, int count, int[] list) { add("group " + s + " " + count + " " + Arrays.toString(list)); }
        public void onUpgradeNotification(int result, int type, int len) { add("notified " + result + " " + type + " " + len); }
        public void onUpgradeStatus(int s) { add("status " + s); }
        public void onUpgradeChanged(int len, int pkg, int index, int size) { add("under way " + len + " " + pkg + " " + index + " " + size); }
    }

    /** Two files in the app's files dir, and the beans of the upgrades that read files, on them. */
    public static class Packages {
        /**
         * Field initialisers run in order before the constructor body, so a.bin (300 bytes) and
         * b.bin (40 bytes) exist, and raw holds a.bin's bytes, before the beans point at them.
         */
        public final String a = file("a.bin", 300), b = file("b.bin", 40);
        public final byte[] raw = OtaUtil.readFile(a);
        public final HijriInfo pray = new HijriInfo();
        public final LocalMusicInfo music = new LocalMusicInfo();
        public final AssistSupportSportInfo sport = new AssistSupportSportInfo();
        public final AssistSupportLocationInfo location = new AssistSupportLocationInfo();

        public Packages() throws IOException {
            HijriInfo.PrayEvent day = new HijriInfo.PrayEvent();
            // One PrayTime instance serves all five prayers, and the same day is listed twice.
            day.fajr = day.dhuhr = day.asr = day.maghrib = day.isha = new HijriInfo.PrayTime();
            pray.setPrayEvents(List.of(day, day));
            music.setFile(a);
            music.setFileName("song.mp3");
            sport.setFile(a);
            location.setGpsFile(a);
            location.setGloFile(b);
            location.setGalFile(b);
            location.setBdsFile(b);
        }
    }
}
