package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth entity
 */

public interface IClient {

    /**
     * initialization
     *
     * @param device Bluetooth entity
     */
    void init(BluetoothDevice device);

    /**
     * release
     */
    void release();

    /**
     * Initialized
     *
     * @return boolean
     */
    boolean isInitialized();

    /**
     * connect
     *
     * @param bluetoothDevice Bluetooth device
     */
    void connect(BluetoothDevice bluetoothDevice);

    /**
     * disconnect
     *
     * @param bluetoothDevice Bluetooth device
     */
    void disconnect(BluetoothDevice bluetoothDevice);

    /**
     * Disconnecting
     *
     * @return boolean
     */
    boolean isDisconnecting();

    /**
     * Connecting
     *
     * @return boolean
     */
    boolean isConnecting();

    /**
     * Connected
     *
     * @return boolean
     */
    boolean isConnected();

    /**
     * Bound
     *
     * @return boolean
     */
    boolean isDeviceBonded();

    /**
     * connection status
     *
     * @return int
     */
    int getConnectState();

    /**
     * Obtain bluetooth devices
     *
     * @return BluetoothDevice
     */
    BluetoothDevice getDevice();

    /**
     * Start scanning Bluetooth (search for third-party Bluetooth devices)
     *
     * @param timeOut overtime
     */
    void startScanBTDevice(long timeOut);

    /**
     * Stop scanning
     */
    void stopScanBTDevice();

    /**
     * Set listening
     *
     * @param connectionListener Bluetooth monitor
     */
    void setConnectionListener(ConnectionListener connectionListener);

    /**
     * BLE Connection status
     *
     * @param device   device
     * @param oldState Original status
     * @param state    Now status
     */
    void onBleConnectionStateChanged(BluetoothDevice device,
                                     int oldState, int state);

}
