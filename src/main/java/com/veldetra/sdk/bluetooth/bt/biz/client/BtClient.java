/*
 * Drives a classic Bluetooth connection to one stored device through a lazily created singleton.
 * connect and disconnect each take one step per call: connect bonds, then connects the headset
 * profile, then A2DP; disconnect drops the headset profile, then A2DP, then the bond. Bond and
 * profile callbacks from the receiver re-enter connect or disconnect while ClientStatus still
 * reads connecting or disconnecting, which chains the steps. ClientStatus is also the lock for
 * each synchronized block; Java monitors are reentrant, so a callback calling connect inside that
 * lock does not block itself. Scan methods start and time out adapter discovery and pass
 * deduplicated finds to the listener.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.veldetra.sdk.bluetooth.bt.biz.receiver.BtReceiver;
import com.veldetra.sdk.bluetooth.connect.PairedDeviceUtils;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public class BtClient extends BaseBtClient implements IClient, IReceiver {
    /**
     * Target device, connection state and discovery state; the same object is the monitor for
     * every synchronized block here, including the cancel runnable.
     */
    private ClientStatus mClientStatus;
    /**
     * Created and registered on the first init, unregistered and dropped on release, so repeated
     * init calls register only one receiver until release runs.
     */
    private BtReceiver mBtReceiver;

    /**
     * A fresh ClientStatus has connection state 0, which is STATE_NONE, and discovery state 0,
     * which matches neither DISCOVERING nor DISCOVERY_FINISHED.
     */
    private BtClient() {
        mClientStatus = new ClientStatus();
    }

    /**
     * 懒加载单例
     */
    private static final class SingletonHolder {
        /**
         * The holder class is initialized only when getInstance first reads INSTANCE, and class
         * initialization runs once, so creation needs no explicit lock.
         */
        private static final BtClient INSTANCE = new BtClient();
    }

    public static BtClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // region 实现 IClient

    @Override
    public void init(BluetoothDevice device) {
        // The base init runs before the receiver is registered with mContext. The stored device is
        // replaced on every call, but a receiver is made only when none exists.
        super.init();

        mClientStatus.setDevice(device);
        if (null == mBtReceiver) {
            mBtReceiver = new BtReceiver();
            mBtReceiver.registerReceiver(mContext);
        }
    }

    @Override
    public void release() {
        // After release the stored device is null, so isDeviceValid rejects every event until init
        // or connect stores a device again.
        super.release();

        mClientStatus.setDevice(null);

        mClientStatus.setDiscoveryState(ClientStatus.DISCOVERY_FINISHED);
        mClientStatus.setConnectionState(ClientStatus.STATE_NONE);
        if (null != mBtReceiver) {
            mBtReceiver.unregisterReceiver(mContext);
        }
        mBtReceiver = null;
    }

    @Override
    public void setConnectionListener(ConnectionListener callBack) {
        super.setConnectionListener(callBack);
    }

    @Override
    public void onBleConnectionStateChanged(BluetoothDevice device, int oldState, int newState) {

    }

    @Override
    public void onA2dpFound(BluetoothA2dp bluetoothA2dp) {
        super.onA2dpFound(bluetoothA2dp);
        getCallBack().onA2dpServiceFind(bluetoothA2dp, this);
    }

    @Override
    public void onHeadSetFound(BluetoothHeadset headset) {
        super.onHeadSetFound(headset);
        // If the stored device already reports connected when the headset proxy arrives, the state
        // becomes STATE_CONNECTED, so a later connect returns at once.
        if (isConnected()) {
            mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTED);
        }
        getCallBack().onHeadSetServiceFind(headset, this);
    }

    @Override
    public void connect(BluetoothDevice device) {
        // One step per call while STATE_CONNECTING: an unpaired device is bonded; a paired one
        // gets the headset profile, then A2DP, and only when both report connected does the state
        // become STATE_CONNECTED. Each completed step arrives as a callback that calls connect
        // again.
        synchronized (mClientStatus) {
            if (mClientStatus.getConnectionState() == ClientStatus.STATE_CONNECTED) {
                BLEProtocolUtil.getInstance().writeFile("当前已连接...");
                return;
            }

            try {
                // getProfileProxy hands the proxy to mProfileServiceListener asynchronously; each
                // request is followed by a 50 ms sleep taken while holding the lock, and any
                // exception here, an interrupt included, is swallowed so the flow carries on.
                if (mBluetoothHeadset == null) {
                    mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.HEADSET);
                    Thread.sleep(50);
                }

                if(mBluetoothA2dp == null) {
                    mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.A2DP);
                    Thread.sleep(50);
                }
            } catch (Exception e) {

            }

            // Only the first call of a flow logs and stores the device; re-entries from callbacks
            // find STATE_CONNECTING and skip this, so connecting to another device mid-flow keeps
            // the first one stored while the steps below act on the argument.
            if (mClientStatus.getConnectionState() != ClientStatus.STATE_CONNECTING) {
                BLEProtocolUtil.getInstance().writeFile("开始连接:" + device);

                mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTING);
                mClientStatus.setDevice(device);
            }

            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            // A null lookup means the address is not paired, so bondDevice starts pairing and
            // onBondStateChanged with BOND_BONDED re-enters connect to take the headset step.
            BluetoothDevice pairedDevice = PairedDeviceUtils.getPairedDevice(device.getAddress());
            if (null != pairedDevice) {
                if (!isConnectedHeadset(device)) {
                    BLEProtocolUtil.getInstance().writeFile("开始连接hfp服务");
                    connectHeadSet(device);
                } else if (!isConnectedA2dp(device)) {
                    BLEProtocolUtil.getInstance().writeFile("开始连接a2dp服务");
                    connectA2dp(device);
                } else {
                    mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTED);
                }
            } else {
                bondDevice(device);
            }
        }
    }

    @Override
    public void disconnect(BluetoothDevice device) {
        // Mirror of connect, one step per call while STATE_DISCONNECTING: drop the headset profile
        // if connected, else A2DP, else unbond, close both proxies and set STATE_DISCONNECTED.
        // There is no early return, so a call when already disconnected runs the final branch
        // again.
        synchronized (mClientStatus) {
            try {
                if (mBluetoothHeadset == null) {
                    mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.HEADSET);
                    Thread.sleep(50);
                }

                if(mBluetoothA2dp == null) {
                    mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.A2DP);
                    Thread.sleep(50);
                }
            } catch (Exception e) {

            }


            if (mClientStatus.getConnectionState() != ClientStatus.STATE_DISCONNECTING) {
                BLEProtocolUtil.getInstance().writeFile("开始断开连接:" + device);
                mClientStatus.setConnectionState(ClientStatus.STATE_DISCONNECTING);
                mClientStatus.setDevice(device);
            }

            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            if (isConnectedHeadset(device)) {
                BLEProtocolUtil.getInstance().writeFile("开始断开hfp服务");
                disConnectHeadSet(device);
            } else if (isConnectedA2dp(device)) {
                BLEProtocolUtil.getInstance().writeFile("开始断开a2dp服务");
                disConnectA2dp(device);
            } else {
                removeBondDevice(device);
                BLEProtocolUtil.getInstance().writeFile("断开连接流程已完成");

                mClientStatus.setConnectionState(ClientStatus.STATE_DISCONNECTED);

                // Both proxies are closed and nulled here, so the next connect or disconnect
                // requests them again through getProfileProxy.
                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);

                mBluetoothHeadset = null;
                mBluetoothA2dp = null;
            }
        }
    }

    @Override
    public boolean isDisconnecting() {
        return mClientStatus.isDisconnecting();
    }

    @Override
    public boolean isConnecting() {
        return mClientStatus.isConnecting();
    }

    @Override
    public boolean isConnected() {
        return super.isConnected(mClientStatus.getDevice());
    }

    @Override
    public boolean isDeviceBonded() {
        return super.isDeviceBonded(mClientStatus.getDevice());
    }

    @Override
    public int getConnectState() {
        return mClientStatus.getConnectionState();
    }

    @Override
    public BluetoothDevice getDevice() {
        return mClientStatus.getDevice();
    }


    @Override
    public void onHeadSetConnectedStateChanged(BluetoothDevice device, int oldState, int newState) {
        // Events for any device other than the stored one never reach the listener; with no stored
        // device, every event is dropped.
        if (!isDeviceValid(device)) {
            return;
        }

        getCallBack().onHeadSetProxyChanged(device, oldState, newState, this);
        // Intermediate states such as connecting reach the listener but do not move the flow.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            updateHeadSetProxy(device, true);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            updateHeadSetProxy(device, false);
        }
    }

    private void updateHeadSetProxy(BluetoothDevice device, boolean connected) {
        if (connected) {
            BLEProtocolUtil.getInstance().writeFile("通话设备已连接:" + device);
        } else {
            BLEProtocolUtil.getInstance().writeFile("通话设备断开连接:" + device);
        }

        // Headset up during a connect flow re-enters connect, which moves on to A2DP; outside a
        // flow it sets STATE_CONNECTED even if A2DP is down. Headset down during a disconnect flow
        // re-enters disconnect for A2DP; outside a flow it sets STATE_DISCONNECTED.
        synchronized (mClientStatus) {
            if (connected) {
                if (mClientStatus.isConnecting()) {
                    connect(device);
                } else {
                    mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTED);
                }
            } else {
                if (mClientStatus.isDisconnecting()) {
                    disconnect(device); // 断开A2dp
                } else {
                    mClientStatus.setConnectionState(ClientStatus.STATE_DISCONNECTED);
                }
            }
        }
    }

    @Override
    public void onA2dpConnectedStateChanged(BluetoothDevice device, int oldState, int newState) {
        if (!isDeviceValid(device)) {
            return;
        }

        getCallBack().onA2dpProxyChanged(device, oldState, newState, this);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            updateA2dpProxy(device, true);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            updateA2dpProxy(device, false);
        }
    }

    private void updateA2dpProxy(BluetoothDevice device, boolean connected) {
        if (connected) {
            BLEProtocolUtil.getInstance().writeFile("A2dp设备已连接:" + device);
        } else {
            BLEProtocolUtil.getInstance().writeFile("A2dp设备断开连接:" + device);
        }

        // Unlike the headset path, A2DP changes outside a connect or disconnect flow leave the
        // state unchanged.
        synchronized (mClientStatus) {
            if (connected) {
                if (mClientStatus.isConnecting()) {
                    connect(device);
                }
            } else {
                if (mClientStatus.isDisconnecting()) {
                    disconnect(device);
                }
            }
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int state) {
        if (!isDeviceValid(device)) {
            return;
        }

        getCallBack().onDeviceBondStateChanged(device, state, this);
        // Bonding finished during a connect flow re-enters connect, which now finds the device
        // paired and starts the headset step. A lost bond resets to STATE_NONE but keeps the
        // stored device, so its later events still pass isDeviceValid.
        synchronized (mClientStatus) {
            if (state == BluetoothDevice.BOND_BONDED) {
                if (mClientStatus.isConnecting()) {
                    connect(device);
                }
            } else if (state == BluetoothDevice.BOND_NONE) {
                mClientStatus.setConnectionState(ClientStatus.STATE_NONE);
            }
        }
    }

    @Override
    protected boolean isDeviceValid(BluetoothDevice device) {
        // Matches by address through ClientStatus.isAvailable, so any BluetoothDevice object with
        // the stored address passes.
        return mClientStatus.isAvailable(device);
    }

    @Override
    public void onBleDeviceDiscoveryStarted() {
        synchronized (mClientStatus) {
            // The outer test also admits a connecting state, but only DISCOVERING, set by
            // startScanBTDevice, clears the seen list and notifies the listener.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING || mClientStatus.isConnecting()) {
                if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                    mDeviceList.clear();
                    getCallBack().onScanStart(this);
                }
            }
        }
    }

    @Override
    public void onBleDeviceDiscoveryFinished() {
        synchronized (mClientStatus) {
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING || mClientStatus.isConnecting()) {
                if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                    mDeviceList.clear();
                    // After this, finds are passed on only while a connect flow is running.
                    mClientStatus.setDiscoveryState(ClientStatus.DISCOVERY_FINISHED);
                    getCallBack().onScanFinished(this);
                }
            }
        }
    }

    /**
     * Addresses already reported in the current scan, read and changed only under the
     * mClientStatus lock; cleared at scan start and finish so each scan reports a device once.
     */
    private final List<String> mDeviceList = new ArrayList<>();

    @Override
    public void onBleDeviceFind(BluetoothDevice device) {
        synchronized (mClientStatus) {
            // Finds are passed on while this class's scan runs or a connect is in progress. An
            // address seen twice in one scan is reported only the first time; a device with an
            // empty address skips the check and is reported each time it is found.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING || mClientStatus.isConnecting()) {
                if (!TextUtils.isEmpty(device.getAddress())) {
                    if (mDeviceList.contains(device.getAddress())) {
                        return;
                    } else {
                        mDeviceList.add(device.getAddress());
                    }
                }

                // A device that reports no Bluetooth class is logged without a type.
                BLEProtocolUtil.getInstance().writeFile("找到设备:" + device.getAddress() + " 设备类型:" + (null == device.getBluetoothClass() ? "" : device.getBluetoothClass().getMajorDeviceClass()));
                getCallBack().onScanDevice(device, this);
            }
        }
    }

    @Override
    public void onBluetoothStateChanged(boolean enable) {

    }

    @Override
    public void onBleAclDisConnected(BluetoothDevice device) {
        if (!isDeviceValid(device)) {
            return;
        }

        getCallBack().onBleAclDisConnected(device);
    }

    @Override
    public void startScanBTDevice(long milliseconds) {
        // Returns silently if either permission helper says no. If the adapter is already
        // discovering, nothing changes: the state stays as it was and no timer is posted.
        // Otherwise the scan starts and the cancel runnable is posted, e.g. 12000 cancels it about
        // 12 s later.
        if (!isAndroid12PermissionEnable(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }

        if (!isAndroid6PermissionEnable(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        synchronized (mClientStatus) {
            if (!mBluetoothAdapter.isDiscovering()) {
                mClientStatus.setDiscoveryState(ClientStatus.DISCOVERING);
                mBluetoothAdapter.startDiscovery();
                HandlerUtil.postDelayed(mCancelDiscoveryRunnable, milliseconds);
            }
        }
    }

    /**
     * Cancels only if the adapter is still discovering when it fires; it does not touch
     * discoveryState, which only onBleDeviceDiscoveryFinished sets to DISCOVERY_FINISHED.
     */
    private Runnable mCancelDiscoveryRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAndroid12PermissionEnable(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
                return;
            }

            synchronized (mClientStatus) {
                if (mBluetoothAdapter.isDiscovering()) {
                    BLEProtocolUtil.getInstance().writeFile("取消扫描.....");
                    mBluetoothAdapter.cancelDiscovery();
                }
            }
        }
    };

    @Override
    public void stopScanBTDevice() {
        if (!isAndroid12PermissionEnable(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }

        synchronized (mClientStatus) {
            // The pending timer is removed only inside this branch, so when the adapter is not
            // discovering it stays posted and can still fire.
            if (mBluetoothAdapter.isDiscovering()) {
                BLEProtocolUtil.getInstance().writeFile("取消扫描.....");
                mBluetoothAdapter.cancelDiscovery();
                HandlerUtil.removeRunnable(mCancelDiscoveryRunnable);
            }
        }
    }

}
