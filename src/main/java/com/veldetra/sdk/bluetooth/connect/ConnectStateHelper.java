/*
 * Holds one lazily created shared helper that routes connection requests and connection events.
 * Operations go to an IConnectOperator created on the first toStraightConnect call. Connection
 * events are posted to listeners through the ConnectPoster event poster. Until that first connect,
 * every operator-backed call does nothing or returns a default: false, an empty address, or
 * MIN_MTU.
 */
package com.veldetra.sdk.bluetooth.connect;

import com.veldetra.sdk.callback.impl.poster.ConnectPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.protocol.base.BaseCmd;

public class ConnectStateHelper implements IConnectStateHelper {
    private static final String TAG = "连接状态帮助类--->>>";
    private static IConnectStateHelper helper;
    /**
     * Byte length reported by getSupportMaxByteLen when no operator exists yet.
     */
    static final int MIN_MTU = 20;

    private ConnectStateHelper() {
    }

    /**
     * 获取连接帮助对象
     */
    public static IConnectStateHelper getHelper() {
        if (helper == null) {
            helper = new ConnectStateHelper();
        }
        return helper;
    }
    private IConnectOperator iConnectOperator;

    @Override
    public void toStraightConnect(String macAddress) {
        // The operator is created once, with this helper as its state callback, and is reused for
        // later addresses.
        if (null == iConnectOperator) {
            //连接管理对象
            iConnectOperator = StraightConnectPresenter.getOperator(this);
        }
        iConnectOperator.toConnectDevice(macAddress);
    }

    @Override
    public boolean isConnectedAndReady() {
        if (iConnectOperator == null) return false;
        return iConnectOperator.isConnectedToDevice();
    }

    @Override
    public void writeBytes(BaseCmd cmd) {
        if (iConnectOperator != null) {
            iConnectOperator.writeDataToDevice(cmd);
        }
    }

    @Override
    public void toDisconnect() {
        if (iConnectOperator != null) {
            iConnectOperator.toDisconnectDevice();
        }
    }

    @Override
    public String getCurrentConnectedMacAddress() {
        if (iConnectOperator != null) {
            return iConnectOperator.getCurrentConnectedMacAddress();
        }
        return "";
    }

    @Override
    public int getSupportMaxByteLen() {
        if (iConnectOperator != null) {
            return iConnectOperator.getSupportMaxByteLen();
        }
        return MIN_MTU;
    }

    @Override
    public void onConnectStart() {
        EventPoster.from(ConnectPoster.class).onConnectStart();
    }

    @Override
    public void onConnecting() {
        EventPoster.from(ConnectPoster.class).onConnecting();
    }

    @Override
    public void onConnected() {
        EventPoster.from(ConnectPoster.class).onConnectSuccess();
    }

    @Override
    public void onConnectFailedByGATT() {
        EventPoster.from(ConnectPoster.class).onConnectFailed();
    }

    /**
     * Turning phone Bluetooth off disconnects the current device; turning it on does nothing here.
     */
    @Override
    public void onPhoneBlueToothSwitchClosed() {

        if (iConnectOperator == null) return;
        iConnectOperator.toDisconnectDevice();

    }

    @Override
    public void onPhoneBlueToothSwitchOpen() {

    }

    /**
     * release and init are forwarded only if a connection was requested at least once.
     */
    @Override
    public void release() {
        if (iConnectOperator != null) {

            iConnectOperator.release();
        }
    }

    @Override
    public void init() {
        if (iConnectOperator != null) {
            iConnectOperator.init();
        }
    }
}
