/*
 * Binds the base listener to CommonCallBack, whose onResult receives CommonPoster's events;
 * getName returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.CommonCallBack;

/**
 * description: 所有收到蓝牙数据接口回调
 */
public class CommonListener extends BaseListener<CommonCallBack> {
    @Override
    public String getName() {
        return "所有收到蓝牙数据接口回调";
    }
}
