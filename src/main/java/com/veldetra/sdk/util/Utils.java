/*
 * Logging and packet helpers: clamps a value into a range, builds timestamped log lines that go
 * both to the debug log and, through BLEProtocolUtil, to a file, and classifies a packet by its
 * first byte. The log methods do nothing unless the protocol config has debugging enabled, and
 * they share one Logger.
 */
package com.veldetra.sdk.util;

import android.text.TextUtils;

import com.veldetra.sdk.config.BLEProtocolUtil;

public class Utils {
    private final static LogUtil.Logger logger = LogUtil.Logger.getLogger(Utils.class);


    /**
     * 格式化间隔数值，将 value 限制在 [minValue, maxValue] 区间内
     */
    public static int formatIntervalValue(int value, int minValue, int maxValue) {
        // Clamp: value 50 in [10, 30] gives 30, and value 5 gives 10. If minValue exceeds maxValue
        // the result is always minValue.
        return Math.max(minValue, Math.min(maxValue, value));
    }


    public static void outLog(String obj) {
        outLog(null, obj);
    }

    public static void outLog(String TAG, String obj) {
        if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TimeUtil.getNowTime());
            stringBuilder.append("--->>>");
            stringBuilder.append(obj);
            String newObj = stringBuilder.toString();
            if (!TextUtils.isEmpty(TAG)) {
                // The tag is set on the shared logger and kept, so later calls without a tag still
                // use it.
                logger.setTAG(TAG);
            }
            logPrint(newObj);

        }
    }


    /**
     * With two String arguments Java picks the tag-and-message overload above, so this one is
     * reached only when the second argument is not a String.
     */
    public static void outLog(String log, Object obj) {
        outLog(null, log, obj);
    }

    public static void outLog(String TAG, String log, Object obj) {
        if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TimeUtil.getNowTime());
            stringBuilder.append("--->>>");
            stringBuilder.append(log);
            if (obj != null) {
                stringBuilder.append(obj.toString());
            }
            if (!TextUtils.isEmpty(TAG)) {
                logger.setTAG(TAG);
            }
            String newObj = stringBuilder.toString();
            logPrint(newObj);
        }
    }


    public static void outLogArray(String TAG, String log, Object... obj) {
        if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TimeUtil.getNowTime("yyyy-MM-dd HH:mm:ss:SSS"));
            stringBuilder.append("--->>>");
            stringBuilder.append(log);
            // Each element is appended through toString, so none may be null.
            for (Object o : obj) {
                stringBuilder.append(o.toString());
            }
            if (!TextUtils.isEmpty(TAG)) {
                logger.setTAG(TAG);
            }
            String newObj = stringBuilder.toString();
            logPrint(newObj);
        }
    }

    private static void logPrint(String newObj) {
        // logger.d checks the debug flag again before writing to the log; the file copy is written
        // either way.
        logger.d(newObj);
        BLEProtocolUtil.getInstance().writeFile(newObj);
    }


    /**
     * 判断大数据包
     *
     * @param values 数据包
     * @return true:大数据包传输的数据
     */
    public static boolean isLargePackage(byte[] values) {
        if (null == values || values.length == 0) {
            return false;
        }
        final byte cmdClass = values[0];
        return cmdClass == 0x03;
    }

    /**
     * 判断设备是否实时上报
     *
     * @param values 数据包
     * @return true:实时上报
     */
    public static boolean isDeviceRealtimeReporting(byte[] values) {
        if (null == values || values.length == 0) {
            return false;
        }
        final byte cmdClass = values[0];
        // As signed bytes, the range test matches only 0x48 to 0x7F; from 0x80 up the values are
        // negative, so among them only 0x80 itself passes.
        int eventStart = 0x48;
        // Java bytes are signed, so the device report class 0x80 is compared as a byte. Class 0xAA
        // (negative too) answers the multi-package commands and is not a report.
        return cmdClass == (byte) 0x80 || cmdClass >= eventStart;
    }

}
