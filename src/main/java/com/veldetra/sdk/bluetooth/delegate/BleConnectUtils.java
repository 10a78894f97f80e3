/*
 * Static helpers used at each stage of the connect flow. They run the checks before a connect,
 * refresh the GATT cache at teardown, request an MTU, and choose a service family, returning its
 * write characteristic once notifications are enabled on the matching notify characteristic.
 */
package com.veldetra.sdk.bluetooth.delegate;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.veldetra.sdk.bluetooth.connect.BLEGattAttributes;
import com.veldetra.sdk.bluetooth.connect.UUIDConfig;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.LogUtil;

import java.lang.reflect.Method;
import java.util.List;

public class BleConnectUtils {

    private static final LogUtil.Logger logger = LogUtil.Logger.getLogger(BleConnectUtils.class);

    /**
     * 检查是否可以连接，不可连接时返回原因，否则返回null
     */
    public static Reason checkAddressCanConnect(String mAddress) {
        // The first failing check decides the result. For example, an illegal address passed from
        // a worker thread returns RUN_ON_THREAD, not ADDRESS_NOT_LEGAL.
        if (!checkThread()) {
            return Reason.RUN_ON_THREAD;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mAddress)) {
            return Reason.ADDRESS_NOT_LEGAL;
        }
        Context context = BLEProtocolUtil.getInstance().getContext();
        if (!hasConnectPermission(context)) {
            return Reason.BLE_CONNECT_PERMISSION_DENIED;
        }

        return null;
    }

    public static boolean checkThread() {
        // A thread with no Looper gets null from myLooper, which does not match the main Looper,
        // so the check fails.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean hasConnectPermission(Context context) {
        // Before API 31 there is no runtime BLUETOOTH_CONNECT permission, so the check passes
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 清除gatt 数据
     */
    public static void refreshDeviceCache(BluetoothGatt gatt) {
        // Skipped when the adapter is off. The hidden refresh method is looked up by reflection,
        // and any failure to find or invoke it is ignored.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return;
        }
        try {
            final Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                refresh.invoke(gatt);
            }
        } catch (Exception e) {
        }
    }

    /**
     * GATT协商MTU
     */
    public static boolean requestMtu(BluetoothGatt gatt, int mtu) {
        boolean result = false;
        // Returns false when gatt is null or below API 21; otherwise it returns whether the stack
        // accepted the request.
        if (gatt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21之前不让请求mtu
            result = gatt.requestMtu(mtu);
        }
        return result;
    }

    public static @Nullable
    BluetoothGattCharacteristic enableService(BluetoothGatt gatt) {
        // A null or empty service list returns null, which the delegate reports as
        // BLE_ENABLE_DESCRIPTOR_FAILED.
        List<BluetoothGattService> gattServices = gatt.getServices();
        if (null == gattServices || gattServices.isEmpty()) {
            return null;
        }

        // The NORDIC service is tried first. The REALTEK service is looked up only if the NORDIC
        // one is absent.
        BluetoothGattService gattService = gatt.getService(UUIDConfig.UUID_SERVICE_NORDIC);
        boolean enableNotifyResult = false;
        List<BluetoothGattCharacteristic> gattCharacteristics;
        BluetoothGattCharacteristic gattWriteCharacteristic;
        BluetoothGattCharacteristic gattCharacteristic;
        if (null != gattService) {
            logger.d("连接的是NORDIC 平台");
            //        6E400001-B5A3-F393-E0A9-E50E24DCCA9E
            //        6E400002-B5A3-F393-E0A9-E50E24DCCA9E
            //        6E400003-B5A3-F393-E0A9-E50E24DCCA9E
            gattCharacteristics = gattService.getCharacteristics();
            if (gattCharacteristics.isEmpty()) {
                return null;
            }
            gattWriteCharacteristic = gattService.getCharacteristic(UUIDConfig.UUID_WRITE_NORDIC);
            gattCharacteristic = gattService.getCharacteristic(UUIDConfig.UUID_NOTIFY_NORDIC);
            // The write characteristic is returned only if enabling notifications succeeds. If the
            // write UUID is missing, getCharacteristic gives null, so the result is null as well.
            enableNotifyResult = BLEGattAttributes.enablePeerDeviceNotifyMe(gatt, gattCharacteristic, true);
            if (enableNotifyResult) {
                return gattWriteCharacteristic;
            } else {
                return null;
            }
        } else { // realtek 平台
            gattService = gatt.getService(UUIDConfig.UUID_SERVICE_REALTEK);
            logger.d("连接的是REALTEK 平台");
            if (null == gattService) {
                return null;
            }
            gattCharacteristics = gattService.getCharacteristics();
            if (gattCharacteristics.isEmpty()) {
                return null;
            }

            gattWriteCharacteristic = gattService.getCharacteristic(UUIDConfig.UUID_WRITE_REALTEK);
            gattCharacteristic = gattService.getCharacteristic(UUIDConfig.UUID_READ_REALTEK);
            // Here the READ_REALTEK characteristic is the one notifications are enabled on.
            enableNotifyResult = BLEGattAttributes.enablePeerDeviceNotifyMe(gatt, gattCharacteristic, true);

            if (enableNotifyResult) {
                return gattWriteCharacteristic;
            } else {
                return null;
            }
        }

    }
}
