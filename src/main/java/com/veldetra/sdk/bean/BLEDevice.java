/*
 * Mutable holder for one scanned device: its name, address, signal strength and the platform
 * BluetoothDevice. Each value is set through its own setter with no validation and read back
 * unchanged.
 */
package com.veldetra.sdk.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A watch found by the scan; ScanManager fills it once per address.
 */
public class BLEDevice {
    private String deviceName; // 设备名称
    private String address; // MAC地址
    private int rssi; // 信号强度
    /**
     * Stored and returned by reference, not copied; it stays null until setDevice is called.
     */
    private BluetoothDevice device; // 系统蓝牙设备

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Builds the text by string concatenation, so a null name, address or device shows up as the
     * word null rather than throwing.
     */
    @Override
    public String toString() {
        return "BLEDevice{" +
                "deviceName='" + deviceName + '\'' +
                ", address='" + address + '\'' +
                ", rssi=" + rssi +
                ", device=" + device +
                '}';
    }
}
