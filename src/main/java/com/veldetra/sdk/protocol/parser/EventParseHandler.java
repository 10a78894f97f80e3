/*
 * Routes raw device packets to a parser chosen by the first byte, the category, and passes the
 * second byte, the command ID, along with the whole array. A static map built once at class load
 * holds one parser instance per category, so every packet of a category reuses the same object.
 * handleEventBytes dispatches any registered category, while handleOtaEventBytes dispatches only
 * the OTA category. Both throw for null or arrays shorter than four bytes, and log and ignore
 * unregistered categories.
 */
package com.veldetra.sdk.protocol.parser;

import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceInfoEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceOtaEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceRemindEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceReportEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceSetEventParser;
import com.veldetra.sdk.protocol.parser.common.DeviceTestEventParser;
import com.veldetra.sdk.protocol.parser.common.MultiPackEventParser;
import com.veldetra.sdk.protocol.parser.common.SyncDataV1EventParser;
import com.veldetra.sdk.util.LogUtil;

import java.util.HashMap;

/**
 * 事件类型分类及分解
 */
public class EventParseHandler {
    /* 最小字节长度 */
    public static final int BYTE_LEN_MIN = 4;
    public static final int BYTE_LEN_TOTAL = 20;
    private static final byte EVENT_TYPE_DEVICE_INFO = 0; // 设备信息, 如时间、固件、mac 、SN、产品名称等
    private static final byte EVENT_TYPE_DEVICE_SET = 1;  // 设备设置
    private static final byte EVENT_TYPE_DEVICE_REMINDER = 2;  // 设备事件提醒
    private static final byte EVENT_TYPE_SYNC_DATA = 3;  // 历史数据同步
    private static final byte EVENT_TYPE_TEST_CMD = 4;  // 测试指令
    private static final byte EVENT_TYPE_OTA_CMD = 5;  // OTA 指令
    private static final byte EVENT_TYPE_DEVICE_REPORT = (byte) 0x80;  // 设备通知
    private static final byte EVENT_TYPE_MULTI_PACK = (byte) 0xAA;  // 分包协议处理
    /**
     * Keys are autoboxed bytes, so the 0x80 and 0xAA categories are stored as -128 and -86 and
     * match the signed values read from a packet.
     */
    private static HashMap<Byte, BaseEventParser> mRouteMap = new HashMap<>();

    static {
        mRouteMap.put(EVENT_TYPE_DEVICE_INFO, new DeviceInfoEventParser());
        mRouteMap.put(EVENT_TYPE_DEVICE_SET, new DeviceSetEventParser());
        mRouteMap.put(EVENT_TYPE_DEVICE_REMINDER, new DeviceRemindEventParser());
        mRouteMap.put(EVENT_TYPE_SYNC_DATA, new SyncDataV1EventParser());
        mRouteMap.put(EVENT_TYPE_TEST_CMD, new DeviceTestEventParser());
        mRouteMap.put(EVENT_TYPE_OTA_CMD, new DeviceOtaEventParser());
        mRouteMap.put(EVENT_TYPE_DEVICE_REPORT, new DeviceReportEventParser());
        mRouteMap.put(EVENT_TYPE_MULTI_PACK, new MultiPackEventParser());
    }

    public static void handleEventBytes(byte[] values) {
        // Only the four-byte floor is checked here; each parser checks the longer length its own
        // command needs, so a four-byte packet can pass here and still be dropped by its parser.
        if (null == values || values.length < BYTE_LEN_MIN) {
            throw new IllegalArgumentException("最小长度为" + BYTE_LEN_MIN + "个字节");
        }
        byte cmdClass = values[0]; // 类别
        byte cmdID = values[1];   // 命令 ID

        if (!mRouteMap.containsKey(cmdClass)) {
            LogUtil.d("不支持的解析数据类型..");
            return;
        }
        // The full array is passed, not a slice, so parsers index payload fields from the start of
        // the packet.
        mRouteMap.get(cmdClass).handEventBytes(cmdID, values);
    }

    public static void handleOtaEventBytes(byte[] values) {
        if (null == values || values.length < BYTE_LEN_MIN) {
            throw new IllegalArgumentException("最小长度为" + BYTE_LEN_MIN + "个字节");
        }
        byte cmdClass = values[0]; // 类别
        byte cmdID = values[1];   // 命令 ID

        if (!mRouteMap.containsKey(cmdClass)) {
            LogUtil.d("不支持的解析数据类型..");
            return;
        }
        // Registered categories other than OTA return here silently, unlike unregistered ones,
        // which are logged first.
        if (cmdClass != EVENT_TYPE_OTA_CMD) {
            return;
        }
        mRouteMap.get(cmdClass).handEventBytes(cmdID, values);
    }
}
