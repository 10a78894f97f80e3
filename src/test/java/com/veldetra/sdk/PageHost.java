package com.veldetra.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bluetooth.connect.ConnectStateHelper;
import com.veldetra.sdk.bluetooth.scan.ScanManager;
import com.veldetra.stubs.WatchStandIn;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Does the uni-app host's part: creates ZySdkModule, gives it the page's context, grants the
 * Bluetooth permissions as a user would, and keeps what each JS callback receives.
 */
public class PageHost {

    /**
     * The module, and the three listeners that start() registers on it; each Recorder keeps what
     * its listener got.
     */
    public final ZySdkModule module = new ZySdkModule();
    public final Recorder common = new Recorder("common");
    public final Recorder connect = new Recorder("connect");
    public final Recorder scan = new Recorder("scan");

    public PageHost() {
        // The SDK's own singletons outlive a Robolectric test; each host starts them anew.
        clearStatic(ScanManager.class, "instance");
        clearStatic(ConnectStateHelper.class, "helper");
        clearStatic("com.veldetra.sdk.bluetooth.connect.StraightConnectPresenter", "mIConnectOperator");
        // The singletons are cleared before the module is made and started, so it gets fresh ones
        // rather than those of an earlier test.
        Application app = RuntimeEnvironment.getApplication();
        module.mUniSDKInstance = new UniModule.Instance(app);
        module.onActivityCreate();
        // Every test starts with these granted; a test that needs them refused denies them again
        // after start().
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /** The page's start: config, then its three listeners. */
    public PageHost start() {
        // Config comes first, then the listeners. Each listener gets one acknowledgement on
        // registration, so each Recorder holds one value before any scan or command.
        module.initConfigDefault();
        module.addCommonListener(common);
        module.addScanCallBack(scan);
        module.addConnectCallBack(connect);
        return this;
    }

    /** Scans for the watch and connects to the address found, as a page does. */
    public PageHost connectTo(WatchStandIn watch) {
        module.startScanDevice();
        // The scan recorder's JSON text holds the address once the watch has been found.
        await(() -> scan.json().contains(watch.address));
        module.stopScanDevice();
        module.connectDevice(watch.address);
        await(() -> module.isConnected());
        return this;
    }

    /** Waits for the watch to receive its frame number index (from 0) and returns it. */
    public static byte[] frame(WatchStandIn watch, int index) {
        // index counts from 0, so frame number index needs index + 1 frames received.
        await(() -> watch.received.size() > index);
        return watch.received.get(index);
    }

    /** The watch sends the frame; returns what the common listener hands to JS for it. */
    public ZySdkModule.CommonResult answer(WatchStandIn watch, byte... frame) {
        // Counted before sending, so a value kept earlier cannot satisfy the wait.
        int before = common.values.size();
        watch.send(frame);
        await(() -> common.values.size() > before);
        // The last value must be a CommonResult; anything else fails the cast.
        return (ZySdkModule.CommonResult) common.last();
    }

    /**
     * Runs the main looper until the condition holds: at most 20 s of looper time, each 10 ms step
     * also taking at least 10 ms of real time for the SDK's own threads.
     */
    public static void await(BooleanSupplier condition) {
        // 2000 steps of 10 ms make the 20 s limit. The condition is checked before the first step,
        // so one that already holds costs no time.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step == 2000) {
                throw new AssertionError("timed out");
            }
            idle(10);
        }
    }

    /** Runs the main looper for the given time. */
    public static void idle(long millis) {
        // Runs in steps of 10 ms, rounded up: idle(5) runs one step and idle(0) none.
        for (long i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // Real sleep, since idling the looper does not advance the SDK's other threads.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void clearStatic(Object type, String name) {
        try {
            // type is a Class or a fully qualified class name; anything else fails the cast.
            Class<?> c = type instanceof Class ? (Class<?>) type : Class.forName((String) type);
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            // The null instance argument means the field must be static.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field stops the host from being built.
            throw new IllegalStateException(e);
        }
    }

    /** A JS callback: keeps each value that the plugin hands to JS. */
    public static class Recorder implements UniJSCallback {
        public final String name;
        /**
         * Copy-on-write, since the SDK's threads may add values while the test reads them.
         */
        public final List<Object> values = new CopyOnWriteArrayList<>();
        public boolean print;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void invoke(Object data) {
            // Both kinds of call are kept the same way.
            invokeAndKeepAlive(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
            if (print) {
                System.out.println("JS " + name + " <- " + JSON.toJSONString(data));
            }
        }

        public String json() {
            return JSON.toJSONString(values);
        }

        public Object last() {
            // Returns null when nothing was received.
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }
}
