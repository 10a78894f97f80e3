/*
 * Adds the connection operations of IConnectOperator on top of the command queue. Writes go to
 * addCmdData, disconnects to disConnect, and readiness checks to isConnectedAndReady. On a ready
 * connection it saves the device address, resets both multi-pack parsers and notifies the state
 * helper passed to the constructor. The MTU reported by onChangeMtu is stored in SDKLocalData and
 * read back by getSupportMaxByteLen.
 */
package com.veldetra.sdk.bluetooth.connect;

import android.text.TextUtils;

import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.base.BaseCmd;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.MultiPackParseUtil;
import com.veldetra.sdk.util.parser.base.NewBaseMultiPackParser;

abstract class CommonConnectPresenter extends BytesDataConnect implements IConnectOperator {
    private static final String TAG = "通用的连接管理--->>>";

    CommonConnectPresenter(IConnectStateHelper helper) {
        mIConnectStateHelper = helper;
    }

    IConnectStateHelper mIConnectStateHelper;

    @Override
    protected void callOnConnectedAndReady(String address) {

        // The parser state is reset before the helper reports success to listeners, so a reply on
        // the new link starts from a clean parser.
        SDKLocalData.getInstance().saveLastConnectedDeviceInfo(address);
        //连接成功后 多包解析状态重置

        MultiPackParseUtil.getInstance().resetParam();
        NewBaseMultiPackParser.getInstance().resetParam();
        mIConnectStateHelper.onConnected();
    }

    /**
     * Both connect methods do nothing at this level.
     */
    @Override
    public void toConnectDevice(final String macAddress, final boolean isDueToPhoneBluetoothSwitchChange) {

    }

    @Override
    public void toConnectDevice(final String macAddress) {

    }

    @Override
    public void toDisconnectDevice() {
        disConnect();
    }

    @Override
    public boolean isConnectedToDevice() {
        return isConnectedAndReady();
    }

    @Override
    public void writeDataToDevice(final BaseCmd data) {
        addCmdData(data);
    }

    @Override
    public String getCurrentConnectedMacAddress() {
        // A null or empty address is returned as an empty string.
        String mac = getCurrentDevice();
        return TextUtils.isEmpty(mac) ? "" : mac;
    }

    @Override
    protected void onChangeMtu(int mMtu) {
        LogUtil.d("onChangeMtu = " + mMtu);
        SDKLocalData.getInstance().setMtu(mMtu);
    }

    @Override
    public int getSupportMaxByteLen() {
        int mtu = SDKLocalData.getInstance().getMtu();
        LogUtil.d("getSupportMaxByteLen = " + mtu);
        return mtu;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void init() {
        super.init();
    }

}
