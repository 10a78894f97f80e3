/*
 * Single-callback holder for MeasureFun4CallBack with Float values.
 */
package com.veldetra.sdk.callback.base.listener;

import com.veldetra.sdk.callback.biz.MeasureFun4CallBack;

public class MeasureFloatFun4Listener extends BaseListener<MeasureFun4CallBack<Float>> {
}
