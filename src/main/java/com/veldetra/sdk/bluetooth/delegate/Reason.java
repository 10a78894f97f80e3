/*
 * Lists why a connect attempt was refused or stopped, each with a numeric code and a display
 * remark. These values are passed to onConnectStop.
 */
package com.veldetra.sdk.bluetooth.delegate;

import com.veldetra.sdk.bean.constans.IConstantsEnum;

public enum Reason implements IConstantsEnum {

    /**
     * Sent when connect is called while an attempt is already past Failed.
     */
    Connecting(0,"连接中"),
    BLE_NOT_ENABLE(1, "蓝牙不可用"),
    RUN_ON_THREAD(2, "连接在子线程"),
    ADDRESS_NOT_LEGAL(3, "蓝牙地址不合法"),
    BLE_DEVICE_NOT_FOUND(4, "找不到BLE设备"),
    BLE_CONNECT_NO_RESPONSE(5, "ble连接无响应"),
    BLE_CONNECT_PERMISSION_DENIED(6, "BLE连接无权限"),
    BLE_DISCOVERY_SERVICE_FAILED(7, "发现服务失败"),
    BLE_ENABLE_DESCRIPTOR_FAILED(8, "写入特征失败");

    private int value;
    private String remark;

    private Reason(int value, String remark) {
        this.value = value;
        this.remark = remark;
    }

    /**
     * The setters change the shared enum constant itself, so a new value or remark is seen by
     * every later user of that constant for the life of the process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
