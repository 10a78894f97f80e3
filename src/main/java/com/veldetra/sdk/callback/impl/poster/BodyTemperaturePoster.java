/*
 * Works the same way as BloodSugarPoster but for BodyTemperatureListener: each onMeasure call
 * becomes a lambda passed to postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.MeasureFun4CallBack;
import com.veldetra.sdk.callback.impl.listener.BodyTemperatureListener;

public class BodyTemperaturePoster extends BasePoster<BodyTemperatureListener>
        implements MeasureFun4CallBack<Float> {

    public BodyTemperaturePoster() {
        super(BodyTemperatureListener.class);
    }

    @Override
    public void onMeasure(byte type, byte status, Float max, Float min) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // max and min are boxed Float values passed through unchanged, so a null from the
                // caller reaches the callback as null.
                listener.callback.onMeasure(type, status, max, min);
            }
        });
    }
}
