/*
 * Runs a firmware upgrade over one of two links: BLE, through BLEManager and DeviceManager, or a
 * serial-port socket, through SppDelegate. The socket is chosen when the package type is 7 and the
 * connected MAC matches a paired device. startOtaUpgrade picks the delegate, checks the package
 * and hands its bytes to the delegate. It then registers mOtaCallBack with ListenerRouter once and
 * schedules a status query. Status events reaching mOtaCallBack are forwarded to the current
 * delegate, which issues follow-up commands, some posted as delayed messages to a main-looper
 * Handler that runs otaUpgrade. mDelegate and isOtaUpgradeStatus are the state shared by all these
 * paths, and stopOtaUpgrade clears queued queries and resets both.
 */
package com.veldetra.sdk.ota;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.veldetra.sdk.bean.OtaBean;
import com.veldetra.sdk.bluetooth.DeviceManager;
import com.veldetra.sdk.bluetooth.connect.PairedDeviceUtils;
import com.veldetra.sdk.callback.biz.OtaStatusCallBack;
import com.veldetra.sdk.callback.impl.listener.OtaStatusListener;
import com.veldetra.sdk.callback.impl.poster.OtaStatusPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.protocol.wrapper.OtaCmdWrapper;
import com.veldetra.sdk.spp.ISppDelegate;
import com.veldetra.sdk.spp.SppDelegate;
import com.veldetra.sdk.util.LogUtil;

/**
 * OTA升级管理类
 */
public class OtaUpdate {

    private final LogUtil.Logger logger = LogUtil.Logger.getLogger(OtaUpdate.class);

    /**
     * Message codes for mHandler, dispatched by otaUpgrade; the same codes are used for
     * removeMessages in stopOtaUpgrade.
     */
    private static final int WHAT_EXCHANGE = 0;
    private static final int WHAT_STOP_UPGRADE = 2;
    private static final int WHAT_UPGRADE_STATUS = 4;

    /**
     * Transport in use; callbacks and handler messages always act on whichever delegate is current
     * when they run, not the one current when they were queued.
     */
    private OtaDelegate mDelegate;
    private OtaUpdateCallBack mOtaUpdateCallBack;
    /**
     * True while mOtaCallBack is installed in ListenerRouter; prevents a second registration on
     * repeated starts and lets reset unregister just once.
     */
    private boolean isOtaUpgradeStatus;

    public OtaUpdate() {
        // Instance field initializers run before the constructor body, so bleOtaDelegate is
        // already built here.
        mDelegate = bleOtaDelegate;
    }

    public boolean isUpgrading() {
        return mDelegate.isSync();
    }

    public void resume() {
        mDelegate.resume();
    }

    /**
     * The callback reaches a delegate only at the next startOtaUpgrade, so setting it during a
     * running upgrade does not change that delegate.
     */
    public void setOtaUpdateCallBack(OtaUpdateCallBack otaUpdateCallBack) {
        mOtaUpdateCallBack = otaUpdateCallBack;
    }

    private void registerOtaCallBack() {
        ListenerRouter.from(OtaStatusListener.class).setCallBack(mOtaCallBack);
    }

    private void unregisterOtaCallBack() {
        ListenerRouter.from(OtaStatusListener.class).setCallBack(null);
    }

    /**
     * Bound to the main looper, so otaUpgrade and the commands it sends run on the main thread
     * whatever thread posted the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            otaUpgrade(msg.what);
        }
    };

    /**
     * Each call queues a separate message; repeated calls with the same code are not merged.
     */
    private void sendMessage(int what, long timeOut) {
        mHandler.sendEmptyMessageDelayed(what, timeOut);
    }

