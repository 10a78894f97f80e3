/*
 * Sends queued commands one at a time. Producers add through addCmd, a background PollThread pulls
 * from the provider, and each command is posted to a main-thread Handler that calls execute. The
 * volatile isExecuting flag links the two threads: the poll thread sets it before posting and the
 * handler clears it after execute returns, so nothing new is pulled in between. waitForResponse
 * lets a subclass hold the queue further. After three empty two-second pulls in a row the thread
 * ends itself, and the next accepted addCmd starts a new one.
 */
package com.veldetra.sdk.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.LogUtil;

public abstract class DataSender<T> {
    /**
     * 数据提供者
     */
    private IProvider<T> mProvider;
    private LogUtil.Logger logger = LogUtil.Logger.getLogger(DataSender.class);
    private PollThread thread;
    private int mTimeOutCount = 0;
    private final int mMaxTimeOutCount = 3;//连续超时次数上限，超过则停止轮询
    private volatile boolean isExecuting = false;

    /**
     * The default provider clears its queue at 50 commands and pulls with a two-second timeout.
     */
    public DataSender() {
        //创建默认的指令提供者
        this.mProvider = new DataProvider<>();
    }

    /**
     * 设置回调接口
     *
     * @param callBack CallBack<T>
     */
    public void setCallBack(CallBack<T> callBack) {
        this.mProvider.setCallBack(callBack);
    }

    /**
     * 停止轮询、并清除所有指令
     */
    public void cancelPoll() {
        if (null != thread) {
            // This only sets a flag, so a thread blocked in pull notices it once that pull
            // returns.
            thread.cancel();
            thread = null;
        }
        // The queue is cleared after the thread reference is dropped, so isPolling already reports
        // false.
        this.mProvider.clearCmd();
    }

    /**
     * 启动发送线程
     */
    private void startPollThread() {
        if (null != thread && !thread.isCanceled) {
            throw new IllegalStateException("thread" + thread.toString() + "  has started");
        }
        // A Thread object can be started only once, and after the guard above the thread is null
        // or cancelled, so a new PollThread is always created.
        if (null == thread || thread.isCanceled) {
            //当线程为空或者 已经停止时，重新创建线程
            thread = new PollThread();
        }
        thread.start();
    }

    /**
     * 是否已经启动轮询
     *
     * @return true or false
     */
    public boolean isPolling() {
        return thread != null && !this.thread.isCanceled;
    }

    /**
     * 轮询线程
     */
    class PollThread extends Thread {

        private volatile boolean isCanceled = false;

        private void cancel() {
            isCanceled = true;
        }

        @Override
        public void run() {
            super.run();
            while (!isCanceled) {
                try {
                    // Nothing is pulled until the handler has finished execute on the main thread;
                    // meanwhile the loop falls through to the 5 ms sleep.
                    if (!isExecuting) {
                        if (!waitForResponse()) {
                            //等待一段时间，轮询获取指令
                            T t = mProvider.pull();//pull中设置的默认超时时间为2s
                            // Cancelled during the pull: the command goes back to the front for
                            // the thread that a later addCmd started.
                            if (isCanceled && null != t) {
                                mProvider.addCmd(t, true);
                                return;
                            }
                            if (null != t) {
                                // Only consecutive empty pulls count toward the limit, so any
                                // pulled command restarts the count.
                                mTimeOutCount = 0;//取出时清0
                                //取出指令数据
                                long cmdSendDelayTime = BLEProtocolUtil.getInstance().getBLEProtocolConfig().mCommandWaitTime;
                                if (cmdSendDelayTime > 0) {
                                    Thread.sleep(cmdSendDelayTime);
                                }
                                logger.d("开始发送数据..." + t);
                                // The filter runs again at send time. A command that now fails it
                                // has already left the queue and is dropped.
                                if (isCanSendCmd(t)) {
                                    // Set before posting so the loop cannot pull again before the
                                    // handler runs.
                                    isExecuting = true;
                                    Message message = mHandler.obtainMessage();
                                    message.obj = t;
                                    mHandler.sendMessage(message);
                                }
                                continue;
                            } else {
                                //取出数据超时
                                //如果超时，则自动停止连续控制
                                mTimeOutCount++;
                                // With the two-second pull, an idle queue ends the thread on the
                                // third empty pull, about 6 s after the last command.
                                if (mTimeOutCount < mMaxTimeOutCount) {
                                    logger.d("获取队列数据超时...");
                                    continue;
                                } else {
                                    isCanceled = true;
                                    return;
                                }

                            }
                        }
                    } else {
                        //正在执行命令，可能还在未响应中或上一条已经响应完毕但未设置false
                    }
                    Thread.sleep(5);//防止占用过高CPU的问题
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop goes on unless the thread was
                    // cancelled.
                    e.printStackTrace();
                }
            }
        }
    }

    public void addCmd(T t) {
        this.addCmd(t, false);
    }


    public void addCmd(T t, boolean isInsertToFirst) {
        //过滤，即判断是否可以加入到队列中进行发送
        if (!isCanSendCmd(t)) {
            return;
        }
        boolean hasAdd = mProvider.addCmd(t, isInsertToFirst);
        if (!hasAdd) {
            //数据添加失败，直接return即可。
            return;
        }
        // Starting only when not polling keeps startPollThread's guard from throwing on a running
        // thread.
        if (!isPolling()) {
            startPollThread();
        }
    }


    public void addCmd2Last(T t, boolean isInsertToLast) {
        //过滤，即判断是否可以加入到队列中进行发送
        if (!isCanSendCmd(t)) {
            return;
        }
        boolean hasAdd = mProvider.addCmd2Last(t, isInsertToLast);
        if (!hasAdd) {
            logger.d("添加消息失败!");
            return;
        }

        if (!isPolling()) {
            startPollThread();
        }
    }

    /**
     * 移除指令
     *
     * @param t T
     * @return
     */
    public boolean removeCmd(T t) {
        return this.mProvider.removeCmd(t);
    }


    /**
     * Bound to the main looper, so execute always runs on the main thread, in posting order.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            execute((T) msg.obj, mProvider);
            // Cleared after execute returns, which lets the poll thread pull the next command.
            isExecuting = false;
        }
    };

    /**
     * 指令有效性检测，即是否可以想要发送至写命令特征值
     *
     * @param t T 需要发送的命令
     * @return True：允许添加到队列中进行发送，false表示不允许添加到队列进行发送
     */
    public abstract boolean isCanSendCmd(T t);

    /**
     * 执行操作，即发送取出的指令
     *
     * @param t  T
     * @param mProvider IProvider<T>
     */
    public abstract void execute(T t, IProvider<T> mProvider);

    /**
     * While this returns true, the poll thread pulls nothing and only sleeps in 5 ms steps, and
     * these waits do not count toward the timeout limit.
     */
    public abstract boolean waitForResponse();
}
