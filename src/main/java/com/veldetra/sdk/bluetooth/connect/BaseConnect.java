/*
 * Abstract base for a BLE connection that hands the GATT work to a BleConnectDelegate and turns
 * its callbacks into abstract hooks for subclasses. State changes from the delegate map to start,
 * connecting, failed and connected-and-ready hooks, while MTU changes and characteristic writes
 * and changes are passed on as they come. The getters read the delegate's fields directly, so they
 * reflect whatever the delegate holds at the moment of the call.
 */
package com.veldetra.sdk.bluetooth.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.veldetra.sdk.bluetooth.delegate.BleConnectDelegate;
import com.veldetra.sdk.bluetooth.delegate.BleConnectStatusCallBack;
import com.veldetra.sdk.bluetooth.delegate.Reason;
import com.veldetra.sdk.bluetooth.delegate.State;

/**
 * 连接基类
 *
 */
public abstract class BaseConnect {

    /**
     * The callback refers to mDelegate inside the field's own initializer; this works because its
     * methods run only after construction has assigned the field.
     */
    private BleConnectDelegate mDelegate = new BleConnectDelegate(new BleConnectStatusCallBack() {
        // startConnect and onConnectStop are received but ignored, so subclasses get no hook for
        // them.
        @Override
        public void startConnect(String address) {

        }

        @Override
        public void onConnectingStateChanged(State state) {

            switch (state) {
                case Started:
                    callOnConnectStart();
                    break;
                case Connecting:
                    callOnConnecting();
                    break;
                case Failed:
                    callOnConnectFailedByGATT();
                    break;
                case Connected:
                    // The address is read from the delegate when Connected arrives, not captured
                    // when connect was called.
                    callOnConnectedAndReady(mDelegate.mAddress);
                    break;
                // Any other State value is dropped without notifying the subclass.
                default:
                    break;
            }
        }

        @Override
        public void onConnectStop(Reason reason) {

        }

        @Override
        public void onChangeMtu (int newMtu) {
            BaseConnect.this.onChangeMtu(newMtu);
        }

        @Override
        public void callOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BaseConnect.this.callOnCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void callOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BaseConnect.this.callOnCharacteristicChanged(gatt, characteristic);
        }
    });

    /**
     * Package-private, so only classes in this package can extend BaseConnect.
     */
    BaseConnect() {
    }

    /**
     * 初始化
     */
    protected void init() {
        mDelegate.init();
    }

    /**
     * 资源释放
     */
    protected void release() {
        mDelegate.release();
    }

    /**
     * 连接
     */
    protected synchronized void connect(String mDeviceAddress) {
        // Synchronized on this instance, as is disConnect, so a connect and a disconnect through
        // the same object never run at the same time.
        mDelegate.connect(mDeviceAddress);
    }

    public BluetoothGattCharacteristic getWriteGattCharacteristic(){
        return mDelegate.mWriteGattCharacteristic;
    }

    protected BluetoothGatt getGatt(){
        return mDelegate.mBluetoothGatt;
    }
    protected String getCurrentDevice(){
        return mDelegate.mAddress;
    }

    /**
     * 断开连接
     */
    protected synchronized void disConnect() {
        mDelegate.disConnect();
    }

    protected boolean isConnectedAndReady() {
        return mDelegate.isConnectedAndReady();
    }

    /**
     * 连接开始
     */
    protected abstract void callOnConnectStart();

    /**
     * 连接中
     */
    protected abstract void callOnConnecting();

    /**
     * 连接失败
     */
    protected abstract void callOnConnectFailedByGATT();

    /**
     * 已经连接并准备好
     *
     * @param mDeviceAddress
     */
    protected abstract void callOnConnectedAndReady(String mDeviceAddress);

    /**
     * 字节写入回调
     *
     * @param gatt
     * @param characteristic
     * @param status
     */
    protected abstract void callOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * 特征改变回调
     *
     * @param gatt
     * @param characteristic
     */
    protected abstract void callOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /**
     * MTU 改变回调
     *
     * @param newMtu
     */
    protected abstract void onChangeMtu(int newMtu);
}
