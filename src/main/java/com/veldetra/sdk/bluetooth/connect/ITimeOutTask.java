/*
 * Declares start and stop pairs for connect, disconnect and service-discovery timeouts, each start
 * taking the task to run and its delay, plus one call that removes them all.
 */
package com.veldetra.sdk.bluetooth.connect;

interface ITimeOutTask {

    /**
     * 开始连接超时检查
     */
    void startConnectTimeOutTask(Runnable timeOutTask, long delay);
    /**
     * 结束连接超时检查
     */
    void stopConnectTimeOutTask();
    /**
     * 开始断开连接超时检查
     */

    void startDisconnectTimeOutTask(Runnable timeOutTask, long delay);
    /**
     * 结束断开连接超时检查
     */
    void stopDisconnectTimeOutTask();

    /**
     * 开始发现服务超时检测
     */
    void startDiscoverServiceTimeOutTask(Runnable timeOutTask, long delay);
    /**
     * 结束发现服务超时检测
     */
    void stopDiscoverServiceTimeOutTask();



    /**
     * 移除所有任务
     */
    void removeAllTimeOutTask();
}
