/*
 * Receives a RealData object through its single onData method.
 */
package com.veldetra.sdk.callback.biz;

import com.veldetra.sdk.bean.RealData;

public interface RealDataCallBack {
    void onData(RealData realData);
}
