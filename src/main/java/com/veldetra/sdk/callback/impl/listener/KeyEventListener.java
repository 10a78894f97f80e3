/*
 * Binds the base listener to KeyEventCallBack, whose callback is used by KeyEventPoster; getName
 * returns a constant label string.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.KeyEventCallBack;

/**
 * description: 手环按下事件回调接口
 */
public class KeyEventListener extends BaseListener<KeyEventCallBack> {
    @Override
    public String getName() {
        return "手环按下事件回调接口";
    }
}
