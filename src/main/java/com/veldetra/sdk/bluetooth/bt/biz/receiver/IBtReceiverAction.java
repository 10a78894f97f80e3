package com.veldetra.sdk.bluetooth.bt.biz.receiver;

import android.bluetooth.BluetoothDevice;

/**
 * Contract between the Bluetooth broadcast receiver and its handler. Every method has its own
 * separate event, and the ACL connect and disconnect events are separate from the profile
 * connection states.
 */
public interface IBtReceiverAction {

    /**
     * Bluetooth status changed
     *
     * @param isOpen Whether to open
     */
    void onBluetoothStateChanged(boolean isOpen);

    /**
     * Service starts searching
     */
    void onBleDeviceDiscoveryStarted();

    /**
     * Bluetooth scanning ends
     */
    void onBleDeviceDiscoveryFinished();

    /**
     * Search to device
     *
     * @param device Device
     */
    void onBleDeviceFind(BluetoothDevice device);

    /**
     * Request device PIN code
     *
     * @param device Device
     */
    void onBleParingRequest(BluetoothDevice device);

    /**
     * Device binding status changed
     *
     * @param device   Device
     * @param currentState Now status
     */
    void onBleBondStateChanged(BluetoothDevice device, int currentState);

    /**
     * Remote service connected
     *
     * @param device Device
     */
    void onBleAclConnected(BluetoothDevice device);

    /**
     * Remote service disconnected
     *
     * @param device Device
     */
    void onBleAclDisConnected(BluetoothDevice device);

    /**
     * BLE Connection status changes
     *
     * @param device   Device
     * @param oldState Original status
     * @param state    Now status
     */
    void onBleConnectionStateChanged(BluetoothDevice device, int oldState, int state);

    /**
     * HeadSet Connection status changes
     *
     * @param device   Device
     * @param oldState Original status
     * @param state    Now status
     */
    void onBleHeadConnectionStateChanged(BluetoothDevice device, int oldState, int state);

    /**
     * A2dp Connection status changes
     *
     * @param device   Device
     * @param oldState Original status
     * @param state    Now status
     */
    void onBleA2dpConnectionStateChanged(BluetoothDevice device, int oldState, int state);
}
