/*
 * Tests the scan through the scan listener: the order and codes of what it reports, the end it
 * reaches by itself on the looper clock, and what happens when the scan permissions are denied.
 * Index 0 of the scan recorder is always the acknowledgement from start(), so scan events begin at
 * index 1.
 */
package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J2: a scan reports its start, the watch found, and its end. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scanReportsStartDeviceAndFinish() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -61);
        PageHost host = new PageHost().start();
        host.module.startScanDevice();
        // Three values are the start acknowledgement, the scan-start report and the found watch;
        // the end report is expected only after stopScanDevice.
        PageHost.await(() -> host.scan.values.size() >= 3);
        host.module.stopScanDevice();

        // Index 1 (code 2) reports the scan's start, index 2 (code 0) carries the device as a JSON
        // string, and index 3 (code 1) reports its end.
        assertEquals(4, host.scan.values.size());
        assertEquals(2, result(host, 1).code);
        ZySdkModule.ScanResult found = result(host, 2);
        assertEquals(0, found.code);
        JSONObject device = JSON.parseObject(found.result);
        assertEquals(watch.address, device.getString("address"));
        assertEquals(watch.name, device.getString("deviceName"));
        assertEquals(-61, device.getIntValue("rssi"));
        assertEquals(1, result(host, 3).code);
    }

    @Test
    public void scanEndsByItselfAfterFifteenSecondsAndStopsOnlyOnce() {
        // The watch is constructed but not kept; only the scan's timing is checked here.
        new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -61);
        PageHost host = new PageHost().start();
        host.module.startScanDevice();
        // idleFor moves only the looper clock, with no real sleep, so 14.9 s passes at once; at
        // that point the end must not have been posted yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_900));
        assertNotEquals(1, result(host, host.scan.values.size() - 1).code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 15.1 s in total the newest value is the end report.
        assertEquals(1, result(host, host.scan.values.size() - 1).code);
        int count = host.scan.values.size();
        // A stop after the scan has already ended must post nothing more.
        host.module.stopScanDevice();
        assertEquals(count, host.scan.values.size());
    }

    @Test
    public void scanWithoutPermissionStaysSilent() {
        new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -61);
        PageHost host = new PageHost().start();
        // Permissions are denied after start(), so the listeners are already acknowledged and the
        // recorder already holds one value.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE");
        host.module.startScanDevice();
        PageHost.idle(50);
        assertEquals(1, host.scan.values.size());
    }

    private static ZySdkModule.ScanResult result(PageHost host, int index) {
        return (ZySdkModule.ScanResult) host.scan.values.get(index);
    }
}
