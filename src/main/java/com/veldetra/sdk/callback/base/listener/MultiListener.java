/*
 * Keeps a list of distinct callbacks in place of one; both single setters do nothing, so callbacks
 * arrive only through addListener.
 */
package com.veldetra.sdk.callback.base.listener;

import java.util.ArrayList;
import java.util.List;

public class MultiListener<T> extends BaseListener<T> {

    /**
     * Hides the inherited field; a BaseListener reference reading callback sees that field, not
     * this list.
     */
    public List<T> callback = new ArrayList<>();

    // 禁止
    @Override
    public void setCallBack(T t) {

    }

    // 禁止
    public void setCallback(List<T> ts) {
    }

    public void addListener(T t) {
        if (!callback.contains(t)) {
            callback.add(t);
        }
    }

    public void removeListener(T t) {
        callback.remove(t);
    }

    @Override
    public void release() {
        callback.clear();
    }

    @Override
    public boolean hasCallBack() {
        return !callback.isEmpty();
    }

    @Override
    public String getName() {
        return "接口名称";
    }
}
