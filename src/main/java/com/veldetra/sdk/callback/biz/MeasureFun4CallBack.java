/*
 * Reports lighting state and result bytes, plus result and progress of type T.
 */
package com.veldetra.sdk.callback.biz;

public interface MeasureFun4CallBack<T> {
    void onMeasure(byte lightingState, byte measureResult, T result, T taskProgress);
}
