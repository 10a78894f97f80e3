/*
 * Relays each RealData object from onData to the RealDataListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.bean.RealData;
import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.RealDataCallBack;
import com.veldetra.sdk.callback.impl.listener.RealDataListener;

public class RealDataPoster extends BasePoster<RealDataListener> implements RealDataCallBack {
    public RealDataPoster() {
        super(RealDataListener.class);
    }


    @Override
    public void onData(RealData data) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // The lambda holds the same RealData reference, not a copy, so changes made to it
                // before the lambda runs are visible to the callback.
                listener.callback.onData(data);
            }
        });
    }
}
