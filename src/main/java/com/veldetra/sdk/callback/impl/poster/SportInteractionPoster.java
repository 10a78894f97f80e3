/*
 * Relays each SportInteraction object from onData to the SportInteractionListener callback through
 * postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.bean.SportInteraction;
import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.SportInteractionCallBack;
import com.veldetra.sdk.callback.impl.listener.SportInteractionListener;

public class SportInteractionPoster extends BasePoster<SportInteractionListener> implements SportInteractionCallBack {

    public SportInteractionPoster() {
        super(SportInteractionListener.class);
    }

    @Override
    public void onData(SportInteraction data) {
        postOnMainThread(() -> {
            // hasCallBack is tested when the lambda runs, not when onData is called, so the
            // listener's state at run time decides whether the data is delivered.
            if (listener.hasCallBack()) {
                listener.callback.onData(data);
            }
        });
    }
}
