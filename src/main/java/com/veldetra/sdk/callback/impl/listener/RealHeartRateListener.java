/*
 * Binds the base listener to RealHeartRateCallBack, whose callback is used by RealHeartRatePoster;
 * getName returns a fixed label string.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.RealHeartRateCallBack;

/**
 * description: 实时心率回调接口
 */
public class RealHeartRateListener extends BaseListener<RealHeartRateCallBack> {
    @Override
    public String getName() {
        return "实时心率回调接口";
    }
}
