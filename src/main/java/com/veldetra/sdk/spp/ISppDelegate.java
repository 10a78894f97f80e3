package com.veldetra.sdk.spp;

/**
 * Contract for an SPP link to a Bluetooth device. The caller connects first, then starts the read
 * thread, and calls release once when finished.
 */
public interface ISppDelegate {

    /**
     * 连接
     */
    boolean connect();

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 开启读取线程
     */
    void startReadThread();

    /**
     * 写
     *
     * @param data 数据
     */
    void writeByte(byte[] data);

    /**
     * 读
     *
     * @return 返回数据
     */
    byte[] readByte();

    /**
     * 是否连接
     */
    boolean isConnected();

    /**
     * 释放相关资源，回调等
     */
    void release();

}
