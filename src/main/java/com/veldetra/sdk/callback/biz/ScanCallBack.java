/*
 * Scan lifecycle events: a start, then each found BLEDevice, then the finish.
 */
package com.veldetra.sdk.callback.biz;

import com.veldetra.sdk.bean.BLEDevice;

public interface ScanCallBack {
    void onStart();

    void onFindDevice(BLEDevice bleDevice);

    void onFinished();
}
