/*
 * Relays the single type byte from onKeyEvent to the KeyEventListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.KeyEventCallBack;
import com.veldetra.sdk.callback.impl.listener.KeyEventListener;

public class KeyEventPoster extends BasePoster<KeyEventListener> implements KeyEventCallBack {

    public KeyEventPoster() {
        super(KeyEventListener.class);
    }

    @Override
    public void onKeyEvent(byte type) {
        postOnMainThread(() -> {
            // The byte is forwarded unchanged, and any meaning of its values is left to the
            // callback.
            if (listener.hasCallBack()) {
                listener.callback.onKeyEvent(type);
            }
        });
    }
}
