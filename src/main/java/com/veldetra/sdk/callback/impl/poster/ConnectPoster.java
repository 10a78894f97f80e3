/*
 * Fans each connection event out to the ConnectCallback instances held by a ConnectListener, which
 * extends MultiListener rather than BaseListener. Each of the five event methods posts a lambda
 * through postOnMainThread. Inside that lambda, hasCallBack is checked first, then
 * listener.callback is iterated and the method of the same name is called on each element in
 * iteration order.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.MultiPoster;
import com.veldetra.sdk.callback.biz.ConnectCallback;
import com.veldetra.sdk.callback.impl.listener.ConnectListener;

public class ConnectPoster extends MultiPoster<ConnectListener> implements ConnectCallback {

    public ConnectPoster() {
        super(ConnectListener.class);
    }

    @Override
    public void onConnectStart() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                // A callback that throws ends this loop, so the later callbacks in the collection
                // miss that event.
                for (ConnectCallback callback : listener.callback) {
                    callback.onConnectStart();
                }
            }
        });
    }

    @Override
    public void onConnecting() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                for (ConnectCallback callback : listener.callback) {
                    callback.onConnecting();
                }
            }
        });
    }

    @Override
    public void onConnectSuccess() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                for (ConnectCallback callback : listener.callback) {
                    callback.onConnectSuccess();
                }
            }
        });
    }

    @Override
    public void onConnectFailed() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                for (ConnectCallback callback : listener.callback) {
                    // The failure and break events follow the same pattern, and because the check
                    // runs inside the lambda, registrations are read when it runs.
                    callback.onConnectFailed();
                }
            }
        });
    }

    @Override
    public void onConnectBreak() {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                for (ConnectCallback callback : listener.callback) {
                    callback.onConnectBreak();
                }
            }
        });
    }
}
