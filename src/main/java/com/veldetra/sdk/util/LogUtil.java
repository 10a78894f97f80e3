/*
 * Wraps android.util.Log: the static methods send any object's text through one shared Logger with
 * a fixed tag, while Logger instances carry their own tag. Info, debug, verbose and warning output
 * appear only when the BLE protocol config has debugging enabled, and that is checked on every
 * call; errors are always logged. A null object is logged as the text "null".
 */
package com.veldetra.sdk.util;

import android.util.Log;

import com.veldetra.sdk.config.BLEProtocolUtil;

public class LogUtil {
    private final static String TAG = "LogUtil--->>>";
    private static Logger logger = new Logger(TAG);

    public static void i(Object obj) {
        logger.i(obj == null ? "null" : obj.toString());
    }

    public static void d(Object obj) {
        logger.d(obj == null ? "null" : obj.toString());
    }

    public static void v(Object obj) {
        logger.v(obj == null ? "null" : obj.toString());
    }

    public static void w(Object obj) {
        logger.w(obj == null ? "null" : obj.toString());
    }
    public static void e(Object obj) {
        logger.e(obj == null ? "null" : obj.toString());
    }


    public static class Logger {
        private String TAG;
        private boolean isDebug = false;

        public static Logger getLogger(Class c) {
            return new Logger(c);
        }
        public static Logger getLogger(String tag) {
            return new Logger(tag);
        }
        public void enableDebug(boolean isDebug) {
            this.isDebug = isDebug;
        }
        /**
         * 更改TAG
         */
        public void setTAG(String TAG) {
            // The tag changes for every later message from this instance, so callers sharing one
            // Logger all see the new tag.
            this.TAG = TAG;
        }

        public Logger(Class c) {
            this(c.getSimpleName());
        }

        public Logger(String TAG) {
            this.TAG = TAG;
        }

        public void i(Object obj) {
            // The config is read each time, so switching debugging on or off takes effect on the
            // next message.
            if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable)
                Log.i(TAG, obj == null ? "null" : obj.toString());
        }

        public void d(Object obj) {
            if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable)
                Log.d(TAG, obj == null ? "null" : obj.toString());
        }

        public void v(Object obj) {
            if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable)
                Log.v(TAG, obj == null ? "null" : obj.toString());
        }

        public void w(Object obj) {
            if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable)
                Log.w(TAG, obj == null ? "null" : obj.toString());
        }

        /**
         * Error output skips the debug check and always reaches the log.
         */
        public void e(Object obj) {
            Log.e(TAG, obj == null ? "null" : obj.toString());
        }

    }


}
