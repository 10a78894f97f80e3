/*
 * Drives the classic-Bluetooth call link under Robolectric: the BtClient singleton is connected,
 * disconnected and made to scan while the test plays the system's bond, headset, A2DP and
 * discovery broadcasts. A recording listener collects every callback for one ordered check at the
 * end. Shadow headset and A2DP objects are installed as the adapter's profile proxies, so the test
 * can see which devices the client connected and can change A2DP itself. The older ClientDelegate
 * is driven by direct calls instead of broadcasts.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import static android.bluetooth.BluetoothDevice.BOND_BONDED;
import static android.bluetooth.BluetoothDevice.BOND_NONE;
import static android.bluetooth.BluetoothProfile.STATE_CONNECTED;
import static android.bluetooth.BluetoothProfile.STATE_DISCONNECTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import com.veldetra.sdk.PageHost;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J20: the classic-Bluetooth link for calls. BtReceiver hands the system's broadcasts to
 * BtReceiverDelegate, which feeds the BtClient singleton.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicBtTest {

    private final List<String> got = new CopyOnWriteArrayList<>();
    /**
     * Records each ConnectionListener callback as its method name followed by any int arguments,
     * and drops other arguments such as the device. For example, onHeadSetProxyChanged 0 2 records
     * a change from STATE_DISCONNECTED (0) to STATE_CONNECTED (2).
     */
    private final ConnectionListener listener = (ConnectionListener) Proxy.newProxyInstance(
            ConnectionListener.class.getClassLoader(), new Class<?>[]{ConnectionListener.class}, (p, m, args) -> {
                StringBuilder event = new StringBuilder(m.getName());
                for (Object arg : args == null ? new Object[0] : args) {
                    if (arg instanceof Integer) {
                        event.append(' ').append(arg);
                    }
                }
                got.add(event.toString());
                return null;
            });
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private BluetoothHeadset headset;
    private BluetoothA2dp a2dp;

    @Before
    public void setUp() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        new PageHost().start();
        adapter = BluetoothAdapter.getDefaultAdapter();
        device = watch.getDevice();
        // The shadow reports bond creation as successful, so the client's bonding request leaves
        // the device at BOND_BONDED, as the first assertion checks.
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setBluetoothClass(new BluetoothClass(0x0704)); // wearable: wrist watch
        headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        // Once registered, these shadows are what the adapter hands out when the headset and A2DP
        // profiles are requested.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
    }

    /**
     * Sends the action with the device and one int extra, then runs the main looper so that
     * registered receivers have handled it before the next assertion. Scan actions pass an empty
     * extra name and 0.
     */
    private void broadcast(String action, String extra, int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(extra, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clientFollowsBondHeadsetAndA2dpThroughTheReceiver() {
        // BtClient is a singleton, so the release and the listener reset in finally keep its state
        // from reaching other tests.
        BtClient client = BtClient.getInstance();
        client.setConnectionListener(listener);
        client.init(device);
        try {
            client.connect(device);
            assertEquals(BOND_BONDED, device.getBondState());
            // The device is listed as bonded before the bond broadcast. After that broadcast, the
            // headset proxy holds the device as connected.
            shadowOf(adapter).setBondedDevices(Set.of(device));
            broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, BluetoothDevice.EXTRA_BOND_STATE, BOND_BONDED);
            assertTrue(headset.getConnectedDevices().contains(device)); // asked for by the client
            broadcast(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE, STATE_CONNECTED);
            // With the headset up but A2DP not yet connected, the client still reports connecting;
            // only the A2DP broadcast brings it to STATE_CONNECTED.
            assertTrue(client.isConnecting());
            shadowOf(a2dp).addDevice(device, STATE_CONNECTED);
            broadcast(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE, STATE_CONNECTED);
            assertEquals(ClientStatus.STATE_CONNECTED, client.getConnectState());
            assertTrue(client.isConnected());

            // Disconnecting drops the headset, waits for A2DP to go, then removes the bond.
            client.disconnect(device);
            assertFalse(headset.getConnectedDevices().contains(device));
            broadcast(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE, STATE_DISCONNECTED);
            assertTrue(client.isDisconnecting());
            // A2DP is removed from the shadow before its broadcast, so the proxy agrees with the
            // state the receiver reports.
            shadowOf(a2dp).removeDevice(device);
            broadcast(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE, STATE_DISCONNECTED);
            assertEquals(ClientStatus.STATE_DISCONNECTED, client.getConnectState());
            assertEquals(BOND_NONE, device.getBondState());

            // A scan reports each device once, one without a Bluetooth class too, and ends with the
            // system's finished broadcast.
            client.startScanBTDevice(10_000);
            assertTrue(adapter.isDiscovering());
            broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, "", 0);
            broadcast(BluetoothDevice.ACTION_FOUND, "", 0);
            broadcast(BluetoothDevice.ACTION_FOUND, "", 0);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("C0:11:22:33:44:77")));
            // Advancing the main looper by the 10,000 ms given to startScanBTDevice also delivers
            // the third found broadcast, and discovery is off afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse(adapter.isDiscovering());
            broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, "", 0);
            // 12 is BOND_BONDED. The two found broadcasts for the watch yield a single
            // onScanDevice, and the device without a class yields the other.
            assertEquals(List.of("onA2dpServiceFind", "onHeadSetServiceFind",
                    "onDeviceBondStateChanged 12", "onHeadSetProxyChanged 0 2", "onA2dpProxyChanged 0 2",
                    "onHeadSetProxyChanged 0 0", "onA2dpProxyChanged 0 0",
                    "onHeadSetServiceFind", "onA2dpServiceFind",
                    "onScanStart", "onScanDevice", "onScanDevice", "onScanFinished"), got);
        } finally {
            client.release();
            client.setConnectionListener(null);
        }
    }

    /** The older ClientDelegate, which no receiver feeds: the test hands it the events. */
    @Test
    public void theOlderClientConnectsAgainAfterTheHeadsetIsSwitchedOff() {
        // The old delegate's state-change methods are called with the device, a previous state and
        // a new state; here headset and then A2DP go from disconnected to connected.
        ClientDelegate client = new ClientDelegate();
        client.init(device);
        shadowOf(adapter).setBondedDevices(Set.of(device));
        client.connect(device);
        client.onHeadSetConnectedStateChanged(device, STATE_DISCONNECTED, STATE_CONNECTED);
        shadowOf(a2dp).addDevice(device, STATE_CONNECTED);
        client.onA2dpConnectedStateChanged(device, STATE_DISCONNECTED, STATE_CONNECTED);
        assertTrue(client.isConnected());

        // The headset is dropped in the shadow and reported off. A further connect call must put
        // it back among the proxy's connected devices.
        shadowOf(headset).removeDevice(device);
        client.onHeadSetConnectedStateChanged(device, STATE_CONNECTED, STATE_DISCONNECTED);
        client.connect(device);
        assertTrue(headset.getConnectedDevices().contains(device));
        client.release();
    }
}
