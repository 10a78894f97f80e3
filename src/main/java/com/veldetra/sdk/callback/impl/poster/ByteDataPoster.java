/*
 * Relays raw byte arrays and the isSend flag from onData to the ByteDataListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.ByteDataCallBack;
import com.veldetra.sdk.callback.impl.listener.ByteDataListener;

public class ByteDataPoster extends BasePoster<ByteDataListener> implements ByteDataCallBack {
    public ByteDataPoster() {
        super(ByteDataListener.class);
    }

    @Override
    public void onData(byte[] text, boolean isSend) {
        // The lambda captures the array reference, so writes to the array made before it runs are
        // visible to the callback.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onData(text, isSend);
            }
        });
    }
}
