/*
 * Relays seven upgrade-protocol events to the OtaStatusListener callback, each wrapped in a lambda
 * passed to postOnMainThread that checks hasCallBack when it runs. Every argument is forwarded
 * unchanged, no state is kept here between calls, and any ordering of the upgrade steps is left to
 * the caller and the callback.
 */
package com.veldetra.sdk.callback.impl.poster;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.biz.OtaStatusCallBack;
import com.veldetra.sdk.callback.impl.listener.OtaStatusListener;

public class OtaStatusPoster extends BasePoster<OtaStatusListener> implements OtaStatusCallBack {
    public OtaStatusPoster() {
        super(OtaStatusListener.class);
    }


    @Override
    public void onSubcontractingInfoExchange(int maxSendLen, int maxReceiveLen) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onSubcontractingInfoExchange(maxSendLen, maxReceiveLen);
            }
        });
    }

    @Override
    public void onStartUpgrade(int maxLen, int pkg, int timeOut) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onStartUpgrade(maxLen, pkg, timeOut);
            }
        });
    }

    @Override
    public void onStopUpgrade(int result) {
        // The result is forwarded unchanged, with no mapping done here.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onStopUpgrade(result);
            }
        });
    }

    @Override
    public void onGroupCheck(int status, int rePkgNum, int[] list) {
        // The int array is captured by reference, so changes made to it before the lambda runs
        // reach the callback.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onGroupCheck(status, rePkgNum, list);
            }
        });
    }

    @Override
    public void onUpgradeNotification(int result, int fileType, int fileLen) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onUpgradeNotification(result, fileType, fileLen);
            }
        });
    }

    @Override
    public void onUpgradeStatus(int status) {
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onUpgradeStatus(status);
            }
        });
    }

    @Override
    public void onUpgradeChanged(int maxLen, int packageCount, int startIndex, int dataLength) {
        // The four ints go to the callback in the order they arrive: maxLen, packageCount,
        // startIndex, dataLength.
        postOnMainThread(() -> {
            if (listener.hasCallBack()) {
                listener.callback.onUpgradeChanged(maxLen, packageCount, startIndex, dataLength);
            }
        });
    }
}
