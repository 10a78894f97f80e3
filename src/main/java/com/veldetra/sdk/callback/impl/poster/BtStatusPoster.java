/*
 * Relays the boolean from onStatusChanged to the BtStatusListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.BtStatusCallBack;
import com.veldetra.sdk.callback.impl.listener.BtStatusListener;

public class BtStatusPoster extends BasePoster<BtStatusListener> implements BtStatusCallBack {
    public BtStatusPoster() {
        super(BtStatusListener.class);
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        postOnMainThread(() -> {
            // If hasCallBack is false when the lambda runs, the event is dropped, and nothing here
            // keeps it for a callback set later.
            if (listener.hasCallBack()) {
                listener.callback.onStatusChanged(enabled);
            }
        });
    }
}
