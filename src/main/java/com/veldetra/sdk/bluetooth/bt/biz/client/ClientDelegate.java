/*
 * Runs the same stepwise chain as BtClient, bond, headset, A2DP to connect and headset, A2DP,
 * unbond to disconnect, with ClientStatus as state and lock and the bond and profile callbacks
 * re-entering connect or disconnect mid-flow. In the shown code init sets STATE_CONNECTED at once
 * when the stored device already reports connected, no receiver is created, connect and disconnect
 * request no profile proxies, disconnect returns early when already disconnected, a lost bond also
 * clears the stored device, and scan finds are passed on without deduplication.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.veldetra.sdk.bluetooth.connect.PairedDeviceUtils;
import com.veldetra.sdk.util.HandlerUtil;

/**
 * Older variant of BtClient. It is not a singleton and logs through logger. It checks scan state
 * through its own discoveryState instead of the adapter and does not filter events by device.
 */
@Deprecated
@SuppressLint("MissingPermission")
final class ClientDelegate extends BaseBtClient implements IClient, IReceiver {
    /**
     * Target device and states; also the monitor for every synchronized block, so callbacks
     * re-entering connect inside it do not block themselves.
     */
    private ClientStatus mClientStatus;

    /**
     * Package-private, so instances can be made only from this package.
     */
    ClientDelegate() {
        mClientStatus = new ClientStatus();
    }

    // region 实现 IClient

