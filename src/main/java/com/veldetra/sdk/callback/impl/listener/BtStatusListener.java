/*
 * Binds the base listener to BtStatusCallBack, whose onStatusChanged is called by BtStatusPoster;
 * getName returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.BtStatusCallBack;

/**
 * description:经典蓝牙开关状态接口
 */
public class BtStatusListener extends BaseListener<BtStatusCallBack> {
    @Override
    public String getName() {
        return "经典蓝牙开关状态接口";
    }
}
