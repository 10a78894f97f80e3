/*
 * Runs one BLE GATT connection through fixed stages. connect opens the gatt;
 * onConnectionStateChange starts service discovery; onServicesDiscovered enables notifications
 * through BleConnectUtils; onDescriptorWrite then asks for a larger MTU. Whichever of the
 * descriptor write and the MTU change arrives second sets the state to Connected. Timeout tasks
 * guard connect, discovery and disconnect, and each one that fires reports a Reason and pushes
 * Failed. Every state change goes through pushState, which tears down the gatt on Failed and then
 * tells the BleConnectStatusCallBack. release and init switch a flag that blocks new connects and
 * drops links that come up while it is set.
 */
package com.veldetra.sdk.bluetooth.delegate;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.veldetra.sdk.bluetooth.connect.UUIDConfig;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.BluetoothUtil;
import com.veldetra.sdk.util.HandlerUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.TimeUtil;

import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleConnectDelegate {

    private static final LogUtil.Logger logger = new LogUtil.Logger(BleConnectDelegate.class);
    /**
     * 原始连接回调
     */
    private BleConnectStatusCallBack mConnectStatusCallBack;

    /**
     * 超时任务
     */
    private TimeoutTask.ThreadTask mNoResponseTask;
    private TimeoutTask.ThreadTask mDiscoveryServiceTask;
    private TimeoutTask.ThreadTask mDisconnectTimeOutTask;
    /**
     * Set by connect and cleared to null by the Failed teardown in pushState, so a null value
     * means there is no open link.
     */
    public BluetoothGatt mBluetoothGatt; // 蓝牙连接句柄
    public BluetoothDevice mBluetoothDevice;
    public String mAddress;
    public BluetoothGattCharacteristic mWriteGattCharacteristic;
    private GattCallback mGattCallback;
    /**
     * Starts at Failed, which is the idle state that connect accepts; any state that isLarge ranks
     * above Failed refuses a new attempt.
     */
    public State mState;
    /**
     * Marks that one of the two final events (notify descriptor written, MTU changed) has already
     * arrived, so the other one completes the connection. It is reset on Failed so a new attempt
     * starts from zero.
     */
    private boolean isLargeMtu = false;
    /**
     * 为true时拒绝新的连接，并在连接成功回调时直接关闭连接
     */
    private boolean isBreakConnectState = false;

    public BleConnectDelegate(BleConnectStatusCallBack connect) {
        mConnectStatusCallBack = connect;
        mState = State.Failed;
        mNoResponseTask = new ConnectNoRespondThreadTask();
        mDiscoveryServiceTask = new DiscoveryServicesThreadTask();
        mDisconnectTimeOutTask = new DisConnectServiceThreadTask();
        mGattCallback = new GattCallback();
    }

    /**
     * Checks run in this order: the BleConnectUtils precheck, then an attempt already in progress,
     * then the release flag. The first two report to onConnectStop; the release flag returns
     * without any callback.
     */
    public synchronized void connect(String address) {
        logger.i("[BaseConnect] 准备连接的蓝牙地址 = " + address);
        final Reason reason = BleConnectUtils.checkAddressCanConnect(address);
        if (null != reason) {
            switch (reason) {
                case BLE_CONNECT_PERMISSION_DENIED:
                    logger.e("[BaseConnect]" + reason.getRemark());
                    break;
                case RUN_ON_THREAD:
                    logger.e("[BaseConnect] 拒绝连接：必须在主线程");
                    break;
                case ADDRESS_NOT_LEGAL:
                    logger.e("[BaseConnect] 拒绝连接：非法的蓝牙地址");
                    break;
            }
            mConnectStatusCallBack.onConnectStop(reason);
            return;
        }

        if (mState.isLarge(State.Failed)) {
            logger.e("当前连接状态:" + mState.getRemark());
            mConnectStatusCallBack.onConnectStop(Reason.Connecting);
            return;
        }

        if (isBreakConnectState) {
            logger.d("未调用初始化方法!");
            return;
        }
        // 1：开始了
        mAddress = address;
        logger.i("[BaseConnect] 开始连接 = " + address);
        mConnectStatusCallBack.startConnect(mAddress);
        // Started is pushed before the device lookup, and Connecting only after connectGatt has
        // returned a handle.
        pushState(State.Started);
        mBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        if (null == mBluetoothDevice) {
            mConnectStatusCallBack.onConnectStop(Reason.BLE_DEVICE_NOT_FOUND);
            return;
        }
        // 2：等待设备响应
        TimeoutTask.postDelayRunnable(10000, mNoResponseTask);
        Context context = BLEProtocolUtil.getInstance().getContext();
        // 3：连接不同gatt句柄
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = mBluetoothDevice.connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = mBluetoothDevice.connectGatt(context, false, mGattCallback);
        }
        pushState(State.Connecting);
    }

    /**
     * From Connected, the link is asked to disconnect and the teardown waits for the disconnect
     * callback, guarded by a 5000 ms timer. If Bluetooth is already off, no callback is expected,
     * so the teardown happens at once. Any other state, or a missing gatt, is torn down
     * immediately.
     */
    public synchronized void disConnect() {
        if (null == mBluetoothGatt) {
            pushState(State.Failed);
            return;
        }
        if (mState == State.Connected) {
            mBluetoothGatt.disconnect();
            if (!BluetoothUtil.isBluetoothOpened()) {
                pushState(State.Failed);
                return;
            }
            TimeoutTask.postDelayRunnable(5000, mDisconnectTimeOutTask);
        } else {
            pushState(State.Failed);
        }
    }

    /**
     * Writes a timestamped line to the Bluetooth log file, stores the state, runs the Failed
     * teardown if needed, and only then notifies the listener. On Failed, the listener therefore
     * already sees mBluetoothGatt as null.
     */
    private synchronized void pushState(State state) {
        BLEProtocolUtil.getInstance().writeBlueFile(TimeUtil.formatTime() + " ble连接状态" + state.getRemark());
        logger.d("回调状态:" + state.getRemark());
        mState = state;
        // Failed is the single teardown point: every failure path must go through here so the gatt
        // is refreshed, closed and cleared, and the attempt's pending timeouts are cancelled.
        if (state == State.Failed) {
            TimeoutTask.removeDelayRunnable(mNoResponseTask);
            TimeoutTask.removeDelayRunnable(mDiscoveryServiceTask);
            // 清除gatt数据-对象都赋空了，变量isLargeMtu还留着的话，下一次会出问题
            isLargeMtu = false;
            if (mBluetoothGatt != null) {
                // The cache is refreshed before close, because refresh needs the still-open
                // handle.
                BluetoothGatt gatt = mBluetoothGatt;
                BleConnectUtils.refreshDeviceCache(gatt);
                gatt.close();
                mBluetoothGatt = null;
                logger.d("清除gatt数据");
            }
        }
        mConnectStatusCallBack.onConnectingStateChanged(state);
    }

    /**
     * Each timeout task reports its Reason before pushing Failed, so the listener gets
     * onConnectStop ahead of the state change.
     */
    private final class ConnectNoRespondThreadTask extends TimeoutTask.ThreadTask {

        public ConnectNoRespondThreadTask() {
            super("ConnectNoRespondThreadTask");
        }

        @Override
        public void run() {
            super.run();
            mConnectStatusCallBack.onConnectStop(Reason.BLE_CONNECT_NO_RESPONSE);
            pushState(State.Failed);
        }
    }

    private final class DiscoveryServicesThreadTask extends TimeoutTask.ThreadTask {

        public DiscoveryServicesThreadTask() {
            super("DiscoveryServicesThreadTask");
        }

        @Override
        public void run() {
            super.run();
            mConnectStatusCallBack.onConnectStop(Reason.BLE_DISCOVERY_SERVICE_FAILED);
            pushState(State.Failed);
        }
    }

    /**
     * Reports BLE_CONNECT_NO_RESPONSE, the same Reason as the connect timeout, so a listener
     * cannot tell the two apart by Reason alone.
     */
    private final class DisConnectServiceThreadTask extends TimeoutTask.ThreadTask {

        public DisConnectServiceThreadTask() {
            super("DisConnectServiceThreadTask");
        }

        @Override
        public void run() {
            super.run();
            mConnectStatusCallBack.onConnectStop(Reason.BLE_CONNECT_NO_RESPONSE);
            pushState(State.Failed);
        }
    }

    /**
     * Needs both Connected and a live gatt, since writes go through mBluetoothGatt.
     */
    public boolean isConnectedAndReady() {
        return mState == State.Connected && mBluetoothGatt != null;
    }

    private final class GattCallback extends BluetoothGattCallback {

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Subtracts the 3-byte ATT header from the MTU. For example, a negotiated MTU of 512
            // leaves 509 bytes of payload, and that is the value passed to onChangeMtu.
            int sendMtu = mtu - 3;
            logger.d("当前支持的MTU = " + mtu + ",发送数据MTU = " + sendMtu + ",status = " + status + ",gatt =" + gatt);
            if (BluetoothGatt.GATT_SUCCESS == status) {
                mConnectStatusCallBack.onChangeMtu(sendMtu);
            }
            // This step runs whatever the status is. If the descriptor write came first, this call
            // completes the connection; otherwise it sets the flag and leaves onDescriptorWrite to
            // finish.
            if (isLargeMtu) {
                pushState(State.Connected);
            } else {
                isLargeMtu = true;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            logger.d("[BaseConnect:onConnectionStateChange()], status = " + status + ",newState = " + newState
                    + " gatt =" + gatt + " address:" + gatt.getDevice().getAddress());
            // Any connection-state callback means the device answered, so both the connect timer
            // and the disconnect timer are cancelled here.
            TimeoutTask.removeDelayRunnable(mNoResponseTask);
            TimeoutTask.removeDelayRunnable(mDisconnectTimeOutTask);
            // A non-success status pushes Failed with no onConnectStop call, so no Reason is
            // reported for this path.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                pushState(State.Failed);
                return;
            }
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED: {
                    // After release, a link that comes up is closed at once. The callback's gatt
                    // is adopted if the field was already cleared, so that the Failed teardown
                    // closes this handle.
                    if (isBreakConnectState) {
                        logger.d("断连过程中 ble重新连接上了");
                        if (mBluetoothGatt == null) {
                            mBluetoothGatt = gatt;
                        }
                        pushState(State.Failed);
                        return;
                    }
                    logger.d("[BaseConnect:onConnectionStateChange()] 开始寻找服务");
                    //3:发现服务，首次失败时延迟重试一次
                    boolean result = gatt.discoverServices();
                    if (!result) {
                        HandlerUtil.postDelayed(() -> {
                            if (!gatt.discoverServices()) {
                                pushState(State.Failed);
                            } else {
                                TimeoutTask.postDelayRunnable(10000, mDiscoveryServiceTask);
                            }
                        }, 50);
                    } else {
                        TimeoutTask.postDelayRunnable(10000, mDiscoveryServiceTask);
                    }
                }
                break;
                // Both a disconnect and any unexpected state end in the Failed teardown.
                case BluetoothProfile.STATE_DISCONNECTED: {
                    pushState(State.Failed);
                }
                break;
                default: {
                    pushState(State.Failed);
                }
                break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            logger.d("[BaseConnect:servicesDiscovered()] "
                    + ",status = " + status + " gatt =" + gatt);
            // The discovery timer is cancelled first, so it cannot fire while this result is being
            // handled.
            TimeoutTask.removeDelayRunnable(mDiscoveryServiceTask);
            if (gatt != null && status == BluetoothGatt.GATT_SUCCESS) {
                //4：寻找写和notify句柄，然后进行通知使能
                mWriteGattCharacteristic = BleConnectUtils.enableService(gatt);
                if (null == mWriteGattCharacteristic) {
                    mConnectStatusCallBack.onConnectStop(Reason.BLE_ENABLE_DESCRIPTOR_FAILED);
                    pushState(State.Failed);
                }
            } else {
                mConnectStatusCallBack.onConnectStop(Reason.BLE_DISCOVERY_SERVICE_FAILED);
                pushState(State.Failed);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            logger.i("[BaseConnect:onDescriptorWrite()] 连接流程已完成，开始通讯 gatt =" + gatt);
            //写入成功且写入的是通知描述
            if (status == BluetoothGatt.GATT_SUCCESS && UUIDConfig.UUID_CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                // Only the first byte of the written value is compared with
                // ENABLE_NOTIFICATION_VALUE.
                if (descriptor.getValue()[0] != BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0]) {
                    //没有写使能成功
                    mConnectStatusCallBack.onConnectStop(Reason.BLE_ENABLE_DESCRIPTOR_FAILED);
                    logger.i("[BaseConnect:onDescriptorWrite()] 连接流程已完成，开始通讯 Reason.BLE_ENABLE_DESCRIPTOR_FAILED");
                    pushState(State.Failed);
                    return;
                }
                //如果描述被写入，要通知对应的特征打开了
                UUID uuid = descriptor.getCharacteristic().getUuid();
                // Descriptor writes for any other characteristic change nothing here.
                if (null != uuid && (uuid.equals(UUIDConfig.UUID_NOTIFY_NORDIC) || uuid.equals(UUIDConfig.UUID_READ_REALTEK))) {
                    // If the MTU change has not arrived yet, the MTU is requested and onMtuChanged
                    // completes the connection; otherwise this write completes it.
                    if (!isLargeMtu) {
                        isLargeMtu = true;
                        logger.i("[BaseConnect:onDescriptorWrite()] isLargeMtu");
                        readMtuInfo(gatt);
                    } else {
                        pushState(State.Connected);
                    }
                }
            } else {
                mConnectStatusCallBack.onConnectStop(Reason.BLE_ENABLE_DESCRIPTOR_FAILED);
                pushState(State.Failed);
                logger.i("[BaseConnect:onDescriptorWrite()] 连接流程已完成，开始通讯 Reason.BLE_ENABLE_DESCRIPTOR_FAILED");
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mConnectStatusCallBack.callOnCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mConnectStatusCallBack.callOnCharacteristicChanged(gatt, characteristic);
        }
    }

    /**
     * Waits 50 ms before requesting an MTU of 512. Any exception is printed and swallowed, so the
     * state does not change on that path.
     */
    private void readMtuInfo(BluetoothGatt gatt) {
        HandlerUtil.postDelayed(() -> {
            try {
                BleConnectUtils.requestMtu(gatt, 512);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 50);

    }

    /**
     * 停止接受新的连接
     */
    public void release() {
        // Does not close an existing link. It blocks later connect calls and makes a link that
        // comes up afterwards be torn down.
        isBreakConnectState = true;
    }

    /**
     * 恢复允许连接
     */
    public void init() {
        // Clears the flag set by release so that connect accepts new attempts again.
        isBreakConnectState = false;
    }
}
