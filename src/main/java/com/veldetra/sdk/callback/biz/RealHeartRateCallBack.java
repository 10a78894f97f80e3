/*
 * Receives a heart rate as an int through its single onData method.
 */
package com.veldetra.sdk.callback.biz;

public interface RealHeartRateCallBack {
    void onData(int heartRate);
}
