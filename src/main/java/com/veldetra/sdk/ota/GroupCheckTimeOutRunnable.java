/*
 * Counts firings of a group-check timeout and reports each one to its callback: the first three
 * since the last reset go to onTimeOutInterval, and every later one goes to onTimeOutMax.
 */
package com.veldetra.sdk.ota;

import com.veldetra.sdk.util.LogUtil;

public class GroupCheckTimeOutRunnable implements Runnable{
    public final static long DELAY_MILLS = 10 * 1000;//10秒
    public final static long LARGE_DELAY_MILLS = 15 * 1000;//15秒
    private int currentTimeOutCount = 0;
    private int maxTimeOutCount = 3;
    private CallBack callBack;

    public GroupCheckTimeOutRunnable(CallBack callBack) {
        this.callBack = callBack;

    }

    @Override
    public void run() {
        LogUtil.d("组检验超时 超时次数："+currentTimeOutCount);
        if(currentTimeOutCount < maxTimeOutCount){
            if(null != callBack){
                callBack.onTimeOutInterval();
                LogUtil.d("组检验超时 回调");
            }
        }else{
            if(null != callBack){
                callBack.onTimeOutMax();
                LogUtil.d("组检验超时 超出最大次数");
            }
        }
        // The count rises after the callback, so counts 0 to 2 give intervals; with a null
        // callback, only the count moves.
        currentTimeOutCount += 1;
    }

    public void reset(){
        this.currentTimeOutCount = 0;
    }


    public interface CallBack{
        void onTimeOutInterval();
        void onTimeOutMax();
    }

}
