/*
 * Listener that BleConnectDelegate reports to. startConnect is called once an attempt passes its
 * checks, onConnectStop with a Reason when an attempt is refused or stopped, and
 * onConnectingStateChanged on every state push. onChangeMtu and the characteristic callbacks are
 * forwarded from the GATT callback.
 */
package com.veldetra.sdk.bluetooth.delegate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface BleConnectStatusCallBack {


    /**
     * 开始连接
     */
    void startConnect(String address);


    /**
     * 连接停止
     *
     * @param reason 停止原因
     */
    void onConnectStop(Reason reason);

    /**
     * 连接状态变更
     *
     * @param state 新状态
     */
    void onConnectingStateChanged(State state);

    /**
     * mtu变化
     *
     * @param mtu 经过处理的可以发送的mtu数值
     */
    void onChangeMtu(int mtu);


    /**
     * 特征写入回调
     */
    void callOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);


    /**
     * 特征值变化回调
     */
    void callOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
}