    @Override
    public void init(BluetoothDevice device) {
        super.init();
        // The device is stored before the check because isConnected asks about the stored device.
        mClientStatus.setDevice(device);

        if (isConnected()) {
            mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTED);
        }
    }

    @Override
    public void release() {
        // Resets to no device, discovery finished and STATE_NONE after the base release; no
        // receiver is involved here.
        super.release();

        mClientStatus.setDevice(null);
        mClientStatus.setDiscoveryState(ClientStatus.DISCOVERY_FINISHED);
        mClientStatus.setConnectionState(ClientStatus.STATE_NONE);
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
        // Unlike init, the arrival of the headset proxy does not re-check whether the device is
        // already connected.
        getCallBack().onHeadSetServiceFind(headset, this);
    }

    @Override
    public void connect(BluetoothDevice device) {
        // One step per call: bond if unpaired, else headset, else A2DP, else mark connected.
        // Unlike BtClient, no profile proxy is requested and discovery is not cancelled here.
        synchronized (mClientStatus) {
            if (mClientStatus.getConnectionState() == ClientStatus.STATE_CONNECTED) {
                logger.d("当前已连接...");
                return;
            }

            // A re-entry from a callback finds STATE_CONNECTING and skips the log and device
            // update, so a second device passed mid-flow is acted on below but is not stored.
            if (mClientStatus.getConnectionState() != ClientStatus.STATE_CONNECTING) {
                logger.d("开始连接:" + device);

                mClientStatus.setConnectionState(ClientStatus.STATE_CONNECTING);
                mClientStatus.setDevice(device);
            }
            
            BluetoothDevice pairedDevice = PairedDeviceUtils.getPairedDevice(device.getAddress());
            if (null != pairedDevice) {
                if (!isConnectedHeadset(device)) {
                    logger.d("开始连接hfp服务");
                    connectHeadSet(device);
                } else if (!isConnectedA2dp(device)) {
                    logger.d("开始连接a2dp服务");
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
        synchronized (mClientStatus) {
            // Once a flow ends in STATE_DISCONNECTED, further calls return here, so the unbond
            // branch runs once per flow; STATE_NONE, as after release or a lost bond, does not
            // return early.
            if (mClientStatus.getConnectionState() == ClientStatus.STATE_DISCONNECTED) {
                logger.d("当前已经断开...");
                return;
            }

            if (mClientStatus.getConnectionState() != ClientStatus.STATE_DISCONNECTING) {
                logger.d("开始断开连接:" + device);
                mClientStatus.setConnectionState(ClientStatus.STATE_DISCONNECTING);
                mClientStatus.setDevice(device);
            }

            if (isConnectedHeadset(device)) {
                logger.d("开始断开hfp服务");
                disConnectHeadSet(device);
            } else if (isConnectedA2dp(device)) {
                logger.d("开始断开a2dp服务");
                disConnectA2dp(device);
            } else {
                // Both profiles down: the bond is removed and the flow ends, while the profile
                // proxies stay open.
                removeBondDevice(device);

                logger.d("断开连接流程已完成");
                mClientStatus.setConnectionState(ClientStatus.STATE_DISCONNECTED);
            }
        }
    }

    @Override
    public boolean isDisconnecting() {
        return mClientStatus.getConnectionState() == ClientStatus.STATE_DISCONNECTING;
    }

    @Override
    public boolean isConnecting() {
        return mClientStatus.getConnectionState() == ClientStatus.STATE_CONNECTING;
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
        // No device filter: a profile change on any device reaches the listener and, inside a
        // flow, re-enters connect or disconnect with that event's device.
        getCallBack().onHeadSetProxyChanged(device, oldState, newState, this);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            updateHeadSetProxy(device, true);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            updateHeadSetProxy(device, false);
        }
    }

    private void updateHeadSetProxy(BluetoothDevice device, boolean connected) {
        if (connected) {
            logger.d("通话设备已连接:" + device);
        } else {
            logger.d("通话设备断开连接:" + device);
        }

        // Headset up outside a connect flow leaves the state unchanged, so STATE_CONNECTED is set
        // only when connect sees both profiles up.
        synchronized (mClientStatus) {
            if (connected) {
                if (mClientStatus.isConnecting()) {
                    connect(device); // 连接A2dp
                }
            } else {
                // Outside a disconnect flow a headset drop is an external disconnect, so a later
                // connect() starts again.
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
        getCallBack().onA2dpProxyChanged(device, oldState, newState, this);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            updateA2dpProxy(device, true);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            updateA2dpProxy(device, false);
        }
    }

    private void updateA2dpProxy(BluetoothDevice device, boolean connected) {
        if (connected) {
            logger.d("A2dp设备已连接:" + device);
        } else {
            logger.d("A2dp设备断开连接:" + device);
        }

        // A2DP changes act only inside a flow; in a connect flow the re-entered connect sees both
        // profiles up and sets STATE_CONNECTED.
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
        getCallBack().onDeviceBondStateChanged(device, state, this);
        // A lost bond clears the stored device and resets to STATE_NONE, so getDevice returns null
        // afterwards.
        synchronized (mClientStatus) {
            if (state == BluetoothDevice.BOND_BONDED) {
                if (mClientStatus.isConnecting()) {
                    connect(device); // 连接HFP
                }
            } else if (state == BluetoothDevice.BOND_NONE) {
                mClientStatus.setDevice(null);
                mClientStatus.setConnectionState(ClientStatus.STATE_NONE);
            }
        }
    }


    @Override
    public void onBleDeviceDiscoveryStarted() {
        synchronized (mClientStatus) {
            // Notifies only for scans this object started; there is no seen list to clear.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                getCallBack().onScanStart(this);
            }
        }
    }

    @Override
    public void onBleDeviceDiscoveryFinished() {
        synchronized (mClientStatus) {
            // DISCOVERY_FINISHED is set only here, so a cancelled scan stays DISCOVERING until
            // this callback arrives.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                mClientStatus.setDiscoveryState(ClientStatus.DISCOVERY_FINISHED);
                getCallBack().onScanFinished(this);
            }
        }
    }

    @Override
    public void onBleDeviceFind(BluetoothDevice device) {
        synchronized (mClientStatus) {
            // No duplicate check: every find event during this object's scan is passed on.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                logger.d("找到设备:" + device.getAddress());
                getCallBack().onScanDevice(device, this);
            }
        }
    }

    @Override
    public void onBluetoothStateChanged(boolean enable) {

    }

    @Override
    public void onBleAclDisConnected(BluetoothDevice device) {

    }

    @Override
    public void startScanBTDevice(long milliseconds) {
        if (!isAndroid12PermissionEnable(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }

        if (!isAndroid6PermissionEnable(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        synchronized (mClientStatus) {
            // Guarded by this object's own discovery state, not by the adapter. A scan started
            // elsewhere does not block this one. A scan that the adapter refuses to start leaves
            // the state finished, so a later request can try again.
            if (mClientStatus.getDiscoveryState() != ClientStatus.DISCOVERING) {
                mClientStatus.setDiscoveryState(ClientStatus.DISCOVERING);
                if (mBluetoothAdapter.startDiscovery()) {
                    // The cancel runnable is posted only when the adapter accepts the start, e.g.
                    // 10000 cancels the scan about 10 s later.
                    HandlerUtil.postDelayed(mCancelDiscoveryRunnable, milliseconds);
                } else {
                    mClientStatus.setDiscoveryState(ClientStatus.DISCOVERY_FINISHED);
                }
            }
        }
    }

    private Runnable mCancelDiscoveryRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAndroid12PermissionEnable(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
                return;
            }

            synchronized (mClientStatus) {
                // The test reads this object's state, not the adapter's, and cancelDiscovery stops
                // whatever discovery the adapter is running while the state still says
                // DISCOVERING.
                if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                    logger.d("取消扫描.....");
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
            // When discoveryState is not DISCOVERING the pending timer is not removed; when it is,
            // the state still stays DISCOVERING until the finished callback sets it.
            if (mClientStatus.getDiscoveryState() == ClientStatus.DISCOVERING) {
                logger.d("取消扫描.....");
                mBluetoothAdapter.cancelDiscovery();
                HandlerUtil.removeRunnable(mCancelDiscoveryRunnable);
            }
        }
    }

}
