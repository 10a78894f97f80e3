/*
 * Carries one device control command: an id from DeviceControllerEnum and an int array of
 * parameters whose length depends on the command. Both fields are null until set, and the array is
 * kept by reference.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.DeviceControllerEnum;

public class MultiDeviceController {
    private DeviceControllerEnum controllerId; // 设备控制id
    private int[] controllerParam; // 设备控制参数个数是可变的供扩展使用(设置时填写)

    public DeviceControllerEnum getControllerId() {
        return controllerId;
    }

    public void setControllerId(DeviceControllerEnum controllerId) {
        this.controllerId = controllerId;
    }

    public int[] getControllerParam() {
        return controllerParam;
    }

    public void setControllerParam(int[] controllerParam) {
        this.controllerParam = controllerParam;
    }
}
