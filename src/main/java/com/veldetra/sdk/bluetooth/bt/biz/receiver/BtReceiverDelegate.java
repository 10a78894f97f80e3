/*
 * Receives Bluetooth events through IBtReceiverAction, logs each one, and forwards most of them to
 * the BtClient singleton, so one shared instance sits between the event source and the client
 * logic. Pairing requests and ACL-connected events are only logged and go no further. It keeps no
 * state besides its logger, so BtClient sees events in the order these methods are called.
 */
package com.veldetra.sdk.bluetooth.bt.biz.receiver;

import android.bluetooth.BluetoothDevice;

import com.veldetra.sdk.bluetooth.bt.biz.client.BtClient;
import com.veldetra.sdk.util.LogUtil;

public class BtReceiverDelegate implements IBtReceiverAction {

    /**
     * The logger is tagged with BtClient rather than this class, so these lines appear under the
     * client's tag.
     */
    private final LogUtil.Logger logger = LogUtil.Logger.getLogger(BtClient.class);


    private BtReceiverDelegate() {
    }

    public static BtReceiverDelegate getInstance() {
        return BtReceiverDelegate.SingletonHolder.INSTANCE;
    }


    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locks.
     */
    private static final class SingletonHolder {
        private static final BtReceiverDelegate INSTANCE = new BtReceiverDelegate();
    }

    @Override
    public void onBluetoothStateChanged(boolean isOpen) {
         // Unlike the other handlers, this one forwards before it logs.
         BtClient.getInstance().onBluetoothStateChanged(isOpen);
        logger.d("蓝牙状态改变:" + isOpen);
    }

    @Override
    public void onBleDeviceDiscoveryStarted() {
        logger.d("搜索服务开启中");
        BtClient.getInstance().onBleDeviceDiscoveryStarted();
    }

    @Override
    public void onBleDeviceDiscoveryFinished() {
        logger.d("搜索服务结束");
        BtClient.getInstance().onBleDeviceDiscoveryFinished();
    }

    @Override
    public void onBleDeviceFind(BluetoothDevice device) {
        // getBluetoothClass may return null, in which case an empty device type is logged; the
        // device itself is dereferenced here, so it must not be null.
        logger.d("搜索找到设备:" + device.getAddress() + " 设备类型:" + (null == device.getBluetoothClass() ? "" : device.getBluetoothClass().getMajorDeviceClass()));
        BtClient.getInstance().onBleDeviceFind(device);
    }

    @Override
    public void onBleParingRequest(BluetoothDevice device) {
        // Only logged; no pairing response is sent from here.
        logger.d("发起pin码请求:" + device);
    }

    @Override
    public void onBleBondStateChanged(BluetoothDevice device, int bondState) {
        logger.d("设备绑定:" + device + " 绑定状态:" + bondState);
        BtClient.getInstance().onBondStateChanged(device, bondState);
    }


    @Override
    public void onBleAclConnected(BluetoothDevice device) {
        // Only logged, so BtClient hears about ACL disconnects but not ACL connects.
        logger.d("远程服务已连接" + device);
    }

    @Override
    public void onBleAclDisConnected(BluetoothDevice device) {
        logger.d("远程服务断开连接" + device);
        BtClient.getInstance().onBleAclDisConnected(device);
    }


    @Override
    public void onBleConnectionStateChanged(BluetoothDevice device, int oldState, int state) {
        logger.d("蓝牙连接状态改变:" + device + " 状态:" + state + " oldState" + oldState);
        BtClient.getInstance().onBleConnectionStateChanged(device, oldState, state);
    }

    @Override
    public void onBleHeadConnectionStateChanged(BluetoothDevice device, int oldState, int state) {
        logger.d("headset连接状态改变:" + device + " 状态:" + state + " oldState" + oldState);
        BtClient.getInstance().onHeadSetConnectedStateChanged(device, oldState, state);
    }

    @Override
    public void onBleA2dpConnectionStateChanged(BluetoothDevice device, int oldState, int state) {
        logger.d("a2dp连接状态改变:" + device + " 状态:" + state + " oldState" + oldState);
        BtClient.getInstance().onA2dpConnectedStateChanged(device, oldState, state);
    }

}
