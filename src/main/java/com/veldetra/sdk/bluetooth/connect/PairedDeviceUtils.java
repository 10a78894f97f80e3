package com.veldetra.sdk.bluetooth.connect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * Lint is silenced here, so callers must hold the Bluetooth connect permission where the platform
 * requires it for getBondedDevices.
 */
@SuppressLint("MissingPermission")
public class PairedDeviceUtils {

    /**
     * The bonded device of the default adapter with this address (case ignored), or null when
     * there is none.
     */
    public static BluetoothDevice getPairedDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null) {
            return null;
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices == null) {
            return null;
        }
        for (BluetoothDevice device : devices) {
            // Case is ignored so lower-case stored addresses still match.
            if (mac.equalsIgnoreCase(device.getAddress())) {
                return device;
            }
        }
        return null;
    }
}
