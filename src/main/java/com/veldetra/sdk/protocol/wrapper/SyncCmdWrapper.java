/*
 * Builds the WriteCmd payloads that request data sync and the device function list under class
 * 0x03. Each method fills a small array with fixed constants and caller values, then hands it to
 * WriteCmd together with its command ID. Nothing is kept between calls.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.WriteCmd;

/**
 * 数据同步包装类
 *
 */
public class SyncCmdWrapper extends BaseCmdWrapper{
    public static final byte CMD_CLASS = 0x03;


    public static final byte CMD_ID_SYNC_HEALTH_DATA = 0x00;//手环历史健康数据同步
    public static final byte CMD_ID_SYNC_EXERCISE_DATA = 0x02;//运动同步

    public static final byte CMD_ID_GET_FUNCTION_LIST = 0x04;//获取功能列表


    /**
     * 手环历史健康数据同步
     *
     * @param type 同步类型
     * @param day  同步起始的天数
     * @return
     */
    public static WriteCmd syncHealthData(int type, int day) {
        // Layout is [6, 0, type, day]. Both values keep only their low 8 bits, so day 300 is sent
        // as 44.
        byte[] bytes = new byte[1 + 1 + 2];
        bytes[0] = 6;
        bytes[2] = (byte) type;
        bytes[3] = (byte) day;
        return new WriteCmd(CMD_CLASS, CMD_ID_SYNC_HEALTH_DATA, bytes);
    }


    /**
     * 运动同步
     *
     * @param location 同步位置
     * @param index    同步起始的索引
     */
    public static WriteCmd syncExerciseData(int location, int index) {
        // Same four-byte layout as syncHealthData, with location and index in place of type and
        // day, each cut to its low 8 bits.
        byte[] bytes = new byte[1 + 1 + 2];
        bytes[0] = 6;
        bytes[2] = (byte) location;
        bytes[3] = (byte) index;
        return new WriteCmd(CMD_CLASS, CMD_ID_SYNC_EXERCISE_DATA, bytes);
    }


    /**
     * 获取设备功能列表
     *
     * @return
     */
    public static WriteCmd getDeviceFunctionList() {
        // Three bytes, [5, 0, 6], with no caller values.
        byte[] bytes = new byte[1 + 1 + 1];
        bytes[0] = 5;
        bytes[2] = 6;
        return new WriteCmd(CMD_CLASS, CMD_ID_GET_FUNCTION_LIST, bytes);
    }

}
