/*
 * Keeps one shared connect operator. Its start, connecting and GATT-failure hooks report straight
 * to the state helper, and a connect request logs the address and then hands it to the inherited
 * connect.
 */
package com.veldetra.sdk.bluetooth.connect;

import com.veldetra.sdk.util.LogUtil;

class StraightConnectPresenter extends CommonConnectPresenter {

    private static final String TAG = "直接连接管理--->>>";
    private static IConnectOperator mIConnectOperator;

    private StraightConnectPresenter(IConnectStateHelper helper) {
        super(helper);
    }

    /**
     * The instance is created on the first call only. The helper passed on any later call is
     * ignored, so the operator keeps reporting to the first helper it was given.
     */
    public static IConnectOperator getOperator(IConnectStateHelper helper) {
        if (mIConnectOperator == null)
            mIConnectOperator = new StraightConnectPresenter(helper);
        return mIConnectOperator;
    }

    @Override
    protected void callOnConnectStart() {
        mIConnectStateHelper.onConnectStart();
    }

    @Override
    protected void callOnConnecting() {
        mIConnectStateHelper.onConnecting();
    }

    @Override
    protected void callOnConnectFailedByGATT() {
        mIConnectStateHelper.onConnectFailedByGATT();
    }

    @Override
    protected void callOnConnectedAndReady(String macAddress) {
        super.callOnConnectedAndReady(macAddress);
    }

    @Override
    public void toConnectDevice(String macAddress) {
        LogUtil.i(TAG + "[StraightConnectPresenter] to connect device, bleDevice is " + macAddress);
        connect(macAddress);
    }
}
