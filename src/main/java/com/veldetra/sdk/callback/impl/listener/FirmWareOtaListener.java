/*
 * Binds the base listener to FirmWareOtaCallBack for FirmWareOtaPoster's four events; getName
 * returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.FirmWareOtaCallBack;

/**
 * description: 固件升级监听接口
 */
public class FirmWareOtaListener extends BaseListener<FirmWareOtaCallBack> {
    @Override
    public String getName() {
        return "固件升级监听接口";
    }
}
