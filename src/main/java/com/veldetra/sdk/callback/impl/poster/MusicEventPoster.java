/*
 * Relays the type byte from onKeyEvent to the MusicEventListener callback; MusicEventCallBack
 * reuses the onKeyEvent method name.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.MusicEventCallBack;
import com.veldetra.sdk.callback.impl.listener.MusicEventListener;

public class MusicEventPoster extends BasePoster<MusicEventListener> implements MusicEventCallBack {

    public MusicEventPoster() {
        super(MusicEventListener.class);
    }

    @Override
    public void onKeyEvent(byte type) {
        postOnMainThread(() -> {
            // Checked when the posted lambda runs, so a callback set after onKeyEvent but before
            // the lambda runs still receives the event.
            if (listener.hasCallBack()) {
                listener.callback.onKeyEvent(type);
            }
        });
    }
}