    public void startOtaUpgrade(OtaBean otaBean) {
        if (null != otaBean && otaBean.getType() == 7) {
            String mac = DeviceManager.getInstance().getCurrentConnectedMacAddress();
            BluetoothDevice device = PairedDeviceUtils.getPairedDevice(mac);
            if (null != device) {
                // A connected SPP delegate is kept as is; otherwise a new one replaces mDelegate
                // and must connect before any data is sent.
                if( !isSppDelegateConnected() ){
                    mDelegate = new SppOtaDelegate(device, new SppDelegate.CallBack() {
                        @Override
                        public void onSppConnectSuccess() {
                            // Re-entering now finds the SPP delegate connected, so it skips
                            // creation and goes straight to the data checks; the read thread
                            // starts after that call returns, still before the 500 ms status query
                            // fires.
                            startOtaUpgrade(otaBean);
                            if( mDelegate instanceof SppOtaDelegate ){
                                SppOtaDelegate sppDelegate = ((SppOtaDelegate) mDelegate);
                                sppDelegate.mDelegate.startReadThread();
                            }
                        }

                        @Override
                        public void onSppConnectFail() {
                            logger.e("设备未连接，升级失败");
                            mDelegate.onError(OtaDelegate.ERROR_BLUE_DISCONNECT, true);
                            EventPoster.from(OtaStatusPoster.class).onStopUpgrade(-1);
                        }
                    });
                }
            } else {
                mDelegate = bleOtaDelegate;
            }
        } else {
            mDelegate = bleOtaDelegate;
        }
        // A freshly created SPP delegate gets the callback here, before its socket has connected.
        mDelegate.setCallBack(mOtaUpdateCallBack);
        // Only the BLE path checks BLEManager; the SPP path checks its own socket below.
        if( mDelegate == bleOtaDelegate && !BLEManager.getInstance().isConnected() ){
            logger.e("设备未连接，升级失败");
            mDelegate.onError(OtaDelegate.ERROR_BLUE_DISCONNECT, false);
        }else if( mDelegate instanceof SppOtaDelegate ){
            SppOtaDelegate sppDelegate = ((SppOtaDelegate) mDelegate);
            // First pass for a new SPP delegate: connect and return; the rest of the start runs
            // again from onSppConnectSuccess.
            if( !sppDelegate.mDelegate.isConnected() ){
                sppDelegate.mDelegate.connect();
            } else {
                if( null == otaBean ){
                    logger.e("无数据");
                    mDelegate.onError(OtaDelegate.ERROR_DATA_VALUE, false);
                } else {
                    if( null == otaBean.getValues() || otaBean.getValues().length == 0 ){
                        logger.e("无数据");
                        mDelegate.onError(OtaDelegate.ERROR_DATA_VALUE, false);
                    } else {
                        // If a transfer is already in sync on this delegate, it is resumed rather
                        // than reloaded with the package.
                        if (!mDelegate.isSync()) {
                            logger.d("开始升级.....");
                            mDelegate.setPackageInfo(otaBean.getValues(), otaBean.getType());
                            if (!isOtaUpgradeStatus) {
                                //注册OTA回调
                                logger.d("注册监听.....");
                                registerOtaCallBack();
                                isOtaUpgradeStatus = true;
                            }
                            logger.d("开始查询升级状态");
                            // The upgrade begins with a status query 500 ms later; the events it
                            // triggers drive the following steps.
                            sendMessage(WHAT_UPGRADE_STATUS, 500);
                        } else {
                            logger.e("正在更新中...");
                            mDelegate.resume();
                        }
                    }
                }
            }
        } else {
            // BLE path: same empty-package checks as the SPP branch.
            if( null == otaBean ){
                logger.e("无数据");
                mDelegate.onError(OtaDelegate.ERROR_DATA_VALUE, false);
            } else {
                if( null == otaBean.getValues() || otaBean.getValues().length == 0 ){
                    logger.e("无数据");
                    mDelegate.onError(OtaDelegate.ERROR_DATA_VALUE, false);
                } else {
                    if (!mDelegate.isSync()) {
                        logger.d("开始升级.....");
                        mDelegate.setPackageInfo(otaBean.getValues(), otaBean.getType());
                        if (!isOtaUpgradeStatus) {
                            //注册OTA回调
                            logger.d("注册监听.....");
                            registerOtaCallBack();
                            isOtaUpgradeStatus = true;
                        }
                        logger.d("开始查询升级状态");
                        sendMessage(WHAT_UPGRADE_STATUS, 500);
                    } else {
                        logger.e("正在更新中...");
                        mDelegate.resume();
                    }
                }
            }
        }
    }

    public void stopOtaUpgrade() {
        logger.d("取消OTA升级 stop");
        // A status or exchange query still queued would go out after the stop.
        mHandler.removeMessages(WHAT_UPGRADE_STATUS);
        mHandler.removeMessages(WHAT_EXCHANGE);
        //设备暂停升级 发送暂停升级命令
        reset();
        // The stop command always goes through BLEManager, even after an SPP upgrade, and only
        // when BLE is connected; it is sent 100 ms later through WHAT_STOP_UPGRADE.
        if( BLEManager.getInstance().isConnected() ){
            sendMessage(WHAT_STOP_UPGRADE, 100);
        }
    }

