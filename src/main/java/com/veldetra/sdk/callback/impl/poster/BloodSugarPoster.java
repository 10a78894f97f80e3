/*
 * Forwards float measurement results from onMeasure to the callback held by a BloodSugarListener,
 * by way of postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.MeasureFun4CallBack;
import com.veldetra.sdk.callback.impl.listener.BloodSugarListener;

public class BloodSugarPoster extends BasePoster<BloodSugarListener>
        implements MeasureFun4CallBack<Float> {

    public BloodSugarPoster() {
        super(BloodSugarListener.class);
    }

    @Override
    public void onMeasure(byte type, byte status, Float max, Float min) {
        postOnMainThread(() -> {
            // This is checked inside the lambda, so the listener's state is read when the posted
            // work runs, not when onMeasure is called.
            if (listener.hasCallBack()) {
                listener.callback.onMeasure(type, status, max, min);
            }
        });
    }
}
