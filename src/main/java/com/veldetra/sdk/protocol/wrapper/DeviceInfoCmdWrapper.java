/*
 * Static factories that build read and write commands for the device-info command class. Each one
 * pairs CMD_CLASS with one of the ID constants. setDeviceTime is the only factory that adds a data
 * payload; the others send the class and ID alone.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.ReadCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

/**
 * Description: 设备基础信息
 */
public class DeviceInfoCmdWrapper extends BaseCmdWrapper {

    public static final byte CMD_ID_GET_DEVICE_NAME = 0x00;//蓝牙
    public static final byte CMD_ID_GET_FIRMWARE_VERSION = 0x02;//固件版本仓库
    public static final byte CMD_ID_GET_SERIAL_NUMBER = 0x04;//序列号
    public static final byte CMD_ID_GET_MAC = 0x06;//MAC号
    public static final byte CMD_ID_GET_BATTERY_LEVEL = 0x08;//设备电量
    public static final byte CMD_ID_SET_DEVICE_TIME = 0x09;//设备时间
    public static final byte CMD_ID_GET_ALL_SET = 0x0C;//获取全部设置
    public static final byte CMD_ID_SET_ALL_SET = 0x0D;//设置全部设置
    public static final byte CMD_ID_GET_ALL_INFO = 0x0E;//获取设备信息
    /**
     * Class byte shared by every command built here, and sent together with each ID constant.
     */
    public static final byte CMD_CLASS = 0x00;

    /**
     * 获取设备蓝牙名称
     */
    public static ReadCmd getDeviceName() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_DEVICE_NAME);
    }

    /**
     * 获取设备软件版本号
     */
    public static ReadCmd getFirmwareVersion() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_FIRMWARE_VERSION);
    }

    /**
     * 获取设备序列号
     */
    public static ReadCmd getSerialNumber() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_SERIAL_NUMBER);
    }

    /**
     * 获取设备MAC地址
     */
    public static ReadCmd getMacAddress() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_MAC);
    }

    /**
     * 获取设备电量
     */
    public static ReadCmd getBatteryLevel() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_BATTERY_LEVEL);
    }

    /**
     * 设置设备时间
     *
     * @param year   公元年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     */
    public static WriteCmd setDeviceTime(int year, int month, int day, int hour, int minute, int second) {
        // The buffer comes from createDataCmd with size 9. Offsets 2 to 8 are filled below, and
        // offsets 0 and 1 are left as createDataCmd sets them.
        byte[] bytes = createDataCmd(9);
        // The year is split into two bytes, a century and a year within it, so 2024 becomes 20 and
        // 24.
        bytes[2] = (byte) (year / 100);
        bytes[3] = (byte) (year % 100);
        // Each remaining field is narrowed to a single byte, one per offset, in the order month,
        // day, hour, minute, second.
        bytes[4] = (byte) month;
        bytes[5] = (byte) day;
        bytes[6] = (byte) hour;
        bytes[7] = (byte) minute;
        bytes[8] = (byte) second;
        return new WriteCmd(CMD_CLASS, CMD_ID_SET_DEVICE_TIME, bytes);
    }

    /**
     * 获取全部设置
     */
    public static ReadCmd getAllSet() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_ALL_SET);
    }


    /**
     * 设置全部设置
     */
    public static ReadCmd setAllSet() {
        // Built as a read command with no data, just like the getters above.
        return new ReadCmd(CMD_CLASS, CMD_ID_SET_ALL_SET);
    }

    /**
     * 获取设备信息
     */
    public static ReadCmd getAllInfo() {
        return new ReadCmd(CMD_CLASS, CMD_ID_GET_ALL_INFO);
    }
}
