/*
 * Connection lifecycle callbacks: start, in progress, success, failure and disconnection.
 */
package com.veldetra.sdk.callback.biz;

public interface ConnectCallback {

    void onConnectStart();

    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed();

    /**
     * 连接断开
     */
    void onConnectBreak();
}
