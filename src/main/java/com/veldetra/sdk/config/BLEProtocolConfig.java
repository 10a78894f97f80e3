package com.veldetra.sdk.config;

/**
 * 配置类
 */
public class BLEProtocolConfig {
    /**
     * 日志的拓展等级
     */
    public boolean debugEnable = false;
    /**
     * 某条指令超时时间
     */
    public long mCommandTimeOutDelay = 3000;
    /**
     * 两条命令发送的最小间隔时间
     */
    public long mCommandWaitTime = 500;
    /**
     * 日志回调 回调时，设置为 false 时，不回调data数据，只回调 error 信息 ,避免日志模块 回调过量的数据
     * 此配置只对日志模块有效，别的 回调 { @RealDataListener} 的实时数据以此配置无关
     */
    public boolean mReplyDataCallBack = false;
    /**
     * 命令存活时间
     */
    public long mCommandAliveTime = 30000;

    /**
     * 日志保存的路径
     */
    public String mLogRootPath = "";

}
