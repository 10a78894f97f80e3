/*
 * Binds the base listener to MusicEventCallBack, whose callback is used by MusicEventPoster;
 * getName returns a constant label string.
 */
package com.veldetra.sdk.callback.impl.listener;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.biz.MusicEventCallBack;

/**
 * description: 音乐控制回调接口
 */
public class MusicEventListener extends BaseListener<MusicEventCallBack> {
    @Override
    public String getName() {
        return "音乐控制回调接口";
    }
}
