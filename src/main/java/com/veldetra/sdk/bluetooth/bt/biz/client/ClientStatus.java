/*
 * Holds one client's mutable state: the target device, a connection state from STATE_NONE to
 * STATE_DISCONNECTED, and a discovery state, with plain unsynchronized accessors; the clients lock
 * this instance around their changes.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.bluetooth.BluetoothDevice;

public class ClientStatus {
    public static final int STATE_NONE = 0;

    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;
    public static final int STATE_DISCONNECTED = 4;
    private int connectionState;

    private BluetoothDevice mDevice;

    public static final int DISCOVERING = 1;
    public static final int DISCOVERY_FINISHED = 2;

    /**
     * Starts at 0, which is neither DISCOVERING nor DISCOVERY_FINISHED, until a setter runs.
     */
    private int discoveryState;

    public int getDiscoveryState() {
        return discoveryState;
    }

    public void setDiscoveryState(int discoveryState) {
        this.discoveryState = discoveryState;
    }

    public boolean isDisconnecting() {
        return connectionState == ClientStatus.STATE_DISCONNECTING;
    }

    public boolean isConnecting() {
        return connectionState == ClientStatus.STATE_CONNECTING;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Accepts any int without checking it against the state constants.
     */
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice mDevice) {
        this.mDevice = mDevice;
    }

    public boolean isAvailable(BluetoothDevice device) {
        // Compares by address, not by object, so two BluetoothDevice objects for the same address
        // match; false when either device is null.
        return mDevice != null && device != null && mDevice.getAddress().equals(device.getAddress());
    }
}
