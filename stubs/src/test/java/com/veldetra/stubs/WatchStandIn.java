/*
 * Stand-in for the watch (a device, not rebuilt here), on Robolectric's Bluetooth shadows.
 * It shows up in LE scans under a name and address, completes the GATT connection the way the
 * SDK expects (connection state, the service and characteristics of UUIDConfig, the notification
 * descriptor, the MTU), records every frame written to it, sends back as notifications the frames
 * that its caller gives it, and can drop the link. On request it is also bonded and offers the
 * classic-Bluetooth SPP socket that createRfcommSocketToServiceRecord hands out: it records every
 * write to that socket and sends back through it the frames that its caller gives it. It knows
 * nothing of the protocol.
 */
package com.veldetra.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.veldetra.sdk.bluetooth.connect.UUIDConfig;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class WatchStandIn {

    public final String name;
    public final String address;
    public final int rssi;
    /** Every frame that the SDK wrote to the watch, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();

    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScanResult advertisement;
    private BluetoothGatt gatt;
    private BluetoothGattCallback sdkCallback;
    private BluetoothGattCharacteristic notify;

    public WatchStandIn(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        // A name in the advertisement: flags, then the complete local name.
        byte[] nameBytes = name.getBytes();
        byte[] record = new byte[5 + nameBytes.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (nameBytes.length + 1);
        record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, nameBytes.length);
        advertisement = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0);
        main.post(this::advertise);
    }

    /** Every 100 ms the advertisement reaches each LE scan in progress, filtered or not. */
    private void advertise() {
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null) {
                // Every result is reported as all-matches, whatever callback type the scan's
                // settings asked for, while Android reports only the types asked for.
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
        main.postDelayed(this::advertise, 100);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(UUIDConfig.UUID_SERVICE_NORDIC,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUIDConfig.UUID_WRITE_NORDIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(UUIDConfig.UUID_NOTIFY_NORDIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUIDConfig.UUID_CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        sdkCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Recorder());
        // The link comes up after connectGatt has returned, as on a phone.
        main.post(() -> shadow.notifyConnection(address));
    }

    /** Sends a frame to the SDK as a notification of the notify characteristic. */
    public void send(byte[] frame) {
        notify.setValue(frame);
        sdkCallback.onCharacteristicChanged(gatt, notify);
    }

    /** The watch drops the link. */
    public void dropLink() {
        shadowOf(gatt).notifyDisconnection(address);
    }

    /** The last frame that the SDK wrote, or null. */
    public byte[] lastFrame() {
        return received.isEmpty() ? null : received.get(received.size() - 1);
    }

    /** Passes every GATT event on to the SDK's callback, recording each written frame. */
    private class Recorder extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            sdkCallback.onConnectionStateChange(g, status, newState);
        }

        /** Reported after discoverServices has returned, as on a phone (the shadow reports it within). */
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The shadow reports discovery inside discoverServices(); a phone reports it later.
            main.post(() -> sdkCallback.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            sdkCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            sdkCallback.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            received.add(characteristic.getValue().clone());
            sdkCallback.onCharacteristicWrite(g, characteristic, status);
        }
    }

    /** Every write that the SDK made to the SPP socket, in order. */
    public final List<byte[]> sppReceived = new CopyOnWriteArrayList<>();
    private BluetoothSocket socket;
    private ShadowBluetoothSocket spp;

    /** The watch is bonded and offers its SPP socket (Robolectric hands out one per test). */
    public void offerSpp() throws IOException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
        socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        spp = shadowOf(socket);
        spp.setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                sppReceived.add(Arrays.copyOfRange(b, off, off + len));
            }
        });
    }

    /**
     * Sends a frame to the SDK through the SPP socket, once the SDK has read the one before, so
     * that each frame arrives on its own as it does from the watch.
     */
    public void sendSpp(byte[] frame) throws IOException {
        while (socket.getInputStream().available() > 0) {
            Thread.yield();
        }
        spp.getInputStreamFeeder().write(frame);
        spp.getInputStreamFeeder().flush();
    }
}
