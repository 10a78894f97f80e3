package com.veldetra.sdk.bluetooth.connect;

import com.veldetra.sdk.protocol.base.BaseCmd;

/**
 * Facade used by the SDK to connect, write and query state. The on... methods relay connection
 * events to user callbacks.
 */
public interface IConnectStateHelper {
    /**
     * 根据蓝牙地址 直接连接设备
     *
     * @param macAddress ：蓝牙地址
     */
    void toStraightConnect(String macAddress);

    /**
     * 是否可以发送数据 取决于 连接成功并且发现服务
     *
     * @return boolean 是 否
     */

    boolean isConnectedAndReady();

    /**
     * 往设备写入数据
     *
     * @param data 数据
     */
    void writeBytes(BaseCmd data);

    /**
     * 断开连接
     */

    void toDisconnect();

    /**
     * 获得当前 连接的地址
     *
     * @return 当前连接成功的地址 如果为空 则返回空字符串
     */
    String getCurrentConnectedMacAddress();

    /**
     * mtu 数量
     *
     * @return 当前连接成功的设备 指定mtu (默认:20byte)
     */

    int getSupportMaxByteLen();

    /**
     * 回调给用户 连接开始
     */

    void onConnectStart();


    /***
     * 回调给用户 连接中
     */
    void onConnecting();

    /***
     * 回调给用户 连接成功 以及处理一些业务 例如 : 保存连接成功的地址
     */
    void onConnected();

    /**
     * 回调给用户 GATT协议 连接失败
     */

    void onConnectFailedByGATT();





    /***
     * 手机蓝牙开关关闭
     */
    void onPhoneBlueToothSwitchClosed();

    /***
     * 手机蓝牙开关打开
     */
    void onPhoneBlueToothSwitchOpen();

    /***
     * 释放
     */
    void release();

    /***
     * 初始化
     */
    void init();


}
