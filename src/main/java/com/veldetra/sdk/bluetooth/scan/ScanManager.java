/*
 * Runs one Bluetooth LE scan at a time and reports each named device once per scan.
 * startScanDevice checks ScanUtils, arms a timeout, clears the device map and starts the legacy or
 * newer scanner API depending on SDK level. Both callbacks funnel into handleLeScan and then
 * onFindDevice. onFinished ends the scan, whether triggered by the timeout or by stopScanDevice.
 * Start, found and finished events go out through EventPoster with ScanPoster.
 */
package com.veldetra.sdk.bluetooth.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.text.TextUtils;

import com.veldetra.sdk.bean.BLEDevice;
import com.veldetra.sdk.callback.impl.poster.ScanPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.util.HandlerUtil;
import com.veldetra.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class ScanManager {

    private static final LogUtil.Logger logger = new LogUtil.Logger(ScanManager.class);

    /**
     * Default scan length in milliseconds, and also the lower bound for any requested length.
     */
    private static final long DEFAULT_TIME_OUT = 15 * 1000;
    private static ScanManager instance;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Devices found in the current scan, keyed by address, so each address is reported only once.
     */
    private Map<String, BLEDevice> mBLEDeviceMap = new HashMap<>();
    /**
     * True between a start and onFinished; it guards against overlapping scans and duplicate
     * finish events.
     */
    private boolean isScanning;

    private ScanManager() {
        init();
    }

    public static ScanManager getManager() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    private void init() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 扫描设备
     */
    public void startScanDevice() {
        startScanDevice(DEFAULT_TIME_OUT);
    }

    /**
     * 扫描设备
     */
    public void startScanDevice(long time) {
        if (!ScanUtils.checkCanScanDevice()) {
            logger.d("无法扫描!");
            return;
        }

        // A second start while scanning is ignored, so the running scan keeps its original
        // timeout.
        if (isScanning) {
            logger.e("正在扫描中...");
            return;
        }

        // Requests shorter than the default are raised to it: 5000 becomes 15000, while 30000
        // stays 30000.
        time = Math.max(time, DEFAULT_TIME_OUT);
        // Cancels any earlier timeout before posting the new one.
        HandlerUtil.removeRunnable(timeOutRunnable);
        HandlerUtil.postDelayed(timeOutRunnable, time);

        isScanning = true;
        // Cleared for each scan so devices seen in an earlier scan are reported again.
        mBLEDeviceMap.clear();

        // Below API 23 the adapter's legacy scan is used; onFinished must take the same branch to
        // stop it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 旧版本系统使用旧API接口扫描
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            // 新版本系统使用新API接口扫描
            BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .build();
            // An empty filter list applies no filtering, so every advertiser is delivered.
            List<ScanFilter> filters = new ArrayList<ScanFilter>();
            if (null != mBluetoothLeScanner) {
                mBluetoothLeScanner.startScan(filters, settings, mScanCallback);
            }
        }
        EventPoster.from(ScanPoster.class).onStart();
        logger.e("扫描开始...");
    }

    /**
     * 停止扫描设备
     */
    public void stopScanDevice() {
        // Only stops a running scan, so a repeated stop sends no extra finish event.
        if (isScanning) {
            onFinished();
        }
    }

    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFinished();
        }
    };

    /**
     * Cancelling the timeout here stops a manual stop from being followed by a second finish when
     * the delay expires.
     */
    private void onFinished() {
        HandlerUtil.removeRunnable(timeOutRunnable);
        // 注意：停止扫描时使用的接口和 callback 对象必须与开始扫描时一致
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        } else {
            BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (null != mBluetoothLeScanner) {
                mBluetoothLeScanner.stopScan(mScanCallback);
            }
        }
        isScanning = false;
        EventPoster.from(ScanPoster.class).onFinished();
        logger.i("扫描结束");
    }

    // 发现设备，同一地址只上报一次
    private void onFindDevice(BluetoothDevice device, int rssi) {
        String name = device.getName();
        // Skips devices with an empty name, the literal name NULL in any letter case, or no
        // address.
        if (device == null || TextUtils.isEmpty(name) || "NULL".equalsIgnoreCase(name) || TextUtils.isEmpty(device.getAddress())) {
            return;
        }
        // Only the first result per address is stored and posted; later results, even with a new
        // RSSI, are ignored until the next scan clears the map.
        if (mBLEDeviceMap.get(device.getAddress()) == null) {
            BLEDevice bleDevice = new BLEDevice();
            bleDevice.setRssi(rssi);
            bleDevice.setDevice(device);
            bleDevice.setAddress(device.getAddress());
            bleDevice.setDeviceName(name);
            mBLEDeviceMap.put(device.getAddress(), bleDevice);
            EventPoster.from(ScanPoster.class).onFindDevice(bleDevice);
            logger.i("发现设备:" + bleDevice.toString());
        }
    }

    // 扫描的回调
    // 版本23之前使用
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            handleLeScan(device, rssi, scanRecord);
        }
    };

    // 扫描的回调
    // 版本23及以上使用
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (null != result.getDevice()) {
                handleLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }

        //批量扫描
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                if (null != result.getDevice()) {
                    handleLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            }
        }

        // 扫描失败
        @Override
        public void onScanFailed(int errorCode) {
        }
    };

    /**
     * 处理扫描结果
     */
    private void handleLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        onFindDevice(device, rssi);
    }
}
