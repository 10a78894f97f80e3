/*
 * Listens for classic Bluetooth adapter, device, headset and A2DP broadcasts and forwards each one
 * as an IBtReceiverAction call on the single BtReceiverDelegate, with the device and state extras
 * already read out. The filter is fixed in the constructor. registerReceiver must run before any
 * event can arrive, and unregisterReceiver undoes it on the same Context. When a state extra is
 * missing, the value falls back to off, disconnected or no bond, so the delegate always receives a
 * definite state.
 */
package com.veldetra.sdk.bluetooth.bt.biz.receiver;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Turns the system's classic Bluetooth broadcasts into the calls of IBtReceiverAction, handled by
 * BtReceiverDelegate.
 */
public class BtReceiver extends BroadcastReceiver {

    private final IntentFilter filter;
    /**
     * Every BtReceiver instance forwards to this same delegate, so registering two instances would
     * deliver each broadcast twice.
     */
    private final IBtReceiverAction action = BtReceiverDelegate.getInstance();

    /**
     * Only the eleven actions added here are delivered. A new case in onReceive also needs its
     * addAction here, or it will never fire.
     */
    public BtReceiver() {
        filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
    }

    public void registerReceiver(Context cxt) {
        // Must be paired with unregisterReceiver, which throws for a receiver not registered.
        cxt.registerReceiver(this, filter);
    }

    public void unregisterReceiver(Context cxt) {
        cxt.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action cannot be matched to any case and is dropped.
        String act = intent.getAction();
        if (act == null) {
            return;
        }
        // Read once for all cases. It is null when the broadcast carries no device, as with
        // adapter on/off and discovery start/finish, and those cases do not use it.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (act) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // Only the final on/off states are passed on, not turning on/off.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                if (state == BluetoothAdapter.STATE_ON) {
                    action.onBluetoothStateChanged(true);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    action.onBluetoothStateChanged(false);
                }
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                action.onBleDeviceDiscoveryStarted();
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                action.onBleDeviceDiscoveryFinished();
                break;
            // Both states default to disconnected, so a broadcast missing its extras reads as no
            // change from disconnected.
            case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                action.onBleConnectionStateChanged(device,
                        intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED),
                        intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED));
                break;
            case BluetoothDevice.ACTION_FOUND:
                action.onBleDeviceFind(device);
                break;
            case BluetoothDevice.ACTION_PAIRING_REQUEST:
                action.onBleParingRequest(device);
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                // A missing bond state is reported as BOND_NONE, which is the same as not bonded.
                action.onBleBondStateChanged(device,
                        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                action.onBleAclConnected(device);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                action.onBleAclDisConnected(device);
                break;
            // Headset and A2DP broadcasts carry the generic BluetoothProfile state extras, not the
            // adapter's connection extras used above.
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                action.onBleHeadConnectionStateChanged(device,
                        intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_DISCONNECTED),
                        intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
                break;
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                action.onBleA2dpConnectionStateChanged(device,
                        intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_DISCONNECTED),
                        intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
                break;
            // Only the registered actions can arrive, so this branch just ignores anything
            // unexpected.
            default:
                break;
        }
    }
}
