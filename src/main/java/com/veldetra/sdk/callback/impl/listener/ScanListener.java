/*
 * Binds the base listener to ScanCallBack for ScanPoster's three scan events; getName returns a
 * constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.ScanCallBack;

/**
 * description: 扫描回调接口
 */
public class ScanListener extends BaseListener<ScanCallBack> {
    @Override
    public String getName() {
        return "扫描回调接口";
    }
}
