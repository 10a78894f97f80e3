package com.veldetra.sdk.util;

import android.bluetooth.BluetoothAdapter;

/**
 * Reads and changes the state of the default BluetoothAdapter.
 */
public class BluetoothUtil {
    private final static String TAG = BluetoothUtil.class.getSimpleName() + "--->>>";

    /**
     * The possible results of checkState are CODE_OK, CODE_UNAVAILABLE and CODE_DISABLED.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_UNAVAILABLE = 1;
    public static final int CODE_DISABLED = 2;

    /**
     * 检测蓝牙状态
     *
     * @return CODE_OK : 蓝牙已开启, CODE_UNAVAILABLE : 蓝牙不可用, CODE_DISABLED : 蓝牙未开启
     */
    public static int checkState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        //如果设备不支持蓝牙
        if (adapter == null) {
            LogUtil.d(TAG + "蓝牙不可用");
            return CODE_UNAVAILABLE;
        } else {
            boolean enable = adapter.isEnabled();
            if (!enable) {
                LogUtil.d(TAG + "蓝牙未开启");
                return CODE_DISABLED;
            }
        }
        return CODE_OK;
    }


    /**
     * 判断蓝牙是否开启
     */
    public static boolean isBluetoothOpened() {
        return checkState() == CODE_OK;
    }

    /**
     * 打开蓝牙
     * <p><em><strong>注意：</strong><em/> <b>调用该方法前请使用{@link #checkState()}判断蓝牙是否可用</b></p>
     *
     * @return true : 打开成功， false : 打开失败
     */
    public static boolean open() {
        // Enabling is attempted only when the adapter exists and is off. It returns false if the
        // adapter is missing or already on.
        if (checkState() == CODE_DISABLED) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter.enable();
        }
        return false;
    }

    /**
     * 关闭蓝牙
     * <p><em><strong>注意：</strong><em/> <b>调用该方法前请使用{@link #checkState()}判断蓝牙是否可用</b></p>
     *
     * @return true : 关闭成功， false : 关闭失败
     */
    public static boolean close() {
        // Disabling is attempted only when the adapter is on. Otherwise it returns false.
        if (checkState() == CODE_OK) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter.disable();
        }
        return false;
    }
}
