/*
 * Poster restricted to MultiListener types; getName returns the same fixed text as MultiListener.
 */
package com.veldetra.sdk.callback.base.poster;

import com.veldetra.sdk.callback.base.listener.MultiListener;

public class MultiPoster<T extends MultiListener> extends BasePoster<T> {
    public MultiPoster(Class<? extends MultiListener> clazz) {
        super(clazz);
    }

    @Override
    public String getName() {
        return "接口名称";
    }
}
