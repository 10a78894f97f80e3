/*
 * Holds the shared state of a classic Bluetooth client: the default adapter, the A2DP and headset
 * profile proxies, the context and a user listener. init must run first. It takes the adapter and
 * context and requests both proxies once, and those arrive later through mProfileServiceListener,
 * which stores them via onA2dpFound and onHeadSetFound. Until the proxies arrive, the fields are
 * null, so profile checks and connect calls return false. Bond, profile and connection operations
 * go through BTUtils. release closes both proxies and clears the flag so that a later init
 * requests them again.
 */
package com.veldetra.sdk.bluetooth.bt.biz.client;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.veldetra.sdk.bluetooth.connect.PairedDeviceUtils;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.LogUtil;

class BaseBtClient {

    protected BluetoothAdapter mBluetoothAdapter;              //默认蓝牙适配器
    protected BluetoothA2dp mBluetoothA2dp;                    //A2DP服务管理类
    protected BluetoothHeadset mBluetoothHeadset;              //蓝牙耳机服务管理类
    protected final LogUtil.Logger logger = LogUtil.Logger.getLogger(BtClient.class);

    protected ConnectionListener mCallback;                      //用户层回调
    protected Context mContext;
    /**
     * Returned by getCallBack while no listener is set, so callers can notify without null checks.
     */
    protected final ConnectionListener mEmptyCallback = new EmptyCallBack(); // 空回调 减少空指针判断
    /**
     * Set by init and cleared by release, so the profile proxies are requested at most once
     * between releases.
     */
    protected boolean isInitialized = false; // 该蓝牙客户端是否完成初始化流程


    protected BaseBtClient() {
    }

