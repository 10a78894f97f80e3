package com.veldetra.sdk.queue;

/**
 * Implementations hand out commands to DataSender's poll thread and notify the optional CallBack
 * on add, remove and clear.
 */
public interface IProvider<T> {
    /**
     *
     * @param t T
     * @param isInsertToFirst boolean 是否插入到第一个
     * @return boolean 如果添加成功则返回true，否，则返回false。
     */
    boolean addCmd(T t, boolean isInsertToFirst);

    /**
     * 添加指令
     *
     * @param t        T
     * @param isLastCmd 是否插入到最后一个
     * @return boolean 如果添加成功则返回true，否，则返回false。
     */
    boolean addCmd2Last(T t, boolean isLastCmd);

    /**
     * 添加指令
     *
     * @param t T
     * @return boolean 如果添加成功则返回true，否，则返回false。
     */
    boolean addCmd(T t);

    /**
     * 清空指令队列，即清空所有指令
     */
    void clearCmd();

    /**
     * 获取指令，使用默认超时时间
     *
     * @return T
     * @throws InterruptedException 线程被中断
     */
    T pull() throws InterruptedException;

    /**
     * 获取指令
     *
     * @param timeout 超时时间
     * @return T
     * @throws InterruptedException  线程被中断
     */
    T pull(int timeout) throws InterruptedException;

    /**
     * 是否包含队列中
     *
     * @param t T
     * @return boolean
     */
    boolean hasCmd(T t);

    /**
     * 移除指定control
     *
     * @param t T
     * @return boolean
     */
    boolean removeCmd(T t);

    /**
     * 获取队列长度
     *
     * @return int
     */
    int getSize();

    /**
     * 设置回调
     *
     * @param callBack CallBack<T>
     */
    void setCallBack(CallBack<T> callBack);
}
