/*
 * Bridges a BLE wearable SDK to a uni-app JavaScript front end. Each @UniJSMethod runs on the UI
 * thread when script calls it, and nearly all of them pass their arguments unchanged to the
 * BLEManager singleton and return nothing. Events travel the other way. initConfig registers
 * router listeners for common results, scan progress and connection state. Each listener wraps its
 * event in a small result class and invokes whichever script callback is stored at that moment.
 * Script stores those callbacks with the add* methods, before or after initConfig, and events that
 * arrive while a field is still null are dropped. Scanning and connecting ask for permissions
 * first and act only once they are granted.
 */
package com.veldetra.sdk;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.veldetra.sdk.bean.AssistSupportLocationInfo;
import com.veldetra.sdk.bean.AssistSupportSportInfo;
import com.veldetra.sdk.bean.BLEDevice;
import com.veldetra.sdk.bean.BatteryShowColor;
import com.veldetra.sdk.bean.BloodSugarCustomSetting;
import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.bean.Contact;
import com.veldetra.sdk.bean.CustomDail;
import com.veldetra.sdk.bean.DeviceMode;
import com.veldetra.sdk.bean.DeviceTime;
import com.veldetra.sdk.bean.DndModeReminder;
import com.veldetra.sdk.bean.DrinkReminder;
import com.veldetra.sdk.bean.ExerciseData;
import com.veldetra.sdk.bean.ExerciseMode;
import com.veldetra.sdk.bean.HandWashingReminder;
import com.veldetra.sdk.bean.HealthData;
import com.veldetra.sdk.bean.HeartRateReminder;
import com.veldetra.sdk.bean.HijriInfo;
import com.veldetra.sdk.bean.LaserTreatmentSetting;
import com.veldetra.sdk.bean.LedCustomSetting;
import com.veldetra.sdk.bean.LedSetting;
import com.veldetra.sdk.bean.LocalDail;
import com.veldetra.sdk.bean.LowBatteryRemind;
import com.veldetra.sdk.bean.MeasureParamsGetInfo;
import com.veldetra.sdk.bean.MeasureParamsSetInfo;
import com.veldetra.sdk.bean.MenstrualCycleReminder;
import com.veldetra.sdk.bean.MultiDeviceController;
import com.veldetra.sdk.bean.MultiHealthData;
import com.veldetra.sdk.bean.MultiLedSetting;
import com.veldetra.sdk.bean.MultiMeasureData;
import com.veldetra.sdk.bean.OtaBean;
import com.veldetra.sdk.bean.PersonInfo;
import com.veldetra.sdk.bean.PhoneState;
import com.veldetra.sdk.bean.Physiological;
import com.veldetra.sdk.bean.QiblaLocation;
import com.veldetra.sdk.bean.QuickReplyData;
import com.veldetra.sdk.bean.QuickSmsReply;
import com.veldetra.sdk.bean.SedentaryReminder;
import com.veldetra.sdk.bean.SingleMeasure;
import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.bean.TimeZone;
import com.veldetra.sdk.bean.VibrateCustomSetting;
import com.veldetra.sdk.bean.VibrateParams;
import com.veldetra.sdk.bean.Weather;
import com.veldetra.sdk.bean.WorldClock;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.LedFunction;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.bean.constans.MetricEnum;
import com.veldetra.sdk.bean.constans.MultiParamEnum;
import com.veldetra.sdk.bean.constans.MultiQueryEnum;
import com.veldetra.sdk.bean.constans.PlayStateEnum;
import com.veldetra.sdk.bean.constans.ShowStyleEnum;
import com.veldetra.sdk.bean.constans.TimeSyEnum;
import com.veldetra.sdk.bean.constans.WearStyleEnum;
import com.veldetra.sdk.bean.constans.WeatherEnum;
import com.veldetra.sdk.callback.biz.CommonCallBack;
import com.veldetra.sdk.callback.biz.ConnectCallback;
import com.veldetra.sdk.callback.biz.ScanCallBack;
import com.veldetra.sdk.callback.impl.listener.CommonListener;
import com.veldetra.sdk.callback.impl.listener.ConnectListener;
import com.veldetra.sdk.callback.impl.listener.ScanListener;
import com.veldetra.sdk.callback.manager.ListenerRouter;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.ota.OtaUpdateCallBack;
import com.veldetra.sdk.util.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.List;

/**
 * 绑定到前端View的module
 * 只能调用设置了注解@UniJSMethod的方法
 */
public class ZySdkModule extends UniModule {

