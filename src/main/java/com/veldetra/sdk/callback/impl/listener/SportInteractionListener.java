/*
 * Binds the base listener to SportInteractionCallBack, whose onData gets SportInteraction objects
 * from SportInteractionPoster; getName returns a constant label.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.SportInteractionCallBack;

/**
 * description: 运动交互数据回调
 */
public class SportInteractionListener extends BaseListener<SportInteractionCallBack> {
    @Override
    public String getName() {
        return "运动交互数据回调";
    }
}
