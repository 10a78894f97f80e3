/*
 * Holds at most one callback of type T; setting replaces it and release clears it.
 */
package com.veldetra.sdk.callback.base.listener;

public class BaseListener<T> {
    public T callback;

    public void setCallBack(T t) {
        callback = t;
    }

    public void release() {
        callback = null;
    }

    public boolean hasCallBack() {
        return callback != null;
    }

    public String getName() {
        return "接口名称";
    }
}
