/*
 * Static helpers for classic Bluetooth: bonding, cancelling and removing bonds, connecting and
 * disconnecting A2DP or headset profile proxies, and checking whether a device is connected on
 * either profile. Hidden BluetoothDevice and profile methods are reached by reflection, and any
 * reflection failure is logged and reported as false. Every bond and connection check first passes
 * isAndroid12PermissionEnable, which only demands BLUETOOTH_CONNECT on Android 12 (S) and above.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 该类是传统蓝牙(BT 理论上BLE也能用 )该工具类
 * 只实现一些常用的无业务意义的功能
 */
@SuppressLint("MissingPermission")
public class BTUtils {

    /**
     * The logger is tagged with BtClient's class, so these messages appear under the same tag as
     * the client.
     */
    private static final LogUtil.Logger logger = LogUtil.Logger.getLogger(BtClient.class);
    /**
     * 连接或断开  A2dp或 HeadSet proxy connect到远端服务
     *
     * @param btClass          A2dp 或 HeadSet proxy Class
     * @param bluetoothProfile BluetoothA2dp 或 BluetoothHeadset
     * @param device           蓝牙远端设备
     * @param isConnected      true: 连接   false: 断开连接
     * @return 是否操作成功
     */
    public static boolean invokeProfile(Class btClass, BluetoothProfile bluetoothProfile, BluetoothDevice device, boolean isConnected) {
        // A null proxy means the profile service has not connected yet, so the call fails without
        // trying reflection.
        if (bluetoothProfile == null) return false;
        String methodStr = null;
        try {
            methodStr = isConnected ? "connect" : "disconnect";
            // The "connect" or "disconnect" method is looked up on the given proxy class, taking
            // one BluetoothDevice, and is then invoked on the proxy instance; btClass must match
            // the runtime type of bluetoothProfile.
            Method connectMethod = btClass.getMethod(methodStr, BluetoothDevice.class);
            connectMethod.setAccessible(true);
            // The reflected method's Boolean result is unboxed and returned as the success of the
            // request.
            return (boolean) connectMethod.invoke(bluetoothProfile, device);
        } catch (NoSuchMethodException e) {
            logger.d("连接服务 没有该函数");
        } catch (IllegalAccessException e) {
            logger.d("连接服务 没有该函数");
        } catch (InvocationTargetException e) {
            logger.d("连接服务 没有该函数");
        }
        return false;
    }

    /**
     * 配对 A2dp Headset 的异步操作
     *
     * @return 方法是否执行成功
     */
    public static boolean bondDevice(Context context, BluetoothDevice device) {
        logger.d("开始绑定设备:" + device);
        if (!isAndroid12PermissionEnable(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }
        // An already bonded device returns true without calling createBond.
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            try {
                // This uses the createBond overload that takes a transport int, not the public
                // no-argument one.
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond", int.class);
                createBondMethod.setAccessible(true);
                BLEProtocolUtil.getInstance().writeFile("配对通道:" + (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL ? 1 : 2));
                logger.d("配对通道:" + (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL ? 1 : 2));
                // A dual-mode device bonds over BR/EDR and any other type over LE; the logged
                // channel number is 1 for the first case and 2 for the second.
                return (Boolean) createBondMethod.invoke(device, device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL ? BluetoothDevice.TRANSPORT_BREDR : BluetoothDevice.TRANSPORT_LE);
            } catch (NoSuchMethodException e) {
                logger.d("绑定设备 没有该函数");
                return false;
            } catch (IllegalAccessException e) {
                logger.d("绑定设备 没有该函数");
            } catch (InvocationTargetException e) {
                logger.d("绑定设备 没有该函数");
            }
            return false;
        }
        return true;
    }

    /**
     * 停止配对
     */
    public static boolean cancelBond(Context context, BluetoothDevice device) {
        logger.d("取消绑定设备:" + device);
        if (!isAndroid12PermissionEnable(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }
        // Only a bond in progress (BOND_BONDING) is cancelled; in any other state there is nothing
        // to cancel and the method returns true.
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            try {
                Method cancelBondMethod = BluetoothDevice.class.getMethod("cancelBondProcess");
                BLEProtocolUtil.getInstance().writeFile("取消绑定设备:" + device);
                cancelBondMethod.setAccessible(true);
                return (Boolean) cancelBondMethod.invoke(device);
            } catch (NoSuchMethodException e) {
                logger.d("取消配对 没有该函数");
                return false;
            } catch (IllegalAccessException e) {
                logger.d("取消配对 没有该函数");
            } catch (InvocationTargetException e) {
                logger.d("取消配对 没有该函数");
            }
            return false;
        }
        // A true result here means no cancel was needed, not that one was performed.
        return true;
    }

    /**
     * 解除配对关系
     */
    public static boolean removeBond(Context context, BluetoothDevice device) {
        logger.d("解除绑定:" + device);
        if (!isAndroid12PermissionEnable(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }
        // Unlike cancelBond, a device that is not bonded gives false.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            try {
                // The method is looked up on the device's runtime class rather than on
                // BluetoothDevice.class as in the other helpers.
                Method removeBondMethod = device.getClass().getMethod("removeBond");
                removeBondMethod.setAccessible(true);

                BLEProtocolUtil.getInstance().writeFile("解除绑定:" + device);
                return (Boolean) removeBondMethod.invoke(device);
            } catch (NoSuchMethodException e) {
                logger.d("移除配对 没有该函数");
                return false;
            } catch (IllegalAccessException e) {
                logger.d("移除配对 没有该函数");
            } catch (InvocationTargetException e) {
                logger.d("移除配对 没有该函数");
            }
        }
        return false;
    }


    /**
     * 判断设备是否连接上Proxy代理A2dp服务(A2DP服务)
     */
    public static boolean isA2dpConnected(Context context, BluetoothA2dp mBluetoothA2dp, BluetoothDevice device) {
        if (null == mBluetoothA2dp) {
            return false;
        }
        if (!isAndroid12PermissionEnable(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }
        boolean result = false;
        // Devices are matched by address string, so a different BluetoothDevice instance for the
        // same remote device still counts as connected.
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
        for (BluetoothDevice item : devices) {
            if (item.getAddress().equals(device.getAddress())) {
                //具有该设备 且状态为 已连接
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 判断该设备是否连上Proxy代理HeadSet服务(HeadSet服务)
     */
    public static boolean isHeadSetConnected(Context context, BluetoothHeadset mBluetoothHeadset, BluetoothDevice device) {
        if (null == mBluetoothHeadset) {
            return false;
        }
        // The proxy null check comes before the permission check, so a missing proxy returns false
        // before any permission lookup.
        boolean result = false;
        if (!isAndroid12PermissionEnable(context, Manifest.permission.BLUETOOTH_CONNECT)) {
            return false;
        }

        List<BluetoothDevice> devices = mBluetoothHeadset.getConnectedDevices();
        for (BluetoothDevice item : devices) {
            if (item.getAddress().equals(device.getAddress())) {
                //具有该设备 且状态为 已连接
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Below Android 12 the runtime permission is not required, so true is returned; this private
     * check only returns false and tells no listener.
     */
    private static boolean isAndroid12PermissionEnable(Context mContext, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ActivityCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }



}
