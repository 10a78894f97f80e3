/*
 * Relays a single int from onData to the RealHeartRateListener callback through postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.RealHeartRateCallBack;
import com.veldetra.sdk.callback.impl.listener.RealHeartRateListener;

public class RealHeartRatePoster extends BasePoster<RealHeartRateListener> implements RealHeartRateCallBack {
    public RealHeartRatePoster() {
        super(RealHeartRateListener.class);
    }


    @Override
    public void onData(int value) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // The int is captured by value in the lambda, so the callback gets exactly what
                // onData received.
                listener.callback.onData(value);
            }
        });
    }
}
