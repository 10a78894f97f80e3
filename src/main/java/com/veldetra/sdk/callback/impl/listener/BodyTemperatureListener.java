/*
 * Uses the same float measurement listener base as blood sugar and differs only in the constant
 * label it returns.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.MeasureFloatFun4Listener;

/**
 *description:体温接口
 */
public class BodyTemperatureListener extends MeasureFloatFun4Listener {
    @Override
    public String getName() {
        return "体温接口";
    }
}
