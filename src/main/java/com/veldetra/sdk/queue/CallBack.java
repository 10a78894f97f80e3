package com.veldetra.sdk.queue;

public interface CallBack<T> {
    /**
     * This is called before the queue is emptied, both on manual clear and on overflow.
     */
    void onQueueClear(); //当指令队列清空时， 客户端可以根据此回调，进行相关的预处理（如重置状态）。

    void onQueueAdded(T t);// 指令加入队列后， 客户端可以做相关的预处理（对指令进行解析）。

    void onQueueRemoved(T t);// 指令被取出执行前， 客户端可以做相关的预处理（对指令进行解析）。
}