    /**
     * Application context, set in onActivityCreate or lazily in initConfigDefault. It stays null
     * until one of them runs, and the toasts shown by scanning, stopping a scan, connecting and
     * reading the firmware version all use it.
     */
    private Context mContext;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        // The application context outlives the activity, so keeping it in a field does not hold
        // the activity alive after it finishes.
        mContext = mUniSDKInstance.getContext().getApplicationContext();
    }

    @UniJSMethod(uiThread = true)
    public void test() {
        // Uses the instance context directly rather than mContext, so it does not depend on
        // mContext having been filled.
        Toast.makeText(mUniSDKInstance.getContext(), "测试一下...", Toast.LENGTH_LONG).show();
    }

    @UniJSMethod(uiThread = true)
    public void printLog(Object obj) {
       // String concatenation turns a null argument into the text "null" rather than failing.
       LogUtil.d("测试回调"+obj);
    }

    /**
     * Script callback for CommonListener results. Each addCommonListener call replaces it rather
     * than adding a second one, and the listener installed in initConfig forwards nothing while it
     * is null.
     */
    private UniJSCallback uniJSCommonCallback;
    /**
     * Script callback for connection state, set by addConnectCallBack. It receives Result objects
     * with codes 1 to 5 from the connect listener, after the code 0 acknowledgement.
     */
    private UniJSCallback uniJSConnectingCallback;
    /**
     * Script callback for scan progress, set by addScanCallBack. It receives ScanResult objects
     * from the scan listener.
     */
    private UniJSCallback uniJSScanCallBack;

    /**
     * Flattens a BLEDevice into three public fields so fastjson can serialize it for the scan
     * callback.
     */
    public static class ScanDevice {
        /**
         * Dereferences the device immediately, so a null BLEDevice throws here; the scan listener
         * only builds one inside onFindDevice.
         */
        public ScanDevice(BLEDevice bleDevice) {
            address = bleDevice.getAddress();
            rssi = bleDevice.getRssi();
            deviceName = bleDevice.getDeviceName();
        }

        public String address;
        public int rssi;
        public String deviceName;
    }

    /**
     * Scan event sent to script. Code 2 means scanning started, 0 means a device was found and 1
     * means scanning finished. The device travels as a JSON string, not as a nested object.
     */
    public static class ScanResult {
        public int code;
        public String result;

        public ScanResult(int code, ScanDevice result) {
            this.code = code;
            // Serializes at construction time. For the start and finish events the device passed
            // in is null.
            this.result = JSONObject.toJSONString(result);
        }
    }

    /**
     * Status object sent to the registration and connection callbacks. Script must read code to
     * learn what happened.
     */
    public static class Result {
        public int code;
        public String msg;

        public Result(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Code 0 is the acknowledgement each add* method sends right after storing a callback.
         */
        public static Result success() {
            return new Result(0, "成功");
        }

        public static Result error() {
            return new Result(-1, "错误");
        }

        /**
         * Keeps the success message whatever the code. For example, a failed connection arrives as
         * code 4 with the same msg as a successful one, so script must branch on code, not msg.
         */
        public static Result code(int code) {
            return new Result(code, "成功");
        }
    }

    /**
     * Envelope for CommonListener results. type and data pass through untouched, while result
     * arrives as a byte and is widened to int.
     */
    public static class CommonResult {
        /**
         * Widening a byte to int keeps its sign. A result byte of 0x05 becomes 5, but 0xFF becomes
         * -1, not 255.
         */
        public CommonResult(int type, int result, Object data) {
            this.type = type;
            this.result = result;
            this.data = data;
        }

        public int type;
        public int result;
        public Object data;
    }

    /**
     * 初始化BLE配置，并注册通用、扫描、连接回调
     */
    @UniJSMethod(uiThread = true)
    public void initConfig(Context context) {
        // Hands the context to BLEManager first. initConfigDefault passes the application context
        // here, while a direct script call supplies whatever context the bridge maps to this
        // parameter.
        BLEManager.getInstance().initConfig(context);
        // Switches debug on every time. A script call to enableDebug(false) made before initConfig
        // is therefore undone, so turn debug off only after this method returns.
        enableDebug(true);
        // Fixed protocol settings for every initialisation: debug enabled, a command wait time of
        // 20 and a command timeout delay of 5000.
        BLEProtocolUtil.getInstance().init(
                context,
                new BLEProtocolUtil.Builder().setDebugEnable(true)
                        .setCommandWaitTime(20).setCommandTimeOutDelay(5000).create());
        // setCallBack installs the single common callback on the router. Each result is logged
        // first and then forwarded, so results that arrive before addCommonListener reach only the
        // log.
        ListenerRouter.from(CommonListener.class)
                .setCallBack(new CommonCallBack() {
                    @Override
                    public void onResult(int type, byte result, Object obj) {
                        LogUtil.d("onResult" + obj);
                        if (null != uniJSCommonCallback) {
                            // invokeAndKeepAlive leaves the script function usable after this
                            // call, which lets the same function receive every later result rather
                            // than only the first.
                            uniJSCommonCallback.invokeAndKeepAlive(new CommonResult(type, result, obj));
                        }
                    }
                });
        // Scan events are also installed with setCallBack. Each one becomes a ScanResult: start
        // gives 2, a found device gives 0, finished gives 1.
        ListenerRouter.from(ScanListener.class)
                .setCallBack(new ScanCallBack() {
                    @Override
                    public void onStart() {
                        if (null != uniJSScanCallBack) {
                            // Start and finish carry no device, so their ScanResult is built with
                            // a null device.
                            uniJSScanCallBack.invokeAndKeepAlive(new ScanResult(2, null));
                        }
                    }

                    @Override
                    public void onFindDevice(BLEDevice bleDevice) {
                        if (null != uniJSScanCallBack) {
                            // A new ScanDevice is built for each discovery, so script gets one
                            // callback per device found, each with its own JSON string.
                            uniJSScanCallBack.invokeAndKeepAlive(new ScanResult(0, new ScanDevice(bleDevice)));
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (null != uniJSScanCallBack) {
                            uniJSScanCallBack.invokeAndKeepAlive(new ScanResult(1, null));
                        }
                    }
                });
        // Connection events use addListener rather than setCallBack. Each state becomes a Result
        // code: start 1, connecting 2, success 3, failed 4, break 5.
        ListenerRouter.from(ConnectListener.class).addListener(new ConnectCallback() {
            @Override
            public void onConnectStart() {
                // Logs the stored callback before the null check, so the log shows whether script
                // had registered by the time the event arrived.
                LogUtil.d("onConnectStart" + uniJSConnectingCallback);
                if (null != uniJSConnectingCallback) {
                    uniJSConnectingCallback.invokeAndKeepAlive(Result.code(1));
                }
            }

            @Override
            public void onConnecting() {
                LogUtil.d("onConnecting" + uniJSConnectingCallback);
                if (null != uniJSConnectingCallback) {
                    // Code 2 is sent while the link is being set up. It falls between the start
                    // event (1) and the outcome (3 or 4).
                    uniJSConnectingCallback.invokeAndKeepAlive(Result.code(2));
                }
            }

            @Override
            public void onConnectSuccess() {
                LogUtil.d("onConnectSuccess" + uniJSConnectingCallback);
                if (null != uniJSConnectingCallback) {
                    // Code 3 marks a successful connection. A code 0 on this callback is the
                    // registration acknowledgement, never a connection state.
                    uniJSConnectingCallback.invokeAndKeepAlive(Result.code(3));
                }
            }

            @Override
            public void onConnectFailed() {
                LogUtil.d("onConnectFailed" + uniJSConnectingCallback);
                if (null != uniJSConnectingCallback) {
                    // Code 4 reports a connection attempt that did not succeed.
                    uniJSConnectingCallback.invokeAndKeepAlive(Result.code(4));
                }
            }

            @Override
            public void onConnectBreak() {
                LogUtil.d("onConnectBreak" + uniJSConnectingCallback);
                if (null != uniJSConnectingCallback) {
                    // Code 5 reports a connection that dropped after it was made, as opposed to
                    // code 4 for an attempt that failed.
                    uniJSConnectingCallback.invokeAndKeepAlive(Result.code(5));
                }
            }
        });
    }

    //使用应用上下文初始化
    @UniJSMethod(uiThread = true)
    public void initConfigDefault() {
        // Fills mContext only if onActivityCreate has not set it yet; otherwise the stored
        // application context is reused.
        if (null == mContext) {
            mContext = mUniSDKInstance.getContext().getApplicationContext();
        }
        // Runs the full initConfig, so the forced debug flag and all three listener registrations
        // apply here too.
        initConfig(mContext);
    }

    /**
     * Hands the flag to BLEManager, so isDebug reflects it.
     */
    @UniJSMethod(uiThread = true)
    public void enableDebug(boolean enableDebug) {
        BLEManager.getInstance().enableDebug(enableDebug);
    }

    /**
     * 是否开启debug
     */
    @UniJSMethod(uiThread = true)
    public boolean isDebug() {
        // Returns synchronously to script, unlike the getters further down, which return nothing
        // and only send a request.
        return BLEManager.getInstance().isDebug();
    }

    @UniJSMethod(uiThread = true)
    public void destroyConfig() {
        // Forwarded to BLEManager alone. The script callbacks stored in this module stay in place.
        BLEManager.getInstance().destroyConfig();
    }

    @UniJSMethod(uiThread = true)
    public void requestConnectionPriority(int priority) {
        // The priority value is passed through without any check in this module.
        BLEManager.getInstance().requestConnectionPriority(priority);
    }

    /**
     * 添加通用事件监听
     */
    @UniJSMethod(uiThread = true)
    public void addCommonListener(UniJSCallback callback) {
        LogUtil.d("添加发送事件.." + callback);
        // Overwrites any earlier common callback, so only the most recently registered script
        // function receives results.
        uniJSCommonCallback = callback;
        // Sends code 0 at once as an acknowledgement. A null callback throws here, because the
        // field is dereferenced right after it is assigned.
        uniJSCommonCallback.invokeAndKeepAlive(Result.success());
    }

    /**
     * 添加连接监听
     */
    @UniJSMethod(uiThread = true)
    public void addConnectCallBack(UniJSCallback callback) {
        LogUtil.d("添加连接监听.." + callback);
        uniJSConnectingCallback = callback;
        // The code 0 reply lets script tell registration apart from real connection states, which
        // start at 1.
        uniJSConnectingCallback.invokeAndKeepAlive(Result.success());
    }

    /**
     * 添加扫描监听
     */
    @UniJSMethod(uiThread = true)
    public void addScanCallBack(UniJSCallback callback) {
        LogUtil.d("添加扫描监听.." + callback);
        uniJSScanCallBack = callback;
        // The acknowledgement is a Result carrying msg, and found devices also arrive with code 0
        // but as a ScanResult carrying result. Script must check which field is present to tell
        // them apart.
        uniJSScanCallBack.invokeAndKeepAlive(Result.success());
    }

    /**
     * 开始扫描
     */
    @UniJSMethod(uiThread = true)
    public void startScanDevice() {
        // Requests the Bluetooth permission group with unchecked() before scanning. The request
        // uses the instance context, while the toast below uses mContext.
        XXPermissions.with(mUniSDKInstance.getContext())
                .unchecked()
                .permission(Permission.Group.BLUETOOTH)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The scan starts only inside onGranted, and the all flag is not read, so
                        // a partial grant still starts it.
                        BLEManager.getInstance().startScanDevice();
                        // Shown through mContext after the scan request has been handed over.
                        Toast.makeText(mContext, "测试一下4", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 停止扫描
     */
    @UniJSMethod(uiThread = true)
    public void stopScanDevice() {
        // Stopping needs no permission request, unlike starting, so it runs at once and then shows
        // its toast.
        BLEManager.getInstance().stopScanDevice();
        Toast.makeText(mContext, "测试一下5", Toast.LENGTH_LONG).show();
    }

    /**
     * 连接设备
     */
    @UniJSMethod(uiThread = true)
    public void connectDevice(String address) {
        // Requests the connect permission and both location permissions by name. The address is
        // captured by the callback and used only if the request reaches onGranted.
        XXPermissions.with(mUniSDKInstance.getContext())
                .unchecked()
                .permission("android.permission.BLUETOOTH_CONNECT",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // As with scanning, the all flag is ignored, so connecting proceeds on a
                        // partial grant.
                        BLEManager.getInstance().connectDevice(address);
                        Toast.makeText(mContext, "测试一下6", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 自动回连设备
     */
    @UniJSMethod(uiThread = true)
    public void autoConnectDevice() {
        // Passes no address from here; BLEManager chooses which device to reconnect to.
        BLEManager.getInstance().autoConnectDevice();
    }

    /**
     * 断开连接
     */
    @UniJSMethod(uiThread = true)
    public void disconnectDevice() {
        // Disconnecting forwards without a permission request, and any resulting state change can
        // only reach script through the connect callback.
        BLEManager.getInstance().disconnectDevice();
    }

    /**
     * 是否连接
     */
    @UniJSMethod(uiThread = true)
    public boolean isConnected() {
        // Returns the connection state synchronously, so script can check it before sending
        // commands.
        return BLEManager.getInstance().isConnected();
    }

    @UniJSMethod(uiThread = true)
    public void setBind(String address) {
        // Takes an address, while bindDevice further down takes none. The two forward to different
        // BLEManager methods.
        BLEManager.getInstance().setBind(address);
    }

    @UniJSMethod(uiThread = true)
    public void unBind() {
        // unBind and unBindDevice further down are separate BLEManager calls.
        BLEManager.getInstance().unBind();
    }


    /**
     * 获取设备名称
     */
    @UniJSMethod(uiThread = true)
    public void getDeviceName() {
        LogUtil.d("获取设备名称...");
        // Returns nothing to script. Any reply can only come back through a registered callback,
        // never through this call's return value.
        BLEManager.getInstance().getDeviceName();
    }

    @UniJSMethod(uiThread = true)
    public void getFirmwareVersion() {
        LogUtil.d("获取固件版本...");
        // Logs, forwards, then shows a toast through mContext.
        BLEManager.getInstance().getFirmwareVersion();
        Toast.makeText(mContext, "测试一下8", Toast.LENGTH_LONG).show();
    }

    /**
     * 获取设备SN
     */
    @UniJSMethod(uiThread = true)
    public void getSerialNumber() {
        // Like the other getters, it forwards a request and returns nothing.
        BLEManager.getInstance().getSerialNumber();
    }

    /**
     * 获取设备MAC地址
     */
    @UniJSMethod(uiThread = true)
    public void getMacAddress() {
        BLEManager.getInstance().getMacAddress();
    }

    /**
     * 获取电池电量
     */
    @UniJSMethod(uiThread = true)
    public void getBatteryLevel() {
        // The battery level is not a return value; only a callback can bring it back to script.
        BLEManager.getInstance().getBatteryLevel();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取设备时间
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置当前时间
     */
    @UniJSMethod(uiThread = true)
    public void setDeviceTime(JSONObject item) {
        LogUtil.d("设置设备时间:" + item);
        // Unlike the other setters, this one takes a raw fastjson JSONObject and maps it with
        // toJavaObject, so the script object's keys must match DeviceTime's properties. A null
        // argument throws here, after the first log line.
        DeviceTime deviceTime = item.toJavaObject(DeviceTime.class);
        LogUtil.d("设置设备时间2:" + deviceTime);
        // The mapped object is logged before sending, so the log shows both the raw JSON and the
        // bean it produced.
        BLEManager.getInstance().setDeviceTime(deviceTime);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取全部设置 / 设置全部设置
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取全部设置
     */
    @UniJSMethod(uiThread = true)
    public void getAllSet() {
        // Takes no arguments and returns nothing.
        BLEManager.getInstance().getAllSet();
    }

    /**
     * 设置全部设置
     */
    @UniJSMethod(uiThread = true)
    public void setAllSet() {
        // Takes no arguments; which settings are written is decided inside BLEManager.
        BLEManager.getInstance().setAllSet();
    }

    /**
     * 获取所有配置
     */
    @UniJSMethod(uiThread = true)
    public void getAllInfo() {
        // A separate request from getAllSet, also without arguments.
        BLEManager.getInstance().getAllInfo();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 个人信息
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取个人信息
     */
    @UniJSMethod(uiThread = true)
    public void getPersonInfo() {
        // Sends the read request only; the person info comes back, if at all, through a callback.
        BLEManager.getInstance().getPersonInfo();
    }

    /**
     * 设置个人基础信息
     */
    @UniJSMethod(uiThread = true)
    public void setPersonInfo(PersonInfo personInfo) {
        // Takes a PersonInfo bean directly, unlike setDeviceTime, which converts a JSONObject
        // explicitly.
        BLEManager.getInstance().setPersonInfo(personInfo);
    }

    /**
     * 获取时间制
     */
    @UniJSMethod(uiThread = true)
    public void getTimeSy() {
        BLEManager.getInstance().getTimeSy();
    }

    /**
     * 设置时间制
     */
    @UniJSMethod(uiThread = true)
    public void setTimeSy(TimeSyEnum timeSyEnum) {
        // The TimeSyEnum value is forwarded unchanged; getTimeSy above reads the current setting.
        BLEManager.getInstance().setTimeSy(timeSyEnum);
    }

    /**
     * 获取公英制
     */
    @UniJSMethod(uiThread = true)
    public void getMetricSystem() {
        BLEManager.getInstance().getMetricSystem();
    }

    /**
     * 设置公英制
     */
    @UniJSMethod(uiThread = true)
    public void setMetricSystem(MetricEnum metricEnum) {
        // Forwards the MetricEnum value unchanged; getMetricSystem above reads it back.
        BLEManager.getInstance().setMetricSystem(metricEnum);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 系统
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置天气
     */
    @UniJSMethod(uiThread = true)
    public void setWeather(List<Weather> weatherList) {
        // Sends the whole weather list in one call; this module checks neither its size nor its
        // contents.
        BLEManager.getInstance().setWeather(weatherList);
    }


    /**
     * 设置天气
     */
    @UniJSMethod(uiThread = true)
    public void setWeatherWithUpdateTime(List<Weather> weatherList) {
        // Takes the same list type as setWeather but sends it through the BLEManager variant that
        // includes an update time.
        BLEManager.getInstance().setWeatherWithUpdateTime(weatherList);
    }


    /**
     * 设置拍照模式
     */
    @UniJSMethod(uiThread = true)
    public void enterTakePhoto() {
        // Takes no arguments; the request goes straight to BLEManager.
        BLEManager.getInstance().enterTakePhoto();
    }

    /**
     * 手机找设备
     */
    @UniJSMethod(uiThread = true)
    public void findDevice() {
        BLEManager.getInstance().findDevice();
    }

    @UniJSMethod(uiThread = true)
    public void getQuickView() {
        // getQuickView reads the setting, and setQuickView below writes it as a boolean.
        BLEManager.getInstance().getQuickView();
    }

    @UniJSMethod(uiThread = true)
    public void setQuickView(boolean isOpen) {
        BLEManager.getInstance().setQuickView(isOpen);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 屏幕亮度
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取屏幕亮度
     */
    @UniJSMethod(uiThread = true)
    public void getScreenBrightness() {
        BLEManager.getInstance().getScreenBrightness();
    }

    /**
     * 设置屏幕亮度
     */
    @UniJSMethod(uiThread = true)
    public void setScreenBrightness(int value) {
        // Forwards the brightness value without checking it; any range limits belong to
        // BLEManager.
        BLEManager.getInstance().setScreenBrightness(value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 表盘
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取本地表盘显示
     */
    @UniJSMethod(uiThread = true)
    public void getLocalDail() {
        BLEManager.getInstance().getLocalDail();
    }

    /**
     * 设置本地表盘显示
     */
    @UniJSMethod(uiThread = true)
    public void setLocalDail(LocalDail item) {
        // Sends a LocalDail bean; getLocalDail above reads the current choice.
        BLEManager.getInstance().setLocalDail(item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 闹钟
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 根据ID 获取设备里面对应的闹钟
     */
    @UniJSMethod(uiThread = true)
    public void getSmartClock(int smartID) {
        // The ID selects which stored alarm to read back.
        BLEManager.getInstance().getSmartClock(smartID);
    }

    /**
     * 添加单个智能闹钟
     */
    @UniJSMethod(uiThread = true)
    public void setSmartClock(SmartClock smartClock) {
        // Sends one alarm. setSmartClocks below sends a list in a single call.
        BLEManager.getInstance().setSmartClock(smartClock);
    }

    /**
     * 添加多个智能闹钟
     */
    @UniJSMethod(uiThread = true)
    public void setSmartClocks(List<SmartClock> smartClocks) {
        // Sends several alarms in one call rather than one setSmartClock call per alarm.
        BLEManager.getInstance().setSmartClocks(smartClocks);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设备当前显示语言
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取设备当前显示语言
     */
    @UniJSMethod(uiThread = true)
    public void getDeviceLanguage() {
        BLEManager.getInstance().getDeviceLanguage();
    }

    /**
     * 设置设备当前显示语言
     */
    @UniJSMethod(uiThread = true)
    public void setDeviceLanguage(LanguageEnum languageEnum) {
        // Forwards the LanguageEnum value unchanged; getDeviceLanguage above reads it.
        BLEManager.getInstance().setDeviceLanguage(languageEnum);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 目标
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取目标
     */
    @UniJSMethod(uiThread = true)
    public void getTarget() {
        BLEManager.getInstance().getTarget();
    }

    /**
     * 设置目标
     */
    @UniJSMethod(uiThread = true)
    public void setTarget(int target) {
        // Forwards a single int target as is; getTarget above reads it.
        BLEManager.getInstance().setTarget(target);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取表盘界面内容显示的风格
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取表盘类型
     */
    @UniJSMethod(uiThread = true)
    public void getShowStyle() {
        BLEManager.getInstance().getShowStyle();
    }

    /**
     * 设置表盘类型
     */
    @UniJSMethod(uiThread = true)
    public void setShowStyle(ShowStyleEnum showStyleEnum) {
        // Forwards the ShowStyleEnum value; getShowStyle above reads the current style.
        BLEManager.getInstance().setShowStyle(showStyleEnum);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 佩戴方式
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取佩戴方式
     */
    @UniJSMethod(uiThread = true)
    public void getWearStyle() {
        BLEManager.getInstance().getWearStyle();
    }

    /**
     * 设置佩戴方式
     */
    @UniJSMethod(uiThread = true)
    public void setWearStyle(WearStyleEnum wearStyleEnum) {
        // Forwards the WearStyleEnum value; getWearStyle above reads it.
        BLEManager.getInstance().setWearStyle(wearStyleEnum);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 运动模式
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取 运动模式
     */
    @UniJSMethod(uiThread = true)
    public void getExerciseMode() {
        BLEManager.getInstance().getExerciseMode();
    }

    /**
     * 设置 运动模式
     */
    @UniJSMethod(uiThread = true)
    public void setExerciseMode(ExerciseMode exerciseMode) {
        // Sends an ExerciseMode bean; getExerciseMode above reads the current mode.
        BLEManager.getInstance().setExerciseMode(exerciseMode);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 设备运动状态
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取 设备运动状态
     */
    @UniJSMethod(uiThread = true)
    public void getDeviceSportStatus() {
        BLEManager.getInstance().getDeviceSportStatus();
    }

    /**
     * 设置 单次测量
     */
    @UniJSMethod(uiThread = true)
    public void setSingleMeasure(SingleMeasure singleMeasure) {
        // Starts a one-off measurement described by the SingleMeasure bean.
        BLEManager.getInstance().setSingleMeasure(singleMeasure);
    }

    /**
     * 设置 设置设备模式
     */
    @UniJSMethod(uiThread = true)
    public void setDeviceMode(DeviceMode deviceMode) {
        // Sends a DeviceMode bean unchanged.
        BLEManager.getInstance().setDeviceMode(deviceMode);
    }

    /**
     * 获取 时区
     */
    @UniJSMethod(uiThread = true)
    public void getTimeZone() {
        BLEManager.getInstance().getTimeZone();
    }

    /**
     * 设置 时区
     */
    @UniJSMethod(uiThread = true)
    public void setTimeZone(TimeZone timeZone) {
        // Sends a TimeZone bean unchanged. This module does not derive it from the phone's
        // settings.
        BLEManager.getInstance().setTimeZone(timeZone);
    }

    /**
     * 设置手机系统类型
     */
    @UniJSMethod(uiThread = true)
    public void setPhoneType() {
        // Takes no argument, so the phone type comes from BLEManager, not from script.
        BLEManager.getInstance().setPhoneType();
    }

    /**
     * 设置音乐控制状态
     */
    @UniJSMethod(uiThread = true)
    public void setPlayState(PlayStateEnum playStateEnum) {
        // Forwards the PlayStateEnum value unchanged.
        BLEManager.getInstance().setPlayState(playStateEnum);
    }

    /**
     * 获取天气单位
     */
    @UniJSMethod(uiThread = true)
    public void getWeatherUnit() {
        BLEManager.getInstance().getWeatherUnit();
    }

    /**
     * 设置天气单位
     */
    @UniJSMethod(uiThread = true)
    public void setWeatherUnit(WeatherEnum weatherEnum) {
        // Forwards the WeatherEnum unit; getWeatherUnit above reads it.
        BLEManager.getInstance().setWeatherUnit(weatherEnum);
    }


    /**
     * 设置上报标志
     */
    @UniJSMethod(uiThread = true)
    public void setReportFlag(boolean isOpen) {
        // Turns device reporting on or off with a single boolean.
        BLEManager.getInstance().setReportFlag(isOpen);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 三方表盘
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void getCustomDail() {
        BLEManager.getInstance().getCustomDail();
    }

    @UniJSMethod(uiThread = true)
    public void setCustomDail(CustomDail customDail) {
        // Sends a CustomDail bean; getCustomDail and getCustomDailSize read back the dial and its
        // size.
        BLEManager.getInstance().setCustomDail(customDail);
    }


    @UniJSMethod(uiThread = true)
    public void getCustomDailSize() {
        // Asks only for the size, and like the other getters gives no return value.
        BLEManager.getInstance().getCustomDailSize();
    }


    /**
     * Whether the device supports the new multi-package protocol, as BLEManager reports it.
     */
    @UniJSMethod(uiThread = true)
    public boolean isSupportNewMultiPackageProtocol() {
        return BLEManager.getInstance().isSupportNewMultiPackageProtocol();
    }


    /**
     * Whether the device supports the new message types, as BLEManager reports it.
     */
    @UniJSMethod(uiThread = true)
    public boolean isSupportNewMessageType() {
        return BLEManager.getInstance().isSupportNewMessageType();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 功能
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void setPhoneState(PhoneState item) {
        // Sends a PhoneState bean unchanged.
        BLEManager.getInstance().setPhoneState(item);
    }

    @UniJSMethod(uiThread = true)
    public void getScreenTime() {
        BLEManager.getInstance().getScreenTime();
    }

    @UniJSMethod(uiThread = true)
    public void setScreenTime(int second) {
        // Forwards the int unchanged; getScreenTime above reads it.
        BLEManager.getInstance().setScreenTime(second);
    }

    @UniJSMethod(uiThread = true)
    public void get24HourHrMonitor() {
        BLEManager.getInstance().get24HourHrMonitor();
    }

    @UniJSMethod(uiThread = true)
    public void set24HourHrMonitor(boolean open) {
        // A single boolean switches the monitor on or off; get24HourHrMonitor above reads it.
        BLEManager.getInstance().set24HourHrMonitor(open);
    }

    @UniJSMethod(uiThread = true)
    public void setCameraMode(boolean isOpen) {
        BLEManager.getInstance().setCameraMode(isOpen);
    }

    @UniJSMethod(uiThread = true)
    public void setUUID(String item) {
        // Forwards the string unchanged, with no format check in this module.
        BLEManager.getInstance().setUUID(item);
    }

    @UniJSMethod(uiThread = true)
    public void getBTStatus() {
        BLEManager.getInstance().getBTStatus();
    }

    @UniJSMethod(uiThread = true)
    public void syncSportDataToDevice(int type,int time,int calories,int distance) {
        // Passes the four values in the order they arrive: type, time, calories, distance.
        BLEManager.getInstance().syncSportDataToDevice(type, time, calories, distance);
    }

    @UniJSMethod(uiThread = true)
    public void clearAllData() {
        // Forwards the clear request with no confirmation step in this module.
        BLEManager.getInstance().clearAllData();
    }

    @UniJSMethod(uiThread = true)
    public void bindDevice() {
        // Takes no arguments, unlike setBind, which takes an address.
        BLEManager.getInstance().bindDevice();
    }

    @UniJSMethod(uiThread = true)
    public void unBindDevice() {
        BLEManager.getInstance().unBindDevice();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 Led & 震动功能设置
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void getLedSetting(LedFunction function) {
        // The LedFunction argument selects whose LED setting to read. The battery-colour and
        // vibration getters below take the same kind of argument.
        BLEManager.getInstance().getLedSetting(function);
    }

    @UniJSMethod(uiThread = true)
    public void setLedSetting(LedSetting ledSetting) {
        // Sends a LedSetting bean unchanged.
        BLEManager.getInstance().setLedSetting(ledSetting);
    }

    @UniJSMethod(uiThread = true)
    public void getBatteryShowColor(LedFunction function) {
        BLEManager.getInstance().getBatteryShowColor(function);
    }

    @UniJSMethod(uiThread = true)
    public void setBatteryShowColor(BatteryShowColor color) {
        // Sends a BatteryShowColor bean unchanged.
        BLEManager.getInstance().setBatteryShowColor(color);
    }

    @UniJSMethod(uiThread = true)
    public void getVibrateModeParams(LedFunction function) {
        BLEManager.getInstance().getVibrateModeParams(function);
    }

    @UniJSMethod(uiThread = true)
    public void setVibrateModeParams(VibrateParams params) {
        // Sends a VibrateParams bean unchanged.
        BLEManager.getInstance().setVibrateModeParams(params);
    }

    @UniJSMethod(uiThread = true)
    public void getLedCustomSetting() {
        BLEManager.getInstance().getLedCustomSetting();
    }


    @UniJSMethod(uiThread = true)
    public void setLedCustomSetting(LedCustomSetting setting) {
        // Custom LED settings have their own get and set pair, separate from the per-function ones
        // above.
        BLEManager.getInstance().setLedCustomSetting(setting);
    }

    @UniJSMethod(uiThread = true)
    public void getVibrateModeCustomParams() {
        BLEManager.getInstance().getVibrateModeCustomParams();
    }

    @UniJSMethod(uiThread = true)
    public void setVibrateModeCustomParams(VibrateCustomSetting param) {
        // Sends a VibrateCustomSetting bean; getVibrateModeCustomParams above reads it.
        BLEManager.getInstance().setVibrateModeCustomParams(param);
    }


    @UniJSMethod(uiThread = true)
    public void setMessageAllOn() {
        // Turns on all message reminders in one call, whereas setPhoneMessageRemindOn below takes
        // a boolean.
        BLEManager.getInstance().setMessageAllOn();
    }

    @UniJSMethod(uiThread = true)
    public void setPhoneMessageRemindOn(boolean open) {
        BLEManager.getInstance().setPhoneMessageRemindOn(open);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 提醒
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void getSedentaryReminder() {
        BLEManager.getInstance().getSedentaryReminder();
    }

    @UniJSMethod(uiThread = true)
    public void setSedentaryReminder(SedentaryReminder param) {
        // Each reminder below follows the same pattern: a getter with no arguments and a setter
        // taking a bean or a boolean.
        BLEManager.getInstance().setSedentaryReminder(param);
    }

    @UniJSMethod(uiThread = true)
    public void getAntiLostReminder() {
        BLEManager.getInstance().getAntiLostReminder();
    }

    @UniJSMethod(uiThread = true)
    public void setAntiLostReminder(boolean open) {
        // A boolean switches the anti-lost reminder on or off.
        BLEManager.getInstance().setAntiLostReminder(open);
    }

    @UniJSMethod(uiThread = true)
    public void getDndMode() {
        BLEManager.getInstance().getDndMode();
    }

    @UniJSMethod(uiThread = true)
    public void setDndMode(DndModeReminder param) {
        // Sends a DndModeReminder bean unchanged.
        BLEManager.getInstance().setDndMode(param);
    }

    @UniJSMethod(uiThread = true)
    public void getHeartRateReminder() {
        BLEManager.getInstance().getHeartRateReminder();
    }

    @UniJSMethod(uiThread = true)
    public void setHeartRateReminder(HeartRateReminder param) {
        BLEManager.getInstance().setHeartRateReminder(param);
    }

    @UniJSMethod(uiThread = true)
    public void getMenstrualCycle() {
        BLEManager.getInstance().getMenstrualCycle();
    }

    @UniJSMethod(uiThread = true)
    public void setMenstrualCycle(MenstrualCycleReminder param) {
        // Sends a MenstrualCycleReminder bean unchanged.
        BLEManager.getInstance().setMenstrualCycle(param);
    }

    @UniJSMethod(uiThread = true)
    public void getHandWashingReminder() {
        BLEManager.getInstance().getHandWashingReminder();
    }

    @UniJSMethod(uiThread = true)
    public void setHandWashingReminder(HandWashingReminder param) {
        BLEManager.getInstance().setHandWashingReminder(param);
    }

    @UniJSMethod(uiThread = true)
    public void getDrinkReminder() {
        BLEManager.getInstance().getDrinkReminder();
    }

    @UniJSMethod(uiThread = true)
    public void setDrinkReminder(DrinkReminder param) {
        BLEManager.getInstance().setDrinkReminder(param);
    }

    @UniJSMethod(uiThread = true)
    public void setPhysiological(Physiological param) {
        // The setter comes before its getter here, but the two are independent calls.
        BLEManager.getInstance().setPhysiological(param);
    }

    @UniJSMethod(uiThread = true)
    public void getPhysiological() {
        BLEManager.getInstance().getPhysiological();
    }

    @UniJSMethod(uiThread = true)
    public void callPhone(String number) {
        // Forwards the number string exactly as received.
        BLEManager.getInstance().callPhone(number);
    }

    @UniJSMethod(uiThread = true)
    public void callOffPhone() {
        // Takes no arguments.
        BLEManager.getInstance().callOffPhone();
    }

    @UniJSMethod(uiThread = true)
    public void sendSmartMsg(String msg) {
        // Overload with text only; the two-argument form below adds a MessageEnum.
        BLEManager.getInstance().sendSmartMsg(msg);
    }

    @UniJSMethod(uiThread = true)
    public void sendSmartMsg(String title, MessageEnum messageEnum) {
        BLEManager.getInstance().sendSmartMsg(title, messageEnum);
    }

    @UniJSMethod(uiThread = true)
    public void setContacts(List<Contact> item) {
        // Sends the whole contact list in one call.
        BLEManager.getInstance().setContacts(item);
    }

    @UniJSMethod(uiThread = true)
    public void setLowBatteryRemind(LowBatteryRemind param) {
        BLEManager.getInstance().setLowBatteryRemind(param);
    }

    @UniJSMethod(uiThread = true)
    public void getLowBatteryRemind() {
        BLEManager.getInstance().getLowBatteryRemind();
    }


    @UniJSMethod(uiThread = true)
    public void syncStep(int dayNumber) {
        // Forwards dayNumber unchanged; syncSleep and syncHR take the same kind of argument.
        BLEManager.getInstance().syncStep(dayNumber);
    }

    @UniJSMethod(uiThread = true)
    public void syncSleep(int dayNumber) {
        BLEManager.getInstance().syncSleep(dayNumber);
    }

    @UniJSMethod(uiThread = true)
    public void syncHR(int dayNumber) {
        BLEManager.getInstance().syncHR(dayNumber);
    }

    @UniJSMethod(uiThread = true)
    public void syncHealthData(HealthData data) {
        // Sends a HealthData bean unchanged.
        BLEManager.getInstance().syncHealthData(data);
    }

    @UniJSMethod(uiThread = true)
    public void syncExerciseData(int number) {
        // int overload. The next method takes an ExerciseData bean under the same name.
        BLEManager.getInstance().syncExerciseData(number);
    }

    @UniJSMethod(uiThread = true)
    public void syncExerciseData(ExerciseData exerciseData) {
        BLEManager.getInstance().syncExerciseData(exerciseData);
    }


    @UniJSMethod(uiThread = true)
    public void syncMultiHealthData(MultiHealthData multiHealthData) {
        // Sends a MultiHealthData bean unchanged.
        BLEManager.getInstance().syncMultiHealthData(multiHealthData);
    }

    @UniJSMethod(uiThread = true)
    public void syncParam(MultiParamEnum multiParamEnum) {
        BLEManager.getInstance().syncParam(multiParamEnum);
    }

    @UniJSMethod(uiThread = true)
    public void syncMultiMeasureData(MultiMeasureData multiMeasureData) {
        BLEManager.getInstance().syncMultiMeasureData(multiMeasureData);
    }

    @UniJSMethod(uiThread = true)
    public void queryMultiQueryParams(List<MultiQueryEnum> enums) {
        // Sends the list of query kinds as a whole, so several parameters are requested in one
        // call.
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @UniJSMethod(uiThread = true)
    public void controllerDevice(MultiDeviceController multi) {
        // Sends a MultiDeviceController bean unchanged.
        BLEManager.getInstance().controllerDevice(multi);
    }

    @UniJSMethod(uiThread = true)
    public void getDeviceFunctionList() {
        // Takes no arguments; the function list is not a return value.
        BLEManager.getInstance().getDeviceFunctionList();
    }

    @UniJSMethod(uiThread = true)
    public void setSosContact(SosContact contact) {
        BLEManager.getInstance().setSosContact(contact);
    }


    @UniJSMethod(uiThread = true)
    public void setMeasureParamsInfo(MeasureParamsSetInfo measureParamsSetInfo) {
        BLEManager.getInstance().setMeasureParamsInfo(measureParamsSetInfo);
    }

    @UniJSMethod(uiThread = true)
    public void getMeasureParamsInfo(MeasureParamsGetInfo measureParamsGetInfo) {
        // Even this getter takes a bean, which describes what to read.
        BLEManager.getInstance().getMeasureParamsInfo(measureParamsGetInfo);
    }

    @UniJSMethod(uiThread = true)
    public void setMultiLedSetting(List<MultiLedSetting> multiLedSetting) {
        // Sends the list of LED settings in one call.
        BLEManager.getInstance().setMultiLedSetting(multiLedSetting);
    }

    @UniJSMethod(uiThread = true)
    public void setQiblaLocation(QiblaLocation qiblaLocation) {
        BLEManager.getInstance().setQiblaLocation(qiblaLocation);
    }

    @UniJSMethod(uiThread = true)
    public void setBloodSugarCustomSetting(List<BloodSugarCustomSetting> list) {
        // Sends the list of blood-sugar settings in one call.
        BLEManager.getInstance().setBloodSugarCustomSetting(list);
    }

    @UniJSMethod(uiThread = true)
    public void setMessageDialogFunctionType(int type) {
        // Forwards the int unchanged; getMessageDialogFunctionType below reads it.
        BLEManager.getInstance().setMessageDialogFunctionType(type);
    }

    @UniJSMethod(uiThread = true)
    public void getMessageDialogFunctionType() {
        BLEManager.getInstance().getMessageDialogFunctionType();
    }

    @UniJSMethod(uiThread = true)
    public void setBusinessCards(List<BusinessCardInfo> businessCards) {
        // Sends the whole business-card list; getBusinessCards below reads it.
        BLEManager.getInstance().setBusinessCards(businessCards);
    }

    @UniJSMethod(uiThread = true)
    public void getBusinessCards() {
        BLEManager.getInstance().getBusinessCards();
    }

    @UniJSMethod(uiThread = true)
    public void setLaserTreatment(LaserTreatmentSetting laserTreatmentSetting) {
        BLEManager.getInstance().setLaserTreatment(laserTreatmentSetting);
    }

    @UniJSMethod(uiThread = true)
    public void setQuickReplyData(QuickReplyData quickReplyData) {
        // Sends the quick-reply data in one bean. The SMS and phone variants are read back by two
        // separate getters.
        BLEManager.getInstance().setQuickReplyData(quickReplyData);
    }

    @UniJSMethod(uiThread = true)
    public void getQuickReplySmsData() {
        BLEManager.getInstance().getQuickReplySmsData();
    }

    @UniJSMethod(uiThread = true)
    public void getQuickReplyPhoneData() {
        BLEManager.getInstance().getQuickReplyPhoneData();
    }

    @UniJSMethod(uiThread = true)
    public void getWorldClock() {
        BLEManager.getInstance().getWorldClock();
    }

    @UniJSMethod(uiThread = true)
    public void setWorldClock(WorldClock worldClock) {
        // Sends a WorldClock bean; getWorldClock above reads it.
        BLEManager.getInstance().setWorldClock(worldClock);
    }

    @UniJSMethod(uiThread = true)
    public void setQuickSmsReplyData(QuickSmsReply quickSmsReply) {
        BLEManager.getInstance().setQuickSmsReplyData(quickSmsReply);
    }

    @UniJSMethod(uiThread = true)
    public void getSosContact() {
        // Reads the SOS contact written by setSosContact.
        BLEManager.getInstance().getSosContact();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 系统设置
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void shutDown() {
        // Sends shutdown with no confirmation in this module; factory and reStartDevice below do
        // the same.
        BLEManager.getInstance().shutDown();
    }

    @UniJSMethod(uiThread = true)
    public void factory() {
        BLEManager.getInstance().factory();
    }

    @UniJSMethod(uiThread = true)
    public void setMotorVibration(int second) {
        // Forwards the int duration unchanged.
        BLEManager.getInstance().setMotorVibration(second);
    }

    @UniJSMethod(uiThread = true)
    public void reStartDevice() {
        BLEManager.getInstance().reStartDevice();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 OTA
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void startUpgradeCustom(byte[] values, OtaUpdateCallBack callBack) {
        // The OtaUpdateCallBack goes straight to BLEManager, so upgrade progress reaches that
        // object and not the callbacks stored in this module.
        BLEManager.getInstance().startUpgradeCustom(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeYun(byte[] values, OtaUpdateCallBack callBack) {
        BLEManager.getInstance().startUpgradeYun(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeFont(byte[] values, OtaUpdateCallBack callBack) {
        BLEManager.getInstance().startUpgradeFont(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeImage(byte[] values, OtaUpdateCallBack callBack) {
        // Each byte-array upgrade passes the array and callback straight to BLEManager without
        // copying or checking.
        BLEManager.getInstance().startUpgradeImage(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeFirmware(byte[] values, OtaUpdateCallBack callBack) {
        BLEManager.getInstance().startUpgradeFirmware(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradePrayClock(HijriInfo values, OtaUpdateCallBack callBack) {
        // Takes a HijriInfo bean rather than raw bytes, unlike the byte-array upgrades around it.
        BLEManager.getInstance().startUpgradePrayClock(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeMusicInfo(byte[] values, OtaUpdateCallBack callBack) {
        BLEManager.getInstance().startUpgradeMusicInfo(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeAssistSport(AssistSupportSportInfo values, OtaUpdateCallBack callBack) {
        // Takes an AssistSupportSportInfo bean plus its own callback.
        BLEManager.getInstance().startUpgradeAssistSport(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgradeAssistLocation(AssistSupportLocationInfo values, OtaUpdateCallBack callBack) {
        BLEManager.getInstance().startUpgradeAssistLocation(values, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void startOtaUpgrade(OtaBean bean, OtaUpdateCallBack callBack) {
        // Pairs an OtaBean with its own callback, whereas startUpgrade(OtaBean) below takes no
        // callback.
        BLEManager.getInstance().startOtaUpgrade(bean, callBack);
    }

    @UniJSMethod(uiThread = true)
    public void resumeOtaUpgrade() {
        // Takes no arguments and acts on whatever upgrade BLEManager is running.
        BLEManager.getInstance().resumeOtaUpgrade();
    }

    @UniJSMethod(uiThread = true)
    public void stopOtaUpgrade() {
        BLEManager.getInstance().stopOtaUpgrade();
    }

    @UniJSMethod(uiThread = true)
    public void subcontractingInfoExchange() {
        // Takes no arguments.
        BLEManager.getInstance().subcontractingInfoExchange();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置 / 获取 OTA
    ///////////////////////////////////////////////////////////////////////////

    @UniJSMethod(uiThread = true)
    public void startUpgrade(OtaBean bean) {
        // No callback argument here, unlike startOtaUpgrade above.
        BLEManager.getInstance().startUpgrade(bean);
    }

    @UniJSMethod(uiThread = true)
    public void startUpgrade(int type, int packSize) {
        // Overload that forwards type and packSize unchanged.
        BLEManager.getInstance().startUpgrade(type, packSize);
    }

    @UniJSMethod(uiThread = true)
    public void stopUpgrade() {
        BLEManager.getInstance().stopUpgrade();
    }

    @UniJSMethod(uiThread = true)
    public void upgradeData(byte[] values) {
        // Each call hands one chunk of bytes to BLEManager; splitting the data into chunks is up
        // to the caller.
        BLEManager.getInstance().upgradeData(values);
    }

    @UniJSMethod(uiThread = true)
    public void groupCheck() {
        // groupCheck, upgradeNotification, upgradeStatus and upgradeCheck take no arguments and
        // return nothing.
        BLEManager.getInstance().groupCheck();
    }

    @UniJSMethod(uiThread = true)
    public void upgradeNotification() {
        BLEManager.getInstance().upgradeNotification();
    }

    @UniJSMethod(uiThread = true)
    public void upgradeStatus() {
        BLEManager.getInstance().upgradeStatus();
    }

    @UniJSMethod(uiThread = true)
    public void upgradeCheck() {
        BLEManager.getInstance().upgradeCheck();
    }

    @UniJSMethod(uiThread = true)
    public void customCmd(byte[] values) {
        // Forwards raw bytes unchanged; this module adds no framing and no checks.
        BLEManager.getInstance().customCmd(values);
    }

    /**
     * Max package count per message, as BLEManager reports it.
     */
    @UniJSMethod(uiThread = true)
    public int getMaxPackageCount() {
        // Returns a value synchronously, like isConnected and isDebug.
        return BLEManager.getInstance().getMaxPackageCount();
    }
}
