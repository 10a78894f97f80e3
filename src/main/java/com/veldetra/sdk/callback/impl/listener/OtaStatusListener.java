/*
 * Binds the base listener to OtaStatusCallBack, and OtaStatusPoster forwards seven upgrade events
 * through its callback field; getName returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.OtaStatusCallBack;

/**
 * description: OTA状态回调接口,不要使用!
 */
public class OtaStatusListener extends BaseListener<OtaStatusCallBack> {
    @Override
    public String getName() {
        return "OTA状态回调接口,不要使用!";
    }
}
