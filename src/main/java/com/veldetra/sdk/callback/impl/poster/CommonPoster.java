/*
 * Relays the type, result and untyped payload from onResult to the CommonListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.CommonCallBack;
import com.veldetra.sdk.callback.impl.listener.CommonListener;

public class CommonPoster extends BasePoster<CommonListener> implements CommonCallBack {
    public CommonPoster() {
        super(CommonListener.class);
    }

    @Override
    public void onResult(int type, byte result, Object obj) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // obj is passed on as Object with no cast or check here; the callback receives it
                // unchanged.
                listener.callback.onResult(type, result, obj);
            }
        });
    }
}
