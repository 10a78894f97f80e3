/*
 * Integer counterpart of the float measurement listeners, used by MeasurePoster; getName returns a
 * constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.MeasureInt4Listener;

/**
 * description:测量回调 数据类型Int
 */
public class MeasureListener extends MeasureInt4Listener {
    @Override
    public String getName() {
        return "测量回调 数据类型Int";
    }
}
