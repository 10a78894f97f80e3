/*
 * Integer version of the measurement relay: onMeasure forwards type, status, max and min to the
 * MeasureListener callback through postOnMainThread.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.MeasureFun4CallBack;
import com.veldetra.sdk.callback.impl.listener.MeasureListener;

public class MeasurePoster extends BasePoster<MeasureListener>
        implements MeasureFun4CallBack<Integer> {

    public MeasurePoster() {
        super(MeasureListener.class);
    }

    @Override
    public void onMeasure(byte type, byte status, Integer max, Integer min) {
        postOnMainThread(() -> {
            // The Integer max and min are boxed, so a null passes through to the callback as null.
            if (listener.hasCallBack()) {
                listener.callback.onMeasure(type, status, max, min);
            }
        });
    }
}
