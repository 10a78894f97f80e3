/*
 * Helpers that run or queue Runnables on the Android main thread through one shared Handler, plus
 * a check that throws unless it is called on the main thread.
 */
package com.veldetra.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {


    /**
     * Bound to the main looper, so every runnable posted here runs on the main thread, whichever
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 判断是否运行在主线程，如果运行主线程返回true， 否则抛出异常
     */
    public final static boolean isRunOnMainLooper() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("you must run on Main-Thread.");
        }
        return true;
    }

    /**
     * 在主线程运行
     */
    public final static void runOnMainThread(Runnable runnable) {
        final Looper myLooper = Looper.myLooper();
        // On the main thread the runnable runs at once, inline; on any other thread it is queued
        // and runs later.
        if (myLooper == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 延迟执行
     */
    public final static void postDelayed(Runnable r, long delayMillis){
        mainHandler.postDelayed(r, delayMillis);
    }


    /**
     * 延迟执行(0.2s后)
     */
    public final static void postDelayed(Runnable r){
        postDelayed(r, 200);
    }

    /**
     * 进入队列
     */
    public final static void post(Runnable r){
        mainHandler.post(r);
    }

    /**
     * Removes only pending posts of this same Runnable instance.
     */
    public static void removeRunnable(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

}