    private boolean isSppDelegateConnected(){
        // A BLE delegate counts as not connected here, so a type 7 start with a paired device
        // always builds an SPP delegate then.
        if( !(mDelegate instanceof SppOtaDelegate) ) return false;
        SppOtaDelegate sppOtaDelegate = (SppOtaDelegate) mDelegate;
        return sppOtaDelegate.mDelegate.isConnected();
    }

    private void otaUpgrade(int what) {
        int maxLen = 0;
        switch (what) {
            case WHAT_UPGRADE_STATUS:
                logger.d("查询升级状态...");
                mDelegate.sendData(OtaCmdWrapper.upgradeStatus().getData());
                break;
            case WHAT_EXCHANGE:
                logger.d("开始查询分包信息");
                if( mDelegate instanceof SppOtaDelegate ){
                    // SPP uses the fixed getSppLength value; BLE asks DeviceManager for the
                    // device's maximum byte length.
                    maxLen = getSppLength();
                } else {
                    maxLen = DeviceManager.getInstance().getSupportMaxByteLen();
                }
                // The same length is offered for both the send and the receive size.
                mDelegate.sendData(OtaCmdWrapper.subcontractingInfoExchange(maxLen, maxLen).getData());
                break;
            case WHAT_STOP_UPGRADE:
                logger.d("停止升级...");
                BLEManager.getInstance().stopUpgrade();
                break;
        }
    }

    private int getSppLength(){
        return 900;
    }

    /**
     * Each event is logged and passed to the current mDelegate.
     */
    private final OtaStatusCallBack mOtaCallBack = new OtaStatusCallBack() {
        @Override
        public void onSubcontractingInfoExchange(int maxSendLen, int maxReceiveLen) {
            logger.d("分包信息交互"
                    + ",maxSendLen = " + maxSendLen
                    + ",maxReceiveLen = " + maxReceiveLen);
            if (mDelegate instanceof SppOtaDelegate) {
                SppOtaDelegate sppDelegate = ((SppOtaDelegate) mDelegate);
                // The SPP delegate keeps the send length for its start command; the BLE delegate
                // reads DeviceManager again instead.
                sppDelegate.maxLen = maxSendLen;
            }
            mDelegate.onSubcontractingInfoExchange(maxSendLen, maxReceiveLen);
        }

        @Override
        public void onStartUpgrade(int maxLen, int pkg, int timeOut) {
            logger.d("启动升级"
                    + ",maxLen = " + maxLen
                    + ",pkg = " + pkg
                    + ",timeOut = " + timeOut);
            mDelegate.onStartUpgrade(maxLen, pkg, timeOut);
        }

        @Override
        public void onStopUpgrade(int result) {
            logger.d("停止升级"
                    + ",result = " + result);
            mDelegate.onStopUpgrade(result);
        }

        @Override
        public void onGroupCheck(int status, int rePkg, int[] list) {
            mDelegate.onGroupCheck(status, rePkg, list);
        }

        @Override
        public void onUpgradeNotification(int result, int fileType, int fileLen) {
            logger.d("升级结果通知"
                    + ",result = " + result
                    + ",fileType = " + fileType
                    + ",fileLen = " + fileLen);
            mDelegate.onUpgradeNotication(result, fileType, fileLen);
        }

        @Override
        public void onUpgradeStatus(int status) {
            logger.d("更新状态:" + status);
            mDelegate.onUpgradeStatus(status);
        }

        @Override
        public void onUpgradeChanged(int maxLen, int packagecount, int startIndex, int dataLength) {
            logger.d("当前正在升级,尝试继续升级");
            logger.d("上一次更新数据为: maxLen " + maxLen
                    + "  packagecount:" + packagecount
                    + "  startIndex:" + startIndex
                    + " dataLength:" + dataLength);
            mDelegate.onUpgradeChanged(maxLen, packagecount, startIndex, dataLength);
        }
    };

    /**
     * Unregisters the listener only if it was registered, then resets the delegate; for SPP that
     * also releases the socket.
     */
    private void reset() {
        if( isOtaUpgradeStatus ){
            unregisterOtaCallBack();
            logger.d("解除注册监听.....");
            isOtaUpgradeStatus = false;
        }
        mDelegate.reset();
        logger.d("reset...");
    }

