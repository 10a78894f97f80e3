package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.impl.listener.BloodSugarListener;
import com.veldetra.sdk.callback.impl.listener.BodyTemperatureListener;
import com.veldetra.sdk.callback.impl.listener.BtStatusListener;
import com.veldetra.sdk.callback.impl.listener.KeyEventListener;
import com.veldetra.sdk.callback.impl.listener.MeasureListener;
import com.veldetra.sdk.callback.impl.listener.MusicEventListener;
import com.veldetra.sdk.callback.impl.listener.RealDataListener;
import com.veldetra.sdk.callback.impl.listener.RealHeartRateListener;
import com.veldetra.sdk.callback.impl.listener.SportInteractionListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.protocol.parser.EventParseHandler;
import com.veldetra.sdk.util.Utils;
import com.veldetra.stubs.WatchStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J19: what the watch reports by itself reaches the listeners of ListenerRouter, and JS. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {

    /**
     * Callbacks append to this list while the test thread polls its size, so it is a copy-on-write
     * list. Each entry starts with a tag naming its listener, so one list records every kind in
     * arrival order.
     */
    private final List<String> got = new CopyOnWriteArrayList<>();

    @Before
    public void listen() {
        // The routers are reached through a static call, not through a host, so registering here
        // works even where the second test only starts its host afterwards. Each callback just
        // formats its arguments, which keeps the checks to plain string compares.
        ListenerRouter.from(KeyEventListener.class).setCallBack(k -> got.add("key " + k));
        ListenerRouter.from(MusicEventListener.class).setCallBack(k -> got.add("music " + k));
        ListenerRouter.from(RealDataListener.class).setCallBack(d -> got.add("real " + d.getStep() + " " + d.getDistance() + " " + d.getCalories()));
        ListenerRouter.from(RealHeartRateListener.class).setCallBack(hr -> got.add("hr " + hr));
        ListenerRouter.from(SportInteractionListener.class).setCallBack(d -> got.add("sport " + d.getStep() + " " + d.getCalories() + " " + d.getHeartRate()));
        ListenerRouter.from(BtStatusListener.class).setCallBack(on -> got.add("bt " + on));
        ListenerRouter.from(MeasureListener.class).setCallBack((t, s, max, min) -> got.add("measure " + t + " " + s + " " + max + "/" + min));
        ListenerRouter.from(BloodSugarListener.class).setCallBack((t, s, max, min) -> got.add("sugar " + t + " " + s + " " + max + "/" + min));
        ListenerRouter.from(BodyTemperatureListener.class).setCallBack((t, s, max, min) -> got.add("temp " + t + " " + s + " " + max + "/" + min));
    }

    @After
    public void release() {
        // Every router set in listen() is released here, so a callback left from one test cannot
        // append to the next test's list. This class list must grow whenever listen() does.
        for (Class<? extends BaseListener> c : List.of(KeyEventListener.class, MusicEventListener.class, RealDataListener.class,
                RealHeartRateListener.class, SportInteractionListener.class, BtStatusListener.class, MeasureListener.class,
                BloodSugarListener.class, BodyTemperatureListener.class)) {
            ListenerRouter.from(c).release();
        }
    }

    /** Class 0x80 frames: byte 1 the report, bytes 2-3 the length, byte 4 the status, then the data. */
    private static final byte[][] REPORTS = {
            {(byte) 0x80, (byte) 0x80, 13, 0, 0, (byte) 0xD2, 0x04, 0, 0, 0x52, 0x03, 60, 0},
            {(byte) 0x80, (byte) 0x82, 6, 0, 0, 72},
            {(byte) 0x80, (byte) 0x84, 8, 0, 2, 1, 120, 80},
            {(byte) 0x80, (byte) 0x84, 8, 0, 2, 5, 56, 50},
            {(byte) 0x80, (byte) 0x84, 8, 0, 1, 6, 0x7E, 0x0E},
            {(byte) 0x80, (byte) 0x86, 6, 0, 0, 3},
            {(byte) 0x80, (byte) 0x88, 4, 0},
            {(byte) 0x80, (byte) 0x8A, 4, 0},
            {(byte) 0x80, (byte) 0x8C, 6, 0, 0, 0x04},
            {(byte) 0x80, (byte) 0x8E, 6, 0, 0, 1},
            {(byte) 0x80, (byte) 0x9A, 6, 0, 0, 0},
            {(byte) 0x80, (byte) 0x9C, 14, 0, 0, (byte) 0xE8, 0x03, 0, 0, 45, 0, 0, 0, 98},
    };
    /**
     * One line per callback, in the order the reports are sent. There are thirteen entries for
     * twelve reports, so one report reaches two listeners. Two-byte values are read low byte
     * first, so the first frame's 0xD2 0x04 and 0x52 0x03 become 1234 steps and 850 distance.
     */
    private static final List<String> EXPECTED = List.of(
            "real 1234 850 60",
            "hr 72",
            "measure 1 1 120/80",
            "sugar 32 1 5.6/5.0",
            "temp 33 0 37.1/37.1",
            "key 23",
            "key 3",
            "key 4",
            "music 7",
            "key 16", "bt true",
            "bt false",
            "sport 1000 45 98");

    @Test
    public void reportsReachTheirListenersAndJsWithoutFreeingTheQueue() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // Two queries are queued, and only the battery query goes on the wire until its answer
        // arrives. No report below is that answer.
        host.module.getBatteryLevel();
        host.module.getDeviceName();
        // Reads frame 0, the battery query, before any report is sent, so every report arrives
        // while that query is outstanding.
        PageHost.frame(watch, 0);
        for (byte[] report : REPORTS) {
            watch.send(report);
        }
        // Callbacks come in asynchronously, so the test waits for the list size before the ordered
        // compare.
        PageHost.await(() -> got.size() == EXPECTED.size());
        assertEquals(EXPECTED, got);

        // Raise-to-wake switched on at the watch: the common listener hands it to JS.
        ZySdkModule.CommonResult js = host.answer(watch, new byte[]{(byte) 0x80, (byte) 0x94, 6, 0, 0, 1});
        // 109 is the JS type for this report, with result 0 and the switch state as the data.
        assertEquals(109, js.type);
        assertEquals(0, js.result);
        assertEquals(true, js.data);

        // None of the reports answered the battery query: the name query still waits for its turn.
        PageHost.idle(300);
        // Only the battery query has reached the watch, even after 300 ms: the class-0x80 frames
        // did not count as its answer, so the name query is still queued.
        assertEquals(1, watch.received.size());

        // The watch's request, one item: 0, the top-left key.
        watch.send(new byte[]{(byte) 0xAA, 0x0B, 2, 0, 1, 0});
        // This class-0xAA request from the watch is not a report, yet its item still reaches the
        // key listener as one entry past EXPECTED.
        PageHost.await(() -> got.size() == EXPECTED.size() + 1);
        assertEquals("key 32", got.get(EXPECTED.size()));
    }

    @Test
    public void reportRuleMeasuringErrorsAndMalformedReportsBranches() {
        // Only class 0x80 is a report; answers, class 0xAA included, free the queue.
        assertTrue(Utils.isDeviceRealtimeReporting(new byte[]{(byte) 0x80, (byte) 0x82, 6, 0, 0, 72}));
        // A class-0xAA frame counts as traffic that frees the queue, even when the watch sends one
        // unprompted, as at the end of the first test.
        assertFalse(Utils.isDeviceRealtimeReporting(new byte[]{(byte) 0xAA, 0x03, 8, 0, 1, 4, 0, 0}));
        assertFalse(Utils.isDeviceRealtimeReporting(HostExample.BATTERY_ANSWER));
        // A started but unconnected host is enough, because the frames below go straight to
        // EventParseHandler without any watch.
        new PageHost().start();
        // These are measuring reports with status bytes 1, 0, 3 and 2 and different measure types.
        // Of these four and the four frames below, only three calls add an entry, and all three
        // are measure callbacks.
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x84, 8, 0, 1, 0, 70, 0});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x84, 8, 0, 0, 2, 0, 0});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x84, 8, 0, 3, 3, 0, 0});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x84, 8, 0, 2, 7, 0, 0});
        // Sport interaction of the wrong length, two music bits at once, an unknown report, an
        // exercise end with an unlisted state.
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x9C, 13, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x8C, 6, 0, 0, 0x05});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x99, 6, 0, 0, 1});
        EventParseHandler.handleEventBytes(new byte[]{(byte) 0x80, (byte) 0x86, 6, 0, 0, 7});
        // Most frames here must produce nothing, so there is no count to wait for; a short idle
        // lets any posted callback run before the exact compare.
        PageHost.idle(50);
        assertEquals(List.of("measure 0 0 70/0", "measure 2 2 0/0", "measure 24 2 0/0"), got);
    }
}
