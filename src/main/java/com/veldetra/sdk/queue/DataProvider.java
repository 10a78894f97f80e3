/*
 * Holds commands in a bounded blocking deque between producers that add them and a sender thread
 * that pulls them with a timeout. Before inserting, each add checks the count, and at the limit it
 * empties the whole queue, so a single adding thread never blocks or fails on capacity. An
 * optional CallBack hears of clears, additions and non-null pulls, on whichever thread made the
 * call.
 */
package com.veldetra.sdk.queue;

import com.veldetra.sdk.util.LogUtil;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 数据提供者，主要用来生产数据或者增加新数据,对于需要发送指令的设备来说，本类提供了指令的添加，获取等功能，
 * 也可以直接作为DataSender的DataProvider
 *
 */
public class DataProvider<T> implements IProvider<T> {
    /**
     * Default for the size given to the constructor, against which overflow is checked.
     */
    private static final int MAX_SIZE = 50;//最大指令数量
    /**
     * Number of seconds pull() waits before it returns null.
     */
    private final int DEFAULT_TIMEOUT = 2;//取出数据的默认超时时间（单位：秒）
    private BlockingDeque<T> mBlockingQueue;//加入到队列的数据
    private int size;//加入队列数据的最大长度

    public DataProvider() {
        this(MAX_SIZE);
    }

    /**
     * size serves both as the deque's capacity and as the clear threshold. A size of zero or below
     * makes LinkedBlockingDeque throw IllegalArgumentException.
     */
    public DataProvider(int size) {
        this.size = size;
        mBlockingQueue = new LinkedBlockingDeque<>(this.size);
    }

    private LogUtil.Logger logger = LogUtil.Logger.getLogger(DataProvider.class);
    private CallBack<T> mCallBack;


    @Override
    public boolean addCmd(T cmd) {
        return addCmd(cmd, false);
    }

    @Override
    public boolean addCmd(T cmd, boolean first) {
        if (null == cmd) {
            throw new NullPointerException("指令不可为空");
        }
        // At size queued commands (50 by default) the whole queue is dropped, not just the
        // oldest, and then the new command is added.
        if (mBlockingQueue.size() >= size) {//当队列中总数达到规定最大数量时，清空
            if (null != mCallBack) {
                mCallBack.onQueueClear();
            }
            mBlockingQueue.clear();
        }
        // With first set, the command goes to the head, ahead of everything queued, and becomes
        // the next pull result.
        if (first) {
            mBlockingQueue.addFirst(cmd);
        } else {
            mBlockingQueue.add(cmd);
        }
        if (null != mCallBack) {
            mCallBack.onQueueAdded(cmd);
        }
        logger.d("添加指令:" + cmd + " 是否插入到第一个:" + first);
        return true;
    }

    @Override
    public boolean addCmd2Last(T cmd, boolean last) {
        if (null == cmd) {
            throw new NullPointerException("指令不可为空");
        }
        if (mBlockingQueue.size() >= size) {//当队列中总数达到规定最大数量时，清空
            if (null != mCallBack) {
                mCallBack.onQueueClear();
            }
            mBlockingQueue.clear();
        }
        // Both branches append at the tail, because add on a deque inserts there just as addLast
        // does. The flag changes only the log text.
        if (last) {
            mBlockingQueue.addLast(cmd);
        } else {
            mBlockingQueue.add(cmd);
        }
        logger.d("添加指令:" + cmd + " 是否插入到最后一个:" + last);
        if (null != mCallBack) {
            mCallBack.onQueueAdded(cmd);
        }
        return true;
    }

    @Override
    public void clearCmd() {
        logger.d("清除所有指令");
        // The queue is emptied here before onQueueClear runs, while in the add methods the
        // callback runs first.
        mBlockingQueue.clear();
        if (null != mCallBack) {
            mCallBack.onQueueClear();
        }
    }

    @Override
    public T pull() throws InterruptedException {
        return pull(DEFAULT_TIMEOUT);
    }

    @Override
    public T pull(int timeout) throws InterruptedException {
        // poll returns null when nothing arrives within timeout seconds, and onQueueRemoved fires
        // only for a real command.
        T t = mBlockingQueue.poll(timeout, TimeUnit.SECONDS);
        logger.d("取出数据:" + t);
        if (null != mCallBack && null != t) {
            mCallBack.onQueueRemoved(t);
        }
        return t;
    }

    @Override
    public boolean hasCmd(T cmd) {
        // contains compares with equals, so an equal but distinct command also counts as present.
        return mBlockingQueue.contains(cmd);
    }

    @Override
    public boolean removeCmd(T cmd) {
        // remove takes out only the first equal match and does not notify the callback.
        return mBlockingQueue.remove(cmd);
    }

    @Override
    public int getSize() {
        return mBlockingQueue.size();
    }

    @Override
    public void setCallBack(CallBack<T> callBack) {
        this.mCallBack = callBack;
    }
}
