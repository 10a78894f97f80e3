/*
 * Binds the base listener to RealDataCallBack, whose onData receives RealData from RealDataPoster;
 * getName returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.RealDataCallBack;

/**
 * description:实时上报数据接口
 */
public class RealDataListener extends BaseListener<RealDataCallBack> {
    @Override
    public String getName() {
        return "实时上报数据接口";
    }
}
