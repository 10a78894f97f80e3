/*
 * Turns notifications from a remote GATT characteristic on or off: it enables local delivery
 * through setCharacteristicNotification, then writes the client configuration descriptor so the
 * peer starts or stops sending.
 */
package com.veldetra.sdk.bluetooth.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.veldetra.sdk.util.LogUtil;

public class BLEGattAttributes {

	/**
	 * Mobile phone notification vendor device
	 *
	 * @param mBluetoothGatt Established communication flow
	 * @param characteristic
	 * @param enable  Enable notification service or turn it off
	 */
	public static boolean enablePeerDeviceNotifyMe(BluetoothGatt mBluetoothGatt,
												   BluetoothGattCharacteristic characteristic, boolean enable) {
		if (null != mBluetoothGatt && null != characteristic) {
			// Only the notify bit counts: properties 0x12 (read and notify) give 0x10 and pass,
			// while 0x08 (write only), or a characteristic that supports only indicate, gives 0
			// and returns false.
			final int charaProp = characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY;
			if (charaProp > 0) {
				// This result is only logged; the method's return value comes from the descriptor
				// write.
				boolean setCharacteristicNotification = mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
				String str = "enable:" + enable + ",setCharacteristicNotification:" + setCharacteristicNotification;
				LogUtil.i(str);
				final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUIDConfig.UUID_CLIENT_CHARACTERISTIC_CONFIG);
				if (descriptor != null) {
					descriptor.setValue(enable ?
							BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
							BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
					boolean writeDescriptor = mBluetoothGatt.writeDescriptor(descriptor);
					str+=",writeDescriptor:"+writeDescriptor;
					LogUtil.i(str);
					// True means the write was started; the peer's answer arrives later through
					// the GATT callback.
					return writeDescriptor;
				}
			}else{
				return false;
			}
		}else {
			LogUtil.e("gatt == null || gattCharacteristic == null");
		}
		// Reached on null arguments or when the characteristic has no configuration descriptor.
		return false;
	}
}
