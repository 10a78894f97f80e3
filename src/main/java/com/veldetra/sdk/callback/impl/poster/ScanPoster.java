/*
 * Relays scan events to the ScanListener callback: onStart, onFindDevice for each BLEDevice, and
 * onFinished. Each is posted through postOnMainThread, with a hasCallBack check made when the
 * lambda runs.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.bean.BLEDevice;
import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.ScanCallBack;
import com.veldetra.sdk.callback.impl.listener.ScanListener;

public class ScanPoster extends BasePoster<ScanListener> implements ScanCallBack {

    public ScanPoster() {
        super(ScanListener.class);
    }

    @Override
    public void onFindDevice(BLEDevice device) {
        // Each found device is posted as its own lambda, and the same BLEDevice reference reaches
        // the callback.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onFindDevice(device);
            }
        });
    }

    @Override
    public void onFinished() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onFinished();
            }
        });
    }

    @Override
    public void onStart() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // The start event carries no data, so only the call itself is relayed.
                listener.callback.onStart();
            }
        });
    }
}
