/*
 * Turns app-side data beans into multi-package commands of class 0xaa. Each method hands its bean
 * to the matching package builder, takes that builder's getData() result, and wraps it in a
 * NewMultiPackCmd with a fixed command ID. Callers reach the class only through getInstance, and
 * it holds no mutable state.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.bean.AITransLate;
import com.veldetra.sdk.bean.QiblaLocation;
import com.veldetra.sdk.manager.multi.AITranslateMultiPackage;
import com.veldetra.sdk.manager.multi.LocationMultiPackage;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.NewMultiPackCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

public class MultiPackageAppDataResponseCmdWrapper extends BaseCmdWrapper {
    public static final byte CMD_ID_AI = (byte) 0x8e;
    public static final byte CMD_ID_SET_LOCATION = (byte) 0x8b;
    /**
     * The cast is needed because 0xaa is above the byte range; the stored value is -86.
     */
    public static final byte CMD_CLASS = (byte) 0xaa;

    private MultiPackageAppDataResponseCmdWrapper() {}

    public static MultiPackageAppDataResponseCmdWrapper getInstance() {
        return MultiPackageAppDataResponseCmdWrapper.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder, and so creates INSTANCE, only once, on the first
     * getInstance call.
     */
    private final static class SingletonHolder {
        private final static MultiPackageAppDataResponseCmdWrapper INSTANCE = new MultiPackageAppDataResponseCmdWrapper();
    }

    /**
     * 同步指南针的经纬度数据到手表端
     * @param qiblaLocation 指南针的经纬度信息
     * @return 组装好数据的 NewMultiPackCmd
     */
    public WriteCmd setQiblaLocation(QiblaLocation qiblaLocation) {
        // The package builder does all payload encoding; this method only attaches class and ID.
        LocationMultiPackage locationPackage = new LocationMultiPackage(qiblaLocation);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET_LOCATION, locationPackage.getData());
    }

    public WriteCmd setAiTranslate(AITransLate aiTransLate){
        AITranslateMultiPackage aiTranslateMultiPackage = new AITranslateMultiPackage(aiTransLate);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_AI, aiTranslateMultiPackage.getData());
    }
}
