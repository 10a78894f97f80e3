package com.veldetra.sdk.bluetooth.connect;

import com.veldetra.sdk.protocol.base.BaseCmd;

/**
 * Connection operations behind ConnectStateHelper. Implementations report state changes back
 * through IConnectStateHelper.
 */
interface IConnectOperator {
    /**
     * 根据蓝牙地址 直接连接设备
     *
     * @param macAddress ：蓝牙地址
     */
    void toConnectDevice(String macAddress, boolean isDueToPhoneBluetoothSwitchChange);

    /**
     * 根据蓝牙地址 直接连接设备
     *
     * @param macAddress ：蓝牙地址
     */
    void toConnectDevice(String macAddress);

    /**
     * 断开连接
     */
    void toDisconnectDevice();

    /**
     * 设备是否连接 可以发送数据
     *
     * @return boolean 是 否
     */
    boolean isConnectedToDevice();

    /**
     * 发送数据到设备
     *
     * @param data 数据
     */
    void writeDataToDevice(BaseCmd data);

    /**
     * 获得当前 连接的地址
     *
     * @return 当前连接成功的地址 如果为空 则返回空字符串
     */
    String getCurrentConnectedMacAddress();

    /**
     * 设备支持一次最大的通信数量字节
     *
     * @return 支持字节
     */
    int getSupportMaxByteLen();

    /**
     * 释放
     */
    void release();

    /**
     * 初始化
     */
    void init();
}
