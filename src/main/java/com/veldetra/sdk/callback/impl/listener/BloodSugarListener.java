/*
 * Specializes the float four-value measurement listener base; its only member returns a constant
 * label string.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.MeasureFloatFun4Listener;

/**
 * description:血糖接口
 */
public class BloodSugarListener extends MeasureFloatFun4Listener {
    @Override
    public String getName() {
        return "血糖接口";
    }
}
