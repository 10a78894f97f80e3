/*
 * Keeps one process-wide flag that marks a response as in progress and clears it on its own after
 * a quiet period. performResponse sets the flag and reschedules performFinished on the main
 * looper, so each further response pushes the deadline back. performFinished clears the flag and
 * removes any pending timer.
 */
package com.veldetra.sdk.queue;

import android.os.Handler;
import android.os.Looper;

import com.veldetra.sdk.util.LogUtil;

public class ResponseControl {
    protected final LogUtil.Logger logger = LogUtil.Logger.getLogger(getClass());
    private static volatile ResponseControl instance;

    private ResponseControl() {
    }

    /**
     * Double-checked locking, where the volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static ResponseControl getInstance() {
        if (instance == null) {
            synchronized (ResponseControl.class) {
                if (instance == null) {
                    instance = new ResponseControl();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults to 3000 ms, and setDelayTime affects only timers scheduled after it.
     */
    private long mDelayTime = 3 * 1000;

    /**
     * 设置停止响应的时间。（即取消轮询）
     *
     * @param mDelayTime 单位：毫秒
     */
    public void setDelayTime(long mDelayTime) {
        this.mDelayTime = mDelayTime;
    }


    private boolean isResponse = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    private final Runnable mWakeUpRunnable = new Runnable() {
        @Override
        public void run() {
            performFinished();
        }
    };

    private void wakeUp() {
        removeDelayWake();
        // Example: responses at 0 s and 2 s with the default delay keep the flag set until 5 s.
        mHandler.postDelayed(mWakeUpRunnable, mDelayTime);
    }

    private void removeDelayWake() {
        mHandler.removeCallbacks(mWakeUpRunnable);
    }

    public boolean isResponse() {
        return isResponse;
    }


    /**
     * 当接收到返回指令时，立即调用此方法，并启动延时结束任务
     */
    public void performResponse() {
        this.isResponse = true;
        //先移除之前的任务，再重置任务
        wakeUp();
    }

    /**
     * 当接收到具体的某个指令后或者响应结束后，立即调用此方法，取消轮询
     */
    public void performFinished() {
        this.removeDelayWake();
        isResponse = false;
    }
}
