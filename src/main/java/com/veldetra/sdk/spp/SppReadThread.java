/*
 * Runs a loop on its own thread that keeps calling the callback's onRunning until cancel is called
 * or the callback is cleared; SppDelegate uses it to poll the SPP input stream.
 */
package com.veldetra.sdk.spp;

import androidx.annotation.NonNull;

public class SppReadThread extends Thread {
    /**
     * Volatile, so the loop sees a cancel made from another thread.
     */
    private volatile boolean canceled;
    private volatile CallBack mCallBack;

    public SppReadThread(@NonNull CallBack callBack) {
        mCallBack = callBack;
        canceled = false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        mCallBack = null;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public synchronized void start() {
        super.start();
        if (canceled) {
            throw new RuntimeException("已经取消过了!");
        }
    }

    @Override
    public void run() {
        super.run();
        while (!canceled && null != mCallBack) {
            // The callback is copied to a local on each pass, so a cancel from another thread
            // between the loop test and the call cannot leave it calling through null.
            CallBack callBack = mCallBack;
            if (null != callBack) {
                callBack.onRunning();
            }
        }
    }


    public interface CallBack {
        void onRunning();
    }
}
