/*
 * Relays the firmware upgrade start, progress, stop and error events to the FirmWareOtaListener
 * callback. Each method posts a lambda through postOnMainThread, and that lambda checks
 * hasCallBack before calling the callback method of the same name.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.FirmWareOtaCallBack;
import com.veldetra.sdk.callback.impl.listener.FirmWareOtaListener;

public class FirmWareOtaPoster extends BasePoster<FirmWareOtaListener> implements FirmWareOtaCallBack {

    public FirmWareOtaPoster() {
        super(FirmWareOtaListener.class);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onError(errCode, errMsg);
            }
        });
    }

    @Override
    public void onStart() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onStart();
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        // Each progress value is posted as its own lambda, so a burst of progress calls produces
        // one posted task per call.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onProgress(progress);
            }
        });
    }

    @Override
    public void onStop(int status) {
        // The status int is forwarded as given, with no mapping here.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onStop(status);
            }
        });
    }
}