    /**
     * 初始化方法
     * 初始化适配器 获取a2dp服务 headset服务
     */
    public void init() {

        // The adapter and context are refreshed on every init call, even when already initialized;
        // only the proxy requests are guarded.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mContext = BLEProtocolUtil.getInstance().getContext();
        if (!isInitialized) {
            // getProfileProxy is asynchronous: the proxies are not set when init returns, but
            // later in onServiceConnected.
            mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.A2DP);
            mBluetoothAdapter.getProfileProxy(mContext, mProfileServiceListener, BluetoothProfile.HEADSET);
            isInitialized = true;
        }

    }

    public void release() {
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
        isInitialized = false;
    }

    public boolean isInitialized() {
        return isInitialized;
    }
    /**
     * 当前设备是否已配对 且同时连上了a2dp服务与headset服务
     *
     * @param device 远端设备
     */
    protected boolean isConnected(final BluetoothDevice device) {

        // All three must hold: bonded, A2DP connected and headset connected. For example, a bonded
        // device with A2DP up but headset down gives false.
        if (isDeviceBonded(device)) {
            return BTUtils.isA2dpConnected(mContext, mBluetoothA2dp, device)
                    && BTUtils.isHeadSetConnected(mContext, mBluetoothHeadset, device);
        }
        return false;
    }

    protected boolean isDeviceBonded(BluetoothDevice device){
        // Validity is checked first, so getAddress is never called on a null device; bonding is
        // judged by looking up the address in PairedDeviceUtils, not by getBondState.
        return isDeviceValid(device)&& PairedDeviceUtils.getPairedDevice(device.getAddress())!=null;
    }
    /**
     * 验证设备是否有效
     *
     * @return true 设备不为null 且地址不为空
     */
    protected boolean isDeviceValid(BluetoothDevice device) {

        return device != null && !TextUtils.isEmpty(device.getAddress());
    }



    /**
     * 绑定一个设备
     *
     * @param device 蓝牙设备
     * @return 蓝牙操作函数是否执行成功
     */
    protected boolean bondDevice(BluetoothDevice device) {
        return BTUtils.bondDevice(mContext, device);
    }

    /**
     * 解除设备绑定
     */
    public boolean removeBondDevice(BluetoothDevice device) {
        return BTUtils.removeBond(mContext, device);
    }

    /**
     * 取消配对
     */
    protected boolean cancelBond(BluetoothDevice device) {
        return BTUtils.cancelBond(mContext, device);
    }


    /**
     * 是否连上了服务
     */

    public boolean isConnectedA2dp(BluetoothDevice device) {

        boolean result =  BTUtils.isA2dpConnected(mContext, mBluetoothA2dp, device);
        logger.d("连接上a2dp服务?" + result);
        return result;
    }

    public boolean isConnectedHeadset(BluetoothDevice device) {
        boolean result = BTUtils.isHeadSetConnected(mContext, mBluetoothHeadset, device);
        logger.d("是否连接上headset服务?" + result);
        return result;
    }





    /**
     * a2dp服务找到了
     */
    protected void onA2dpFound(BluetoothA2dp bluetoothA2dp) {
        logger.d("找到a2dp服务:" + bluetoothA2dp);
        mBluetoothA2dp = bluetoothA2dp;
    }

    protected void onHeadSetFound(BluetoothHeadset headset) {
        logger.d("找到headset服务:" + headset);
        mBluetoothHeadset = headset;
    }

    /**
     * 设置回调监听器
     *
     * @see ConnectionListener
     */
    protected void setConnectionListener(ConnectionListener callBack) {
        mCallback = callBack;
    }

    /**
     * 操作蓝牙代理 headset去连接设备
     */
    protected boolean connectHeadSet(BluetoothDevice device) {
        logger.d("开始连接headset 服务:" + device);
        // Returns false while mBluetoothHeadset is still null, meaning the proxy has not arrived
        // yet.
        return invokeProfile(BluetoothHeadset.class, mBluetoothHeadset, device, true);
    }

    /**
     * 操作蓝牙代理 A2dp 去连接设备
     */
    protected boolean connectA2dp(BluetoothDevice device) {
        logger.d("开始连接a2dp服务:" + device);
        return invokeProfile(BluetoothA2dp.class, mBluetoothA2dp, device,true);
    }

    /**
     * 操作蓝牙代理 headset去断开连接设备
     */
    public boolean disConnectHeadSet(BluetoothDevice device) {
        logger.d("开始断开headset服务:" + device);
        return invokeProfile(BluetoothHeadset.class, mBluetoothHeadset, device, false);
    }

    /**
     * 操作蓝牙代理 A2dp 去断开连接设备
     */
    public boolean disConnectA2dp(BluetoothDevice device) {
        logger.d("开始断开连接a2dp服务:" + device);
        return invokeProfile(BluetoothA2dp.class, mBluetoothA2dp, device, false);
    }



    //连接代理 并且返回某方法 执行成功与否
    protected boolean invokeProfile(Class btClass, BluetoothProfile bluetoothProfile,BluetoothDevice device, boolean isConnected) {
        // Adds a log line of the result around the shared BTUtils call.
        boolean result = BTUtils.invokeProfile(btClass,bluetoothProfile,device,isConnected);
        logger.d("反射设置函数..."+result);
        return result;
    }


    //服务连接实例
    protected final BluetoothProfile.ServiceListener mProfileServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(final int profile, final BluetoothProfile proxy) {
            // Each proxy is cast by its profile id; callbacks for any other profile are ignored.
            if (profile == BluetoothProfile.A2DP) {
                onA2dpFound((BluetoothA2dp) proxy);
            } else if (profile == BluetoothProfile.HEADSET) {
                onHeadSetFound((BluetoothHeadset) proxy);
            }
        }

        @Override
        public void onServiceDisconnected(final int profile) {
            if (profile == BluetoothProfile.A2DP) {
                // When a profile service goes away, its stored proxy is set to null, so checks and
                // connect calls on it return false until it reconnects.
                onA2dpFound(null);
            } else if (profile == BluetoothProfile.HEADSET) {
                onHeadSetFound(null);
            }
        }
    };


    //空实现 当未实现完接口时 获取一个空的变量即可
    protected final class EmptyCallBack implements ConnectionListener {
        @Override
        public void onScanDevice(BluetoothDevice device, IClient client) {

        }

        @Override
        public void onScanStart(IClient client) {

        }

        @Override
        public void onScanFinished(IClient client) {

        }

        @Override
        public void onDeviceBondStateChanged(BluetoothDevice device, int bondState, IClient client) {

        }


        @Override
        public void onA2dpProxyChanged(BluetoothDevice device, int oldState, int newState,IClient client) {

        }

        @Override
        public void onHeadSetProxyChanged(BluetoothDevice device, int oldState, int newState,IClient client) {

        }

        /**
         * 权限缺失时 回调该方法
         */
        @Override
        public void onPermissionError(String permission) {


        }

        @Override
        public void onA2dpServiceFind(BluetoothA2dp service, IClient client) {

        }

        @Override
        public void onHeadSetServiceFind(BluetoothHeadset service, IClient client) {

        }

        @Override
        public void openA2dpFailed(IClient client) {

        }

        @Override
        public void openHeadSetProxyFailed(IClient client) {

        }

        @Override
        public void onBleAclDisConnected(BluetoothDevice device) {

        }
    }


    /**
     * Falls back to the empty listener when none is set, so notifications such as
     * onPermissionError are silently dropped.
     */
    protected ConnectionListener getCallBack() {
        if (null == mCallback) {
            return mEmptyCallback;
        }
        return mCallback;
    }

    /**
     * 检查版本是否为Android12 并检查有无权限
     */
    protected boolean isAndroid12PermissionEnable(Context mContext, String permission) {
        // Unlike the BTUtils version, a denied permission here is also reported to the listener
        // through onPermissionError before false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            getCallBack().onPermissionError(permission);
            return false;
        }
        return true;
    }

    /**
     * 检查版本是否为Android6 并检查有无权限
     */
    protected boolean isAndroid6PermissionEnable(Context mContext, String permission) {
        // The same check for runtime permissions from Android 6 (M) on; below that, true is
        // returned without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            getCallBack().onPermissionError(permission);
            return false;
        }
        return true;
    }

}
