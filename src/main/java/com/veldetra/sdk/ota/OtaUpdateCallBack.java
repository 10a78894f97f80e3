/*
 * Listener for OTA upgrade start, success, failure with an error code, and progress updates.
 */
package com.veldetra.sdk.ota;

public interface OtaUpdateCallBack {

    /**
     * 通知开始ota升级
     */
    public void onStart();

    /**
     * 通知ota升级成功
     */
    public void onSuccess();

    /**
     * 通知ota升级失败
     */
    public void onFail(int code);

    /**
     * 通知ota升级进度
     */
    public void onProgress(int progress);

}
