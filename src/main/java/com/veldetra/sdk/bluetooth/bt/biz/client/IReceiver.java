package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.bluetooth.BluetoothDevice;

/**
 * Monitor callback
 */

public interface IReceiver {

    /**
     * HeadSet Connection status
     *
     * @param device       device
     * @param oldState     Original status
     * @param currentState Now status
     */
    void onHeadSetConnectedStateChanged(BluetoothDevice device, int oldState, int currentState);

    /**
     * A2dp Connection status
     *
     * @param device       device
     * @param oldState     Original status
     * @param currentState Now status
     */
    void onA2dpConnectedStateChanged(BluetoothDevice device, int oldState, int currentState);

    /**
     * Device binding status changed
     *
     * @param device device
     * @param state  State
     */
    void onBondStateChanged(BluetoothDevice device, int state);

    /**
     * Bluetooth scanning begins
     */
    void onBleDeviceDiscoveryStarted();

    /**
     * Bluetooth scanning results
     */
    void onBleDeviceDiscoveryFinished();

    /**
     * Device scanned
     *
     * @param device device
     */
    void onBleDeviceFind(BluetoothDevice device);

    /**
     * Bluetooth status changed
     *
     * @param isEnable Available
     */
    void onBluetoothStateChanged(boolean isEnable);

    /**
     * Disconnected
     *
     * @param device Device
     */
    void onBleAclDisConnected(BluetoothDevice device);


}
