/*
 * Gives the app one process-wide entry point for scanning, connecting and querying a Bluetooth
 * device. Scan start and stop go straight to ScanManager. Connect and disconnect requests are
 * posted to the main thread before ConnectStateHelper handles them, so those calls return before
 * the work begins. Status queries, writes, init and release are forwarded to ConnectStateHelper on
 * the caller's thread. The bound MAC address is read from and saved to SDKLocalData, not to the
 * connection helper.
 */
package com.veldetra.sdk.bluetooth;

import com.veldetra.sdk.bluetooth.connect.ConnectStateHelper;
import com.veldetra.sdk.bluetooth.scan.ScanManager;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.base.BaseCmd;
import com.veldetra.sdk.util.HandlerUtil;

/**
 * @description :蓝牙设备状态管理
 * 有关于蓝牙设备操作、状态的方法都归统一到这里 由这个类单向发起行为，然后由ConnectStateHelper统一维护状态
 */
public class DeviceManager {
    private final String TAG = DeviceManager.class.getSimpleName() + "--->>>";
    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * ensures it is created once even under concurrent calls.
     */
    private static final class SingletonHolder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    private DeviceManager() {

    }

    public static DeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //--------------------------------------------扫描状态管理--------------------------------------------
    /**
     * 按指定时长开始扫描设备
     */
    public void startScanDevicesByName(long time) {
        ScanManager.getManager().startScanDevice(time);
    }

    public void startScanDevicesByName() {
        // Passes -1 as the duration; how that value is treated is decided inside
        // ScanManager.startScanDevice.
        startScanDevicesByName(-1);
    }

    public void stopScanDevices(){
        ScanManager.getManager().stopScanDevice();
    }

    //--------------------------------------------连接状态管理--------------------------------------------
    public void straightConnect(final String address) {
        // The request is posted rather than run inline, so straightConnect returns before any
        // connect attempt starts, and the final address is captured by the Runnable.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ConnectStateHelper.getHelper().toStraightConnect(address);
            }
        });
    }


    public void disConnect() {
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ConnectStateHelper.getHelper().toDisconnect();
            }
        });
    }

    /**
     * Unlike connect and disconnect, release and init are not moved to the main thread and run on
     * whatever thread calls them.
     */
    public void release() {
        ConnectStateHelper.getHelper().release();
    }

    public void init() {
        ConnectStateHelper.getHelper().init();
    }


    //--------------------------------------------设备状态查询--------------------------------------------
    /**
     * 查询设备是否为连接状态
     *
     * @return true or false
     */
    public boolean isConnected() {
        // Reports the helper's connected-and-ready state, not merely whether a link exists.
        return ConnectStateHelper.getHelper().isConnectedAndReady();
    }

    /**
     * 发送数据到设备端
     *
     * @param cmd 要发送的指令
     */
    public void write(BaseCmd cmd) {
        // Goes to ConnectStateHelper on the calling thread without checking isConnected first.
        ConnectStateHelper.getHelper().writeBytes(cmd);
    }

    public String getCurrentConnectedMacAddress() {
        return ConnectStateHelper.getHelper().getCurrentConnectedMacAddress();
    }


    public int getSupportMaxByteLen() {
        return ConnectStateHelper.getHelper().getSupportMaxByteLen();
    }


    public String getBindMacAddress() {
        return SDKLocalData.getInstance().getBindDeviceAddress();
    }

    public void setBindMacAddress(String macAddress) {
        // Stores the address in SDKLocalData, the same store that getBindMacAddress reads from.
        SDKLocalData.getInstance().setBindDeviceAddress(macAddress);
    }

}