    /**
     * BLE transport: commands go through BLEManager.customCmd, file data through DeviceManager.
     */
    private final OtaDelegate bleOtaDelegate = new OtaDelegate(){
        @Override
        public void sendData(byte[] data) {
            sendData(data, false);
        }

        @Override
        public void sendData(byte[] data, boolean isFileData) {
            // File chunks are wrapped by OtaCmdWrapper.upgradeData and followed by a 10 ms sleep
            // that blocks the calling thread for each chunk.
            if (isFileData) {
                DeviceManager.getInstance().write(OtaCmdWrapper.upgradeData(data));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                BLEManager.getInstance().customCmd(data);
            }
        }

        @Override
        public void onFailSendMax() {
            // Reaching the send limit stops the whole upgrade, including the listener and the
            // delegate reset.
            OtaUpdate.this.stopOtaUpgrade();
        }

        @Override
        public void CMD_GROUP_CHECK() {
            sendData(OtaCmdWrapper.groupCheck().getData());
        }

        @Override
        public void CMD_UPGRADE_STATUS() {
            // Status and exchange queries go through the handler with a 500 ms delay instead of
            // being written at once.
            OtaUpdate.this.sendMessage(WHAT_UPGRADE_STATUS, 500);
        }

        @Override
        public void CMD_START_UPGRADE(int fileType, int dataLength) {
            // The maximum length is read from DeviceManager each time the start command is built.
            int maxLen = DeviceManager.getInstance().getSupportMaxByteLen();
            sendData(OtaCmdWrapper.startUpgrade(fileType, dataLength, maxLen).getData());
        }

        @Override
        public void CMD_SUBCONTRACTING_INFO_EXCHANGE() {
            OtaUpdate.this.sendMessage(WHAT_EXCHANGE, 500);
        }

        @Override
        public void stopUpgrade() {
            OtaUpdate.this.stopOtaUpgrade();
        }

        @Override
        public void CMD_UPGRADE_NOTIFICATION() {
            // The listener is unregistered before the notification goes out, so events it triggers
            // no longer reach mOtaCallBack.
            OtaUpdate.this.reset();
            sendData(OtaCmdWrapper.upgradeNotification().getData());
        }
    };

    /**
     * SPP transport holding its own socket; inside this class mDelegate means the ISppDelegate,
     * which outer code reaches as sppDelegate.mDelegate.
     */
    private final class SppOtaDelegate extends OtaDelegate {

        /**
         * Send length from the last exchange event; 0 until then, and used by CMD_START_UPGRADE.
         */
        public int maxLen;
        private ISppDelegate mDelegate;

        public SppOtaDelegate(BluetoothDevice device, SppDelegate.CallBack callBack){
            super(true);
            mDelegate = new SppDelegate(device, callBack);
        }

        @Override
        public void sendData(byte[] data) {
            sendData(data, false);
        }

        @Override
        public void sendData(byte[] data, boolean isFileData) {
            if (isFileData) {
                // Unlike the BLE path, the wrapped chunk is turned back into bytes and written
                // directly to the socket.
                mDelegate.writeByte(OtaCmdWrapper.upgradeData(data).getData());
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mDelegate.writeByte(data);
            }
        }

        @Override
        public void onFailSendMax() {
            OtaUpdate.this.stopOtaUpgrade();
        }

        @Override
        public void CMD_GROUP_CHECK() {
            mDelegate.writeByte(OtaCmdWrapper.groupCheck().getData());
        }

        @Override
        public void CMD_UPGRADE_STATUS() {
            OtaUpdate.this.sendMessage(WHAT_UPGRADE_STATUS, 500);
        }

        @Override
        public void CMD_START_UPGRADE(int fileType, int dataLength) {
            // Uses the length recorded in onSubcontractingInfoExchange rather than asking
            // DeviceManager.
            mDelegate.writeByte(OtaCmdWrapper.startUpgrade(fileType, dataLength, this.maxLen).getData());
        }

        @Override
        public void CMD_SUBCONTRACTING_INFO_EXCHANGE() {
            OtaUpdate.this.sendMessage(WHAT_EXCHANGE, 500);
        }

        @Override
        public void stopUpgrade() {
            OtaUpdate.this.stopOtaUpgrade();
        }

        @Override
        public void CMD_UPGRADE_NOTIFICATION() {
            // Written before reset, which releases the socket.
            mDelegate.writeByte(OtaCmdWrapper.upgradeNotification().getData());
            OtaUpdate.this.reset();
        }

        @Override
        public void reset() {
            super.reset();
            mDelegate.release();
        }
    }

}
