package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.bean.MultiDeviceController;
import com.veldetra.sdk.manager.multi.DeviceControllerMultiPackage;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.NewMultiPackCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

/**
 * Wraps a MultiDeviceController bean into a class 0xaa, ID 0x87 NewMultiPackCmd through
 * DeviceControllerMultiPackage, using the same holder-based singleton access as the other
 * multi-package wrappers.
 */
public class MultiPackageDeviceControllerCmdWrapper extends BaseCmdWrapper {

    /**
     * These are instance fields rather than static constants, so outside code reads them through
     * the singleton returned by getInstance.
     */
    protected final byte CMD_ID_DEVICE_CONTROLLER = (byte) 0x87;
    protected final byte CMD_CLASS = (byte) 0xaa;

    private MultiPackageDeviceControllerCmdWrapper() {}

    public static MultiPackageDeviceControllerCmdWrapper getInstance() {
        return MultiPackageDeviceControllerCmdWrapper.SingletonHolder.INSTANCE;
    }

    private final static class SingletonHolder {
        private final static MultiPackageDeviceControllerCmdWrapper INSTANCE = new MultiPackageDeviceControllerCmdWrapper();
    }

    public WriteCmd deviceController(MultiDeviceController deviceController) {
        DeviceControllerMultiPackage deviceControllerMultiPackage = new DeviceControllerMultiPackage(deviceController);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_DEVICE_CONTROLLER, deviceControllerMultiPackage.getData());
    }

}
