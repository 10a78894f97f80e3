/*
 * Binds the base listener to ByteDataCallBack, whose onData is called by ByteDataPoster; getName
 * returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.ByteDataCallBack;

/**
 * description: 蓝牙收发数据接口
 */
public class ByteDataListener extends BaseListener<ByteDataCallBack> {
    @Override
    public String getName() {
        return "蓝牙收发数据接口";
    }
}
