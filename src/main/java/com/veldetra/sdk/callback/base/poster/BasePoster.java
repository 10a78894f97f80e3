/*
 * Base for posters: fetches its listener from ListenerRouter by class and hands runnables to
 * HandlerUtil for the main thread.
 */
package com.veldetra.sdk.callback.base.poster;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.util.HandlerUtil;

public class BasePoster<T extends BaseListener> {
    protected T listener;

    public BasePoster(Class<? extends BaseListener> clazz) {
        // Unchecked cast; the class passed must yield a T.
        listener = (T) ListenerRouter.from(clazz);
    }

    public String getName() {
        return listener.getName();
    }

    protected void postOnMainThread(Runnable runnable) {
        HandlerUtil.runOnMainThread(runnable);
    }
}
