/*
 * Builds device control commands under class 0x04. Shutdown, factory reset and restart are bare
 * ReadCmd objects made of class and ID. Vibration is a WriteCmd that carries one value.
 * getInstance hands out one shared instance whose fields are constants, so sharing it shares no
 * changing state.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.ReadCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

/**
 * 设备控制包装器
 *
 */
public class SystemControlWrapper extends BaseCmdWrapper {
    protected final byte CMD_ID_SET_SHUTDOWN = 0x01;//设置关机
    protected final byte CMD_ID_SET_RESTORE_FACTORY = 0x03;//恢复出厂设置
    protected final byte CMD_ID_SET_MOTOR_VIBRATION = 0x05;//发送震动
    protected final byte CMD_ID_SET_RESTART = 0x07;//设置重启


    protected final byte CMD_CLASS = 0x04;

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, and JVM class initialization keeps that race-free.
     */
    private SystemControlWrapper() {
    }

    public static SystemControlWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final SystemControlWrapper INSTANCE = new SystemControlWrapper();
    }

    /**
     * 设置关机
     *
     * @return
     */
    public ReadCmd shutDown() {
        return new ReadCmd(CMD_CLASS, CMD_ID_SET_SHUTDOWN);
    }


    /**
     * 恢复出厂设置
     *
     * @return
     */
    public ReadCmd factory() {
        return new ReadCmd(CMD_CLASS, CMD_ID_SET_RESTORE_FACTORY);
    }


    /**
     * 触发设备振动
     *
     * @param length 震动参数
     * @return
     */
    public WriteCmd setMotorVibration(int length) {
        byte[] data = createDataCmd(3);
        // Only the low 8 bits of length are written, so 300 is sent as 44.
        data[2] = (byte) length;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_MOTOR_VIBRATION, data);
    }


    /**
     * 触发设备重启
     *
     * @return
     */
    public ReadCmd reStartDevice() {
        return new ReadCmd(CMD_CLASS, CMD_ID_SET_RESTART);
    }


}
