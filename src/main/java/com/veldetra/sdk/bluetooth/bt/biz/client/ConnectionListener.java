package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

/**
 * Bluetooth monitor
 *
 */
public interface ConnectionListener {

    /**
     * Scan Bluetooth devices
     *
     * @param device Bluetooth device
     * @param client clientImpl
     */
    void onScanDevice(BluetoothDevice device, IClient client);

    /**
     * Scan Bluetooth devices
     *
     * @param client
     */
    void onScanStart(IClient client);

    /**
     * Scan Bluetooth device completed
     *
     * @param client
     */
    void onScanFinished(IClient client);


    /**
     * Bluetooth device binding status changed
     *
     * @param device Bluetooth device
     * @param state  Device status
     * @param client clientImpl
     */
    void onDeviceBondStateChanged(BluetoothDevice device, int state, IClient client);

    /**
     * Bluetooth A2dp connection status changed
     *
     * @param device       Bluetooth device
     * @param oldState     Original status
     * @param currentState New status
     * @param client       clientImpl
     */
    void onA2dpProxyChanged(BluetoothDevice device, int oldState, int currentState, IClient client);

    /**
     * Bluetooth HeadSet connection status changed
     *
     * @param device       Bluetooth device
     * @param oldState     Original status
     * @param currentState New status
     * @param client       clientImpl
     */
    void onHeadSetProxyChanged(BluetoothDevice device, int oldState, int currentState, IClient client);

    /**
     * Lack of permissions
     *
     * @param error error message
     */
    void onPermissionError(String error);

    /**
     * Find A2dp
     *
     * @param proxy  A2dp Proxy
     * @param client clientImpl
     */
    void onA2dpServiceFind(BluetoothA2dp proxy, IClient client);

    /**
     * Find HeadSet
     *
     * @param proxy  HeadSet proxy
     * @param client clientImpl
     */
    void onHeadSetServiceFind(BluetoothHeadset proxy, IClient client);

    /**
     * Opening the A2dp proxy failed
     *
     * @param client
     */
    void openA2dpFailed(IClient client);

    /**
     * Opening the HeadSet proxy failed
     *
     * @param client
     */
    void openHeadSetProxyFailed(IClient client);

    /**
     * BLE Disconnected
     *
     * @param device Device
     */
    void onBleAclDisConnected(BluetoothDevice device);
}
