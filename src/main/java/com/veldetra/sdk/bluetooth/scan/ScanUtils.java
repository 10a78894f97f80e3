/*
 * Decides whether a scan may start. The default adapter must exist and be enabled, and on Android
 * 12 and later the app must also hold BLUETOOTH_SCAN, checked against the context that
 * BLEProtocolUtil provides.
 */
package com.veldetra.sdk.bluetooth.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.veldetra.sdk.config.BLEProtocolUtil;

public class ScanUtils {
    /**
     * 判断当前是否可扫描设备
     */
    public static boolean checkCanScanDevice() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 是否存在蓝牙模块
        // 蓝牙模块的状态是否为开启状态
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        }

        Context context = BLEProtocolUtil.getInstance().getContext();
        // Below Android 12, no runtime scan permission is checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }
}
