/*
 * Checks, under Robolectric, the sequence of result codes that the module's connect callback
 * reports. A successful connect gives 0, 1, 2, 3. A local disconnect, a dropped link or a
 * timed-out attempt gives 4. Each new attempt gives 1, 2 again. The tests also cover the
 * connection priority request, refusal of extra connects, a ten-second timeout that restarts for
 * every attempt, and the bound address kept in SDKLocalData. Time moves only when the main Looper
 * is idled, so timeouts fire exactly at the points the tests choose.
 */
package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Looper;

import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J3: connecting, disconnecting, a dropped link, reconnecting, and the bound address. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void connectDisconnectDropAndReconnect() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start();
        host.connectTo(watch);
        // A full connect reports 0, 1, 2, then 3, and the later sequences in this test build on
        // this prefix.
        assertEquals(List.of(0, 1, 2, 3), codes(host));
        assertTrue(host.module.isConnected());
        host.module.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        // The shadow lists every GATT opened to this device. The first one belongs to this
        // connection, and its recorded priority shows that the request reached it.
        List<BluetoothGatt> gatts = shadowOf(watch.getDevice()).getBluetoothGatts();
        assertEquals(BluetoothGatt.CONNECTION_PRIORITY_HIGH, shadowOf(gatts.get(0)).getConnectionPriority());

        host.module.disconnectDevice();
        // The disconnect completes asynchronously, so the test waits before checking that the last
        // code is 4.
        PageHost.await(() -> !host.module.isConnected());
        assertEquals(4, (int) last(host));

        host.module.autoConnectDevice();
        PageHost.await(() -> host.module.isConnected());
        // autoConnectDevice reaches the same watch without being given its address. The new
        // attempt starts at 1, not 0, giving 1, 2, 3 after the earlier 4.
        assertEquals(List.of(0, 1, 2, 3, 4, 1, 2, 3), codes(host));

        // A link lost on the watch's side must also end with code 4, just like a local disconnect.
        watch.dropLink();
        PageHost.await(() -> !host.module.isConnected());
        assertEquals(4, (int) last(host));

        host.module.setBind(watch.address);
        assertEquals(watch.address, SDKLocalData.getInstance().getBindDeviceAddress());
        host.module.unBind();
        // After unBind the stored address is the empty string, not null.
        assertEquals("", SDKLocalData.getInstance().getBindDeviceAddress());
    }

    @Test
    public void aWatchThatNeverAnswersFailsAfterTenSeconds() {
        PageHost host = new PageHost().start();
        // Nothing answers at this address, so the attempt stops at code 2 and waits.
        host.module.connectDevice("C0:11:22:33:44:66");
        PageHost.idle(100);
        assertEquals(List.of(0, 1, 2), codes(host));
        // Ten seconds is the connect timeout; once it passes, the attempt ends with 4 and no link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, (int) last(host));
        assertFalse(host.module.isConnected());
    }

    @Test
    public void aSecondConnectWhileConnectedIsRefused() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start();
        host.connectTo(watch);
        // While connected, a second connect to the same address and a connect with a malformed
        // address add no codes and leave the link up.
        host.module.connectDevice(watch.address);
        host.module.connectDevice("not an address");
        PageHost.idle(50);
        assertEquals(List.of(0, 1, 2, 3), codes(host));
        assertTrue(host.module.isConnected());
    }

    @Test
    public void aNewAttemptGetsItsFullTimeAfterACancelledOrDroppedOne() {
        // Disconnected while the watch does not answer, then connected again.
        PageHost host = new PageHost().start();
        host.module.connectDevice("C0:11:22:33:44:66");
        // Five seconds in, the attempt is cancelled with 4. The next attempt starts at t = 5 s, so
        // at t = 11 s (6 s in) it must still be waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.module.disconnectDevice();
        host.module.connectDevice("C0:11:22:33:44:66");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of(0, 1, 2, 4, 1, 2), codes(host));
        // At t = 16 s the new attempt is 11 s old and has timed out on its own timer; the
        // cancelled attempt's timer must not have ended it earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(0, 1, 2, 4, 1, 2, 4), codes(host));

        // The link drops while service discovery is pending, then a new attempt's discovery waits.
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        host.module.connectDevice(watch.address);
        // Drops the watch's reply to service discovery so that this attempt stays at code 2.
        loseDiscovery(watch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The link drops 5 s into the attempt (code 4). The attempt that follows must again wait
        // its full ten seconds: no 4 after 6 s, a 4 after 11 s.
        watch.dropLink();
        host.module.connectDevice(watch.address);
        loseDiscovery(watch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of(0, 1, 2, 4, 1, 2, 4, 1, 2, 4, 1, 2), codes(host));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(0, 1, 2, 4, 1, 2, 4, 1, 2, 4, 1, 2, 4), codes(host));
    }

    /** The watch's answer to the latest service discovery is lost on the way. */
    private static void loseDiscovery(WatchStandIn watch) {
        List<BluetoothGatt> gatts = shadowOf(watch.getDevice()).getBluetoothGatts();
        // The last GATT in the list belongs to the newest attempt.
        ShadowBluetoothGatt gatt = shadowOf(gatts.get(gatts.size() - 1));
        BluetoothGattCallback watchSide = gatt.getGattCallback();
        // Replaces the callback set on this GATT: only connection state changes reach the previous
        // callback, while service discovery results and all other events hit
        // BluetoothGattCallback's empty defaults and are lost.
        gatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                watchSide.onConnectionStateChange(g, status, newState);
            }
        });
    }

    /**
     * Returns the result code of every value the connect callback received, in order. Each value
     * is cast to ZySdkModule.Result, so any other type throws ClassCastException.
     */
    static List<Integer> codes(PageHost host) {
        List<Integer> codes = new ArrayList<>();
        for (Object value : host.connect.values) {
            codes.add(((ZySdkModule.Result) value).code);
        }
        return codes;
    }

    /**
     * Returns the newest result code, and throws IndexOutOfBoundsException if no result has
     * arrived yet.
     */
    private static Integer last(PageHost host) {
        List<Integer> codes = codes(host);
        return codes.get(codes.size() - 1);
    }
}
