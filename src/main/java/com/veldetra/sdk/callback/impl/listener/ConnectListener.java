/*
 * Extends MultiListener instead of the single-callback base, and ConnectPoster iterates its
 * callback field to notify several ConnectCallback instances.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.MultiListener;
import com.veldetra.sdk.callback.biz.ConnectCallback;

/**
 * description: ble连接监听接口 可实现多次监听 单独管理
 */
public class ConnectListener extends MultiListener<ConnectCallback> {
    @Override
    public String getName() {
        return "ble连接状态监听接口";
    }
}
