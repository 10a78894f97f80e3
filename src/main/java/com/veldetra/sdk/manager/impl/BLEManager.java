/*
 * Implements the device API as a singleton facade. Nearly every public method logs a debug line,
 * turns its arguments into a command through a protocol wrapper or command class, and hands that
 * command to the shared DeviceManager to be written. Nothing is returned, so replies are picked up
 * outside this class. initConfig must run first: it stores the context that destroyConfig needs,
 * registers the connection receiver and installs the global listener that retries failed OTA
 * commands. Several methods choose between the multi-package protocol and older per-item commands
 * by parsing the stored function list on each check, and one OtaUpdate object runs upgrades and
 * mutes call and message notifications while it is upgrading.
 */
package com.veldetra.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.veldetra.sdk.bean.AssistSupportLocationInfo;
import com.veldetra.sdk.bean.AssistSupportSportInfo;
import com.veldetra.sdk.bean.BatteryShowColor;
import com.veldetra.sdk.bean.BloodSugarCustomSetting;
import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.bean.ConnectionPriorityCmd;
import com.veldetra.sdk.bean.Contact;
import com.veldetra.sdk.bean.CustomDail;
import com.veldetra.sdk.bean.DeviceMode;
import com.veldetra.sdk.bean.DeviceTime;
import com.veldetra.sdk.bean.DndModeReminder;
import com.veldetra.sdk.bean.DrinkReminder;
import com.veldetra.sdk.bean.ExerciseData;
import com.veldetra.sdk.bean.ExerciseMode;
import com.veldetra.sdk.bean.FunctionList;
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
import com.veldetra.sdk.bean.constans.HealthEnum;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.LedFunction;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.bean.constans.MetricEnum;
import com.veldetra.sdk.bean.constans.MultiParamEnum;
import com.veldetra.sdk.bean.constans.MultiQueryEnum;
import com.veldetra.sdk.bean.constans.PhoneStateEnum;
import com.veldetra.sdk.bean.constans.PhoneTypeEnum;
import com.veldetra.sdk.bean.constans.PlayStateEnum;
import com.veldetra.sdk.bean.constans.ShowStyleEnum;
import com.veldetra.sdk.bean.constans.TimeSyEnum;
import com.veldetra.sdk.bean.constans.WearStyleEnum;
import com.veldetra.sdk.bean.constans.WeatherEnum;
import com.veldetra.sdk.bluetooth.DeviceManager;
import com.veldetra.sdk.bluetooth.connect.DeviceConnectReceiver;
import com.veldetra.sdk.config.ConfigListener;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.manager.imp.IBLEManager;
import com.veldetra.sdk.ota.OtaUpdate;
import com.veldetra.sdk.ota.OtaUpdateCallBack;
import com.veldetra.sdk.protocol.data.ContactCmd;
import com.veldetra.sdk.protocol.data.CustomCmd;
import com.veldetra.sdk.protocol.data.MessageCmd;
import com.veldetra.sdk.protocol.data.OtaCmd;
import com.veldetra.sdk.protocol.data.PhoneCmd;
import com.veldetra.sdk.protocol.wrapper.DeviceInfoCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.DeviceReminderCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.DeviceSetCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.MultiPackageAppDataResponseCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.MultiPackageDeviceControllerCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.MultiPackageQueryCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.MultiPackageSetCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.OtaCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.SyncCmdWrapper;
import com.veldetra.sdk.protocol.wrapper.SystemControlWrapper;
import com.veldetra.sdk.util.ByteUtil;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.OtaUtil;
import com.veldetra.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BLEManager implements IBLEManager {

    //region Begin 单例实现模块
    private static final class SingletonHolder {
        /**
         * The holder class is loaded only on the first getInstance call, so the JVM creates
         * exactly one BLEManager lazily, under its class-initialization lock and without explicit
         * synchronization.
         */
        private static final BLEManager INSTANCE = new BLEManager();
    }

    /**
     * Because the constructor is private, every internal call through BLEManager.getInstance(), as
     * in the single-key query getters further down, reaches this same object.
     */
    public static BLEManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //endregion End 单例实现模块

    /**
     * - 是否需要打印调试日志
     */
    private boolean isDebug = false;

    /**
     * - 需要上下文的对象
     */
    private Context mContext;

    /**
     * - OTA升级对象
     */
    private OtaUpdate mOtaUpdate;

    /**
     * - 设备连接广播接收器
     */
    private DeviceConnectReceiver mDeviceConnectReceiver;


    //region Begin 引入
    private BLEManager() {
        // Created once and kept for the life of the singleton; its isUpgrading state is also what
        // callPhone and both sendSmartMsg overloads check before writing anything.
        mOtaUpdate = new OtaUpdate();
        // The receiver exists from construction but does nothing until initConfig registers it
        // with a context.
        mDeviceConnectReceiver = new DeviceConnectReceiver();
    }
    //endregion End 引入


    //region Begin 初始化模块
    @Override
    public void enableDebug(boolean b) {
        // Only flips the flag read by outLog and outLogArray; callers still build their log
        // arguments, including toString() concatenations, whether or not debugging is on.
        isDebug = b;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void initConfig(Context context) {
        // Saved so destroyConfig can unregister the receiver with the same context; calling
        // destroyConfig before this leaves mContext null.
        mContext = context;
        // Local storage is initialised here; autoConnectDevice and the capability checks at the
        // end of the class read the last device address and the function list from it.
        SDKLocalData.getInstance().init(context);
        mDeviceConnectReceiver.registerReceiver(context);
        outLog("初始化...");
        // Assigns the single static failure listener, so calling initConfig again replaces the
        // earlier lambda instead of adding a second one.
        ConfigListener.mConfigCmdFailListener = (cmd) -> {
            // A failure reported while disconnected is dropped here without logging or any retry.
            if (!isConnected())
                return;
            LogUtil.e("发送OTA指令失败,重试！" + cmd.toString());
            // Only OtaCmd instances are written again; any other failed command is logged on the
            // line above and then abandoned.
            if (cmd instanceof OtaCmd) {
                try {
                    // The one-second pause blocks whichever thread invoked the listener, before
                    // the same command object is rewritten.
                    Thread.sleep(1000);
                } catch (InterruptedException error) {
                    // An interrupt only prints the trace; the write below still happens and the
                    // thread's interrupt status stays cleared, since catching InterruptedException
                    // clears it.
                    error.printStackTrace();
                }
                DeviceManager.getInstance().write(cmd);
            }
        };
    }

    @Override
    public void destroyConfig() {
        outLog("销毁配置信息");
        // Unregisters with the context saved by initConfig; the failure listener installed there
        // stays in place.
        mDeviceConnectReceiver.unregisterReceiver(mContext);
    }
    //endregion End 初始化模块


    //region Begin 手环设备模块
    //region Begin 连接
    @Override
    public void startScanDevice() {
        outLog("开始扫描设备..");
        // Scanning is started inside DeviceManager by name; found devices are not returned from
        // this method.
        DeviceManager.getInstance().startScanDevicesByName();
    }

    @Override
    public void stopScanDevice() {
        outLog("停止扫描设备");
        DeviceManager.getInstance().stopScanDevices();
    }

    @Override
    public void connectDevice(String mac) {
        outLog("开始连接设备:" + mac);
        // Connects straight to the given address without a scan; the MAC is passed on as given,
        // with no format check here.
        DeviceManager.getInstance().straightConnect(mac);
    }

    @Override
    public void autoConnectDevice() {
        // 取上次连接的设备地址
        String mac = SDKLocalData.getInstance().getLastConnectedDeviceInfo();
        outLog("开始默认连接设备:" + mac);
        // A null or empty stored address makes this method do nothing beyond the log line above.
        if (!TextUtils.isEmpty(mac)) {
            connectDevice(mac);
        }
    }

    @Override
    public void disconnectDevice() {
        outLog("开始断开设备");
        DeviceManager.getInstance().disConnect();
    }

    @Override
    public boolean isConnected() {
        // Reports DeviceManager's connection state; the OTA retry listener in initConfig consults
        // the same value.
        return DeviceManager.getInstance().isConnected();
    }

    @Override
    public void setBind(String address) {
        // Only records the address in DeviceManager; no command is written to the device, unlike
        // bindDevice.
        DeviceManager.getInstance().setBindMacAddress(address);
    }

    @Override
    public void unBind() {
        // Delegates to setBind with an empty address; nothing is sent to the device, whereas
        // unBindDevice writes an unbind command.
        setBind("");
    }

    @Override
    public void requestConnectionPriority(int connectionPriority) {
        // The priority value is wrapped as given in a ConnectionPriorityCmd and queued through the
        // same write path as every other command.
        DeviceManager.getInstance().write(new ConnectionPriorityCmd(connectionPriority));
    }
    //endregion End 连接

    //region Begin 系统相关模块
    //region Begin 获取信息
    @Override
    public void getDeviceName() {
        outLog("获取设备名称");
        // Like every getter in this class, this only writes a query; the method returns nothing,
        // so the device's answer has to be handled outside this class.
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getDeviceName());
    }

    @Override
    public void getFirmwareVersion() {
        outLog("获取固件版本信息");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getFirmwareVersion());
    }

    @Override
    public void getSerialNumber() {
        outLog("获取序列号");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getSerialNumber());
    }

    @Override
    public void getMacAddress() {
        outLog("获取MAC地址");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getMacAddress());
    }

    @Override
    public void getBatteryLevel() {
        outLog("获取电量");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getBatteryLevel());
    }
    //endregion End 获取信息


    //region Begin 时间&计步
    @Override
    public void setDeviceTime(DeviceTime item) {
        // item.toString() runs even with debug off, so a null DeviceTime throws here before any
        // command is built.
        outLog("设置设备时间:" + item.toString());
        // Year, month, day, hour, minute and second are passed as six separate values in that
        // order.
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.setDeviceTime(item.getYear(), item.getMonth(),
                item.getDay(), item.getHour(), item.getMinute(), item.getSecond()));
    }

    //endregion End 时间&计步

    @Override
    @Deprecated
    public void getAllSet() {
        outLog("获取所有设置");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getAllSet());
    }

    @Override
    @Deprecated
    public void setAllSet() {
        outLog("设置所有设置");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.setAllSet());
    }

    @Override
    public void getAllInfo() {
        outLog("获取产品、固件版本信息");
        DeviceManager.getInstance().write(DeviceInfoCmdWrapper.getAllInfo());
    }

    @Override
    public void getPersonInfo() {
        outLog("获取用户个人信息");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getPersonInfo());
    }

    @Override
    public void setPersonInfo(PersonInfo item) {
        outLog("设置用户个人信息:", item);
        // Height and weight are multiplied by ten before encoding, so a height of 170 and a weight
        // of 65 go out as 1700 and 650; age and sex pass through unchanged.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setPersonInfo(item.getAge(),
                item.getSex(), item.getHeight()*10, item.getWeight()*10));
    }

    @Override
    public void getTimeSy() {
        outLog("获取24小时制式");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getTimeSy());
    }

    @Override
    public void setTimeSy(TimeSyEnum item) {
        outLog("设置24小时制式:", item);
        // The enum's getValue() result, not its ordinal, is what the wrapper encodes; the other
        // enum setters follow the same pattern.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setTimeSy(item.getValue()));
    }

    @Override
    public void getMetricSystem() {
        outLog("获取公英制");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getMetricSystem());
    }

    @Override
    public void setMetricSystem(MetricEnum item) {
        outLog("设置公英制:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setMetricSystem(item.getValue()));
    }

    @Override
    public void setWeather(List<Weather> item) {
        // With the multi-package protocol the whole list goes out as one command; otherwise each
        // Weather becomes its own command, written in list order. An empty list still yields one
        // multi-package command but nothing on the older path.
        if (isSupportNewMultiPackageProtocol()) {
            DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setWeather(item));
        } else {
            for (Weather weather : item) {
                outLog("设置天气信息:", weather);
                DeviceManager.getInstance().write(DeviceSetCmdWrapper.setWeather(weather.getFuture(),
                        weather.getCode(), weather.getTemperature(), weather.getQuality(),
                        weather.getLow(), weather.getMax(), weather.getTmrLow(),
                        weather.getTmrMax()));
            }
        }
    }

    @Override
    public void setWeatherWithUpdateTime(List<Weather> item) {
        // Same split as setWeather, but on the older path each entry also carries its update year,
        // month, day, hour, minute and second ahead of the forecast fields.
        if (isSupportNewMultiPackageProtocol()) {
            DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setWeatherWithUpdateTime(item));
        } else {
            for (Weather weather : item) {
                outLog("设置天气信息:", weather);
                DeviceManager.getInstance().write(DeviceSetCmdWrapper.setWeatherWithUpdateTime(
                        weather.getYear(), weather.getMonth(), weather.getDay(), weather.getHour()
                        , weather.getMinute(), weather.getSecond(), weather.getFuture(),
                        weather.getCode(), weather.getTemperature(), weather.getQuality(),
                        weather.getLow(), weather.getMax(), weather.getTmrLow(),
                        weather.getTmrMax()));
            }
        }

    }

    @Override
    public void enterTakePhoto() {
        outLog("进入拍照模式");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.enterTakePhoto());
    }

    @Override
    public void findDevice() {
        outLog("寻找手环");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.findDevice());
    }

    @Override
    public void getQuickView() {
        outLog("获取抬腕亮屏");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getQuickView());
    }

    @Override
    public void setQuickView(boolean isOpen) {
        outLog("设置抬腕亮屏", isOpen);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setQuickView(isOpen));
    }

    @Override
    public void getScreenBrightness() {
        outLog("获取屏幕亮度");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getScreenBrightness());
    }

    @Override
    public void setScreenBrightness(int level) {
        outLog("设置屏幕亮度:", level);
        // The level is sent together with a fixed 0 as the wrapper's second argument.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setScreenBrightness(level, 0));
    }

    @Override
    public void getLocalDail() {
        outLog("获取本地表盘");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getLocalDail());
    }

    @Override
    public void setLocalDail(LocalDail item) {
        outLog("设置本地表盘:", item);
        // Only the dial's serial is encoded; the rest of LocalDail appears only in the log line.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setLocalDail(item.getSerial()));
    }

    @Override
    public void getSmartClock(int id) {
        outLog("获取闹钟:", id);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getSmartClock(id));
    }

    @Override
    public void setSmartClock(SmartClock item) {
        outLog("设置闹钟:", item);
        // Eight flags make the repeat mask: index 0 carries the alarm's on state, and the repeat
        // days fill the array from index 7 downward.
        boolean[] flag = new boolean[8];
        if (item.isOpen()) flag[0] = true;
        boolean[] repeats = item.getRepeats();
        int length = flag.length - 1;
        for (int i = 0; i < repeats.length; i++) {
            // repeats[i] lands at index 7 - i, so repeats[0] sets flag[7] and repeats[6] sets
            // flag[1]. Seven entries fill the mask without touching index 0, an eighth would
            // overwrite the on flag, and more than eight throw ArrayIndexOutOfBoundsException.
            flag[length - i] = repeats[i];
        }
        // ByteUtil.booleansToInt turns the flag array into the repeat value, which is passed to
        // the wrapper with the alarm's id, hour and minute.
        int repeat = ByteUtil.booleansToInt(flag);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setSmartClock(item.getId(), repeat,
                item.getHour(), item.getMinute()));
    }

    @Override
    public void setSmartClocks(List<SmartClock> smartClocks) {
        // There is no per-item fallback: on a device without the multi-package protocol this
        // writes nothing and gives no feedback.
        if (isSupportNewMultiPackageProtocol())
            DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setSmartClock(smartClocks));
    }

    @Override
    public void getDeviceLanguage() {
        outLog("获取设备语言");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getDeviceLanguage());
    }

    @Override
    public void setDeviceLanguage(LanguageEnum item) {
        outLog("设置设备语言");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setDeviceLanguage(item.getValue()));
    }

    @Override
    public void getTarget() {
        outLog("获取目标步数");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getTarget());
    }

    @Override
    public void setTarget(int target) {
        outLog("设置目标步数:", target);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setTarget(target));
    }

    @Override
    public void getShowStyle() {
        outLog("获取显示方式");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getShowStyle());
    }

    @Override
    public void setShowStyle(ShowStyleEnum item) {
        outLog("设置显示方式:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setShowStyle(item.getValue()));
    }

    @Override
    public void getWearStyle() {
        outLog("获取佩戴方式");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getWearStyle());
    }

    @Override
    public void setWearStyle(WearStyleEnum item) {
        outLog("设置佩戴方式:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setWearStyle(item.getValue()));
    }

    @Override
    public void getExerciseMode() {
        outLog("获取锻炼模式");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getExerciseMode());
    }

    @Override
    public void setExerciseMode(ExerciseMode item) {
        outLog("设置锻炼模式:", item);
        // Type and state are enums reduced to their values, while the time is passed unchanged.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setExerciseMode(item.getType().getValue(),
                item.getState().getValue(), item.getTime()));
    }

    @Override
    public void getDeviceSportStatus() {
        outLog("获取设备运动状态");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getDeviceSportStatus());
    }

    @Override
    public void setSingleMeasure(SingleMeasure item) {
        outLog("设置单次测量:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setSingleMeasure(item.getType().getValue(),
                item.isOpen()));
    }

    @Override
    public void setDeviceMode(DeviceMode item) {
        outLog("设置设备模式:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setDeviceMode(item.getType(), item.isOpen()));
    }

    @Override
    public void getTimeZone() {
        outLog("获取时区");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getTimeZone());
    }

    @Override
    public void setTimeZone(TimeZone item) {
        outLog("设置时区:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setTimeZone(item.getType()));
    }

    @Override
    public void setPhoneType() {
        outLog("设置手机类型");
        // The phone type is always reported as Android; the caller supplies nothing.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setPhoneType(PhoneTypeEnum.PHONE_ANDROID.getValue()));
    }

    @Override
    public void setPlayState(PlayStateEnum item) {
        outLog("设置播放状态:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setPlayState(item.getValue()));
    }

    @Override
    public void getWeatherUnit() {
        outLog("获取天气单位");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getWeatherUnit());
    }

    @Override
    public void setWeatherUnit(WeatherEnum item) {
        outLog("设置天气单位:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setWeatherUnit(item.getValue()));
    }

    @Override
    public void setReportFlag(boolean isOpen) {
        outLog("设置实时上报标志:", isOpen);
        // The boolean is converted to 1 or 0 for the wrapper.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setReportFlag(isOpen ? 1 : 0));
    }

    @Override
    public void getCustomDail() {
        outLog("获取自定义表盘信息");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getCustomDail());
    }

    @Override
    public void setCustomDail(CustomDail item) {
        outLog("设置自定义表盘信息:", item);
        // The font colour passes as-is, while position and the two time fields are enums reduced
        // to their values.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setCustomDail(item.getFontColor(),
                item.getPosition().getValue(), item.getTimeTop().getValue(),
                item.getTimeBottom().getValue()));
    }

    @Override
    public void getCustomDailSize() {
        outLog("获取表盘尺寸");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getCustomDailSize());
    }

    @Override
    public void setPhoneState(PhoneState item) {
        outLog("设置电话状态:", item);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setPhoneState(item.getState().getValue()));
    }

    @Override
    public void getScreenTime() {
        outLog("获取亮屏时间");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getScreenTime());
    }

    @Override
    public void setScreenTime(int value) {
        outLog("设置亮屏时间:", value);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setScreenTime(value));
    }

    @Override
    public void get24HourHrMonitor() {
        outLog("获取24小时心率监测");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.get24HourHrMonitor());
    }

    @Override
    public void set24HourHrMonitor(boolean isOpen) {
        outLog("设置24小时心率监测:", isOpen);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.set24HourHrMonitor(isOpen));
    }

    @Override
    public void setCameraMode(boolean isStart) {
        outLog("设置设备进入或退出拍照模式:", isStart);
        // The wrapper takes isExit (1 exits, 0 enters), so entering is sent as !isStart.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setCameraMode(!isStart));
    }

    @Override
    public void setUUID(String uuid) {
        outLog("设置UUID:", uuid);
        // UUID.fromString throws IllegalArgumentException on a malformed string, so a bad value
        // fails after the log line but before any command is built.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.setUUID(UUID.fromString(uuid)));
    }

    @Override
    public void getBTStatus() {
        outLog("查询BT状态:");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.getBTStatus());
    }

    @Override
    public void syncSportDataToDevice(int type, int time, int kilocalorie, int distance) {
        // outLogArray takes alternating labels and values, so all four numbers appear in one debug
        // line.
        outLogArray("app同步数据到设备:", " 运动类型:", type, " 运动时长:", time
                , " 卡路里:", kilocalorie, " 距离:", distance);
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.syncSportDataToDevice(type, time,
                kilocalorie, distance));
    }

    @Override
    public void clearAllData() {
        outLog("清除所有数据");
        // The clear command is written as soon as this is called; there is no confirmation step in
        // this class.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.clearAllData());
    }

    @Override
    public void bindDevice() {
        outLog("绑定设备");
        // Unlike setBind, this writes a bind command to the device and does not change the bind
        // address held by DeviceManager.
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.bindDevice());
    }

    @Override
    public void unBindDevice() {
        outLog("解除绑定设备");
        DeviceManager.getInstance().write(DeviceSetCmdWrapper.unbindDevice());
    }

    @Override
    public void getLedSetting(LedFunction type) {
        outLog("获取Led设置参数");
        // The LedFunction selector is passed unchanged to the wrapper; the battery-colour and
        // vibration getters below work the same way.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getLedSetting(type));
    }

    @Override
    public void setLedSetting(LedSetting param) {
        outLog("设置led参数", param);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setLedSetting(param));
    }

    @Override
    public void getBatteryShowColor(LedFunction type) {
        outLog("获取电量显示颜色");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getBatteryShowColor(type));
    }

    @Override
    public void setBatteryShowColor(BatteryShowColor param) {
        outLog("设置电量显示颜色", param);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setBatteryShowColor(param));
    }

    @Override
    public void getVibrateModeParams(LedFunction param) {
        outLog("获取震动参数");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getVibrateParams(param));
    }

    @Override
    public void setVibrateModeParams(VibrateParams params) {
        outLog("设置震动参数", params);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setVibrateParams(params));
    }

    @Override
    public void getLedCustomSetting() {
        outLog("获取LED自定义设置");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getLedCustomSetting());
    }

    @Override
    public void setLedCustomSetting(LedCustomSetting params) {
        outLog("设置震动参数", params);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setLedCustomSetting(params));
    }

    @Override
    public void getVibrateModeCustomParams() {
        outLog("设置震动参数");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getVibrateModeCustomParams());
    }

    @Override
    public void setVibrateModeCustomParams(VibrateCustomSetting params) {
        outLog("设置震动参数", params);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setVibrateModeCustomParams(params));
    }

    @Override
    public void setMessageAllOn() {
        outLog("设置全部消息打开");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setMessageReminderOn());
    }

    @Override
    public void setPhoneMessageRemindOn(boolean isOn) {
        outLog("设置电话打开");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setPhoneMessageReminderOn(isOn));
    }

    @Override
    public void getSedentaryReminder() {
        outLog("获取久坐提醒");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getSedentaryReminder());
    }

    @Override
    public void setSedentaryReminder(SedentaryReminder item) {
        outLog("设置久坐提醒:", item);
        // Eleven values go out in one command: the on flag, start and end hour and minute, getTime
        // and getNum, then the Dnd start and end hour and minute.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setSedentaryReminder(item.isOpen(),
                item.getStartHour(), item.getStartMinute(), item.getEndHour(), item.getEndMinute(),
                item.getTime(), item.getNum(), item.getStartDndHour(), item.getStartDndMinute(),
                item.getEndDndHour(), item.getEndDndMinute()));
    }

    @Override
    public void getAntiLostReminder() {
        outLog("获取防丢提醒");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getAntiLostReminder());
    }

    @Override
    public void setAntiLostReminder(boolean isOpen) {
        outLog("设置防丢提醒:", isOpen);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setAntiLostReminder(isOpen));
    }

    @Override
    public void getDndMode() {
        outLog("获取勿扰");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getDndMode());
    }

    @Override
    public void setDndMode(DndModeReminder item) {
        outLog("设置勿扰");
        // Only the on flag and the start and end hour and minute are sent; the window is passed
        // exactly as given.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setDndMode(item.isOpen(),
                item.getStartHour(), item.getStartMinute(), item.getEndHour(),
                item.getEndMinute()));
    }

    @Override
    public void getHeartRateReminder() {
        outLog("获取心率预警");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getHeartRateReminder());
    }

    @Override
    public void setHeartRateReminder(HeartRateReminder item) {
        outLog("设置心率预警", item);
        // The wrapper receives the upper limit before the lower one.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setHeartRateReminder(
                item.isOpen(), item.getMax(), item.getMin()));
    }

    @Override
    public void getMenstrualCycle() {
        outLog("获取生理周期");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getMenstrualCycle());
    }

    @Override
    public void setMenstrualCycle(MenstrualCycleReminder cycle) {
        outLog("设置生理周期:" + cycle);
        // Seven values are sent in this order: reminder mode, cycle day, menstruation day, last
        // month, last day, then reminder hour and minute.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setMenstrualCycle(cycle.getReminderMode(),
                cycle.getCycleDay(), cycle.getMenstruationDay(), cycle.getLastMonth(),
                cycle.getLastDay(), cycle.getHour(), cycle.getMinute()));
    }

    @Override
    public void getHandWashingReminder() {
        outLog("获取生理周期");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getHandWashingReminder());
    }

    @Override
    public void setHandWashingReminder(HandWashingReminder item) {
        outLog("设置洗手提醒");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setHandWashingReminder(item.getStatus(),
                item.isOpen(), item.getHour(), item.getMinute(), item.getTarget(), item.getCycle()));
    }

    @Override
    public void getDrinkReminder() {
        outLog("获取洗手提醒");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getDrinkReminder());
    }

    @Override
    public void setDrinkReminder(DrinkReminder item) {
        outLog("设置洗手提醒:", item);
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setDrinkReminder(item.isOpen(),
                item.getStartHour(), item.getStartMinute(), item.getEndHour(), item.getEndMinute(),
                item.getCycle()));
    }

    @Override
    public void setPhysiological(Physiological item) {
        outLog("设置生理周期:", item);
        // Unlike setMenstrualCycle, this carries an enable flag, the last year and a
        // start-of-menstruation day as well, nine values in all.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setPhysiological(item.isEnable(),
                item.getCycleDays(), item.getMenstruationDay(), item.getLastYear(),
                item.getLastMonth(), item.getLastDay(), item.getStartMenstruationDay(),
                item.getRemindHour(), item.getRemindMinute()));
    }

    @Override
    public void getPhysiological() {
        outLog("获取生理周期:");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getPhysiological());
    }

    @Override
    public void callPhone(String number) {
        // While an OTA transfer is running the call notification is dropped before logging, and it
        // is not kept to be sent later.
        if (mOtaUpdate.isUpgrading()) {
            return;
        }

        outLog("接电话:", number);
        // The number is wrapped directly in a PhoneCmd instead of going through a wrapper class.
        DeviceManager.getInstance().write(new PhoneCmd(number));
    }

    @Override
    public void callOffPhone() {
        outLog("挂电话:");
        // Hanging up is sent as a phone-state update with FINISHED, reusing setPhoneState and its
        // log line.
        PhoneState state = new PhoneState();
        state.setState(PhoneStateEnum.FINISHED);
        setPhoneState(state);
    }

    @Override
    public void sendSmartMsg(String msg) {
        // Same OTA check as callPhone: the message is discarded, not deferred.
        if (mOtaUpdate.isUpgrading()) {
            return;
        }

        outLog("消息提醒:", msg);
        DeviceManager.getInstance().write(new MessageCmd(msg));
    }

    @Override
    public void sendSmartMsg(String msg, MessageEnum type) {
        if (mOtaUpdate.isUpgrading()) {
            return;
        }

        // When the device lacks extended message types, any type whose value is above
        // TYPE_MESSAGE's value is replaced by TYPE_MESSAGE; types at or below it pass unchanged.
        if (!isSupportNewMessageType() && type.getValue() > MessageEnum.TYPE_MESSAGE.getValue()) {
            type = MessageEnum.TYPE_MESSAGE;
        }
        outLogArray("消息提醒:", msg, "类型:", type.getRemark());
        DeviceManager.getInstance().write(new MessageCmd(msg, type));
    }

    @Override
    public void setContacts(List<Contact> contacts) {
        // contacts.size() runs even when debug is off, so a null list throws here, while an empty
        // list still sends a ContactCmd.
        outLog("开始设置通讯录:", contacts.size());
        DeviceManager.getInstance().write(new ContactCmd(contacts));
    }

    @Override
    public void setLowBatteryRemind(LowBatteryRemind item) {
        outLog("开始设置低电量提醒:", item);
        // The on flag, battery threshold, count and cycle are passed to the wrapper in that order.
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.setLowBatterRemind(item.isOpen(),
                item.getBattery(), item.getCount(), item.getCycle()));
    }

    @Override
    public void getLowBatteryRemind() {
        outLog("读取低电量提醒:");
        DeviceManager.getInstance().write(DeviceReminderCmdWrapper.getLowBatterRemind());
    }

    @Override
    public void syncStep(int day) {
        outLog("同步步数:", day);
        // Builds a HealthData with the step type and the given day, then delegates, so the sleep
        // and heart-rate variants share the same encoding in syncHealthData.
        HealthData data = new HealthData();
        data.setType(HealthEnum.TYPE_STEP);
        data.setDay(day);
        syncHealthData(data);
    }

    @Override
    public void syncSleep(int day) {
        outLog("同步睡眠:", day);
        HealthData data = new HealthData();
        data.setType(HealthEnum.TYPE_SLEEP);
        data.setDay(day);
        syncHealthData(data);
    }

    @Override
    public void syncHR(int day) {
        outLog("同步心率:", day);
        HealthData data = new HealthData();
        data.setType(HealthEnum.TYPE_HR);
        data.setDay(day);
        syncHealthData(data);
    }

    @Override
    public void syncHealthData(HealthData item) {
        outLog("同步健康数据:", item);
        // Only the type's value and the day are encoded into the sync command.
        DeviceManager.getInstance().write(SyncCmdWrapper.syncHealthData(item.getType().getValue(),
                item.getDay()));
    }

    @Override
    public void syncExerciseData(int count) {
        outLog("同步锻炼数据:", count);
        // count is passed through Utils.formatIntervalValue with bounds 0 and 9 before use, and
        // the exercise type is fixed at 4; another type needs the ExerciseData overload.
        count = Utils.formatIntervalValue(count, 0, 9);
        ExerciseData item = new ExerciseData();
        item.setCount(count);
        item.setType(4);
        syncExerciseData(item);
    }

    @Override
    public void syncExerciseData(ExerciseData item) {
        outLog("同步锻炼数据:", item);
        // This overload sends its type and count unchanged, without the bounds applied by the int
        // overload.
        DeviceManager.getInstance().write(SyncCmdWrapper.syncExerciseData(item.getType(),
                item.getCount()));
    }

    @Override
    public void syncMultiHealthData(MultiHealthData multiHealthData) {
        // This method and the other calls guarded by isSupportNewMultiPackageProtocol write
        // nothing at all when the stored function list lacks the new protocol.
        if (isSupportNewMultiPackageProtocol()) {
            DeviceManager.getInstance().write(MultiPackageQueryCmdWrapper.syncHealthData(multiHealthData));
        }
    }

    @Override
    public void syncParam(MultiParamEnum paramId) {
        if (isSupportNewMultiPackageProtocol()) {
            DeviceManager.getInstance().write(MultiPackageQueryCmdWrapper.syncParam(paramId));
        }
    }

    @Override
    public void syncMultiMeasureData(MultiMeasureData multiMeasure) {
        if (isSupportNewMultiPackageProtocol()) {
            DeviceManager.getInstance().write(MultiPackageQueryCmdWrapper.syncMeasure(multiMeasure));
        }
    }

    @Override
    public void queryMultiQueryParams(List<MultiQueryEnum> multiQuery) {
        // Unlike syncParam above, this is not guarded by the protocol check; the single-key
        // getters further down all reach the device through here.
        DeviceManager.getInstance().write(MultiPackageQueryCmdWrapper.queryParam(multiQuery));
    }

    @Override
    public void controllerDevice(MultiDeviceController controller) {
        if (isSupportNewMultiPackageProtocol()) {
            // The controller wrapper is an object obtained from its own getInstance, unlike the
            // static wrapper calls used elsewhere.
            DeviceManager.getInstance().write(MultiPackageDeviceControllerCmdWrapper
                    .getInstance().deviceController(controller));
        }
    }

    @Override
    public void getDeviceFunctionList() {
        outLog("获取功能列表");
        // The capability checks at the end of this class read the function list stored in
        // SDKLocalData, not a value returned here.
        DeviceManager.getInstance().write(SyncCmdWrapper.getDeviceFunctionList());
    }

    @Override
    public void setSosContact(SosContact contact) {
        // The log line sits inside the check, so an older device gets neither a log line nor a
        // command.
        if (isSupportNewMultiPackageProtocol()) {
            outLog("设置紧急联系人");
            DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setSosContact(contact));
        }
    }

    @Override
    public void setMeasureParamsInfo(MeasureParamsSetInfo measureParamsSetInfo) {
        // measureParamsSetInfo.toString() runs regardless of the debug flag, so a null argument
        // throws before the write.
        outLog("设置周期测量参数:" + measureParamsSetInfo.toString());
        // The multi-package setters from here on write without consulting
        // isSupportNewMultiPackageProtocol.
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setMeasureParamsInfo(measureParamsSetInfo));
    }

    @Override
    public void getMeasureParamsInfo(MeasureParamsGetInfo measureParamsGetInfo) {
        outLog("获取周期测量参数:" + measureParamsGetInfo.toString());
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.getSingleMeasureParams(measureParamsGetInfo));
    }

    @Override
    public void setMultiLedSetting(List<MultiLedSetting> multiLedSetting) {
        outLog("设置led参数:" + multiLedSetting.toString());
        // multiLedSetting.toString() is concatenated unconditionally, so a null list throws before
        // anything is written.
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setLedSetting(multiLedSetting));
    }

    @Override
    public void setQiblaLocation(QiblaLocation qiblaLocation) {
        outLog("设置朝拜方向:" + qiblaLocation.toString());
        // The Qibla location goes through the app-data-response wrapper singleton rather than the
        // set wrapper.
        DeviceManager.getInstance().write(MultiPackageAppDataResponseCmdWrapper.getInstance()
                .setQiblaLocation(qiblaLocation));
    }

    @Override
    public void setBloodSugarCustomSetting(List<BloodSugarCustomSetting> bloodSugarCustomSettings) {
        // This method and the setters that follow, down to setQuickSmsReplyData, write without any
        // log line.
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setBloodSugarCustomSetting(bloodSugarCustomSettings));
    }

    @Override
    public void setMessageDialogFunctionType(int functionType) {
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setMessageDialogFunctionType(functionType));
    }

    @Override
    public void getMessageDialogFunctionType() {
        // Each of these getters builds a one-entry MultiQueryEnum list and routes it through
        // queryMultiQueryParams on the singleton, which is this same instance.
        List<MultiQueryEnum> enums = new ArrayList<>();
        enums.add(MultiQueryEnum.MESSAGE_DIALOG_FUNCTION);
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @Override
    public void setBusinessCards(List<BusinessCardInfo> businessCards) {
        // Sends one multi-package set command built from the whole list; an empty list still
        // produces a write.
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setBusinessCard(businessCards));
    }

    @Override
    public void getBusinessCards() {
        List<MultiQueryEnum> enums = new ArrayList<>();
        enums.add(MultiQueryEnum.BUSINESS_CARD);
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @Override
    public void setLaserTreatment(LaserTreatmentSetting laserTreatmentSetting) {
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setLaserTreatmentSetting(laserTreatmentSetting));
    }

    @Override
    public void setQuickReplyData(QuickReplyData quickReplyData) {
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setQuickReplyData(quickReplyData));
    }

    @Override
    public void getQuickReplySmsData() {
        List<MultiQueryEnum> enums = new ArrayList<>();
        // Same one-entry query pattern; SMS and phone quick replies are requested with separate
        // keys.
        enums.add(MultiQueryEnum.QUICK_REPLY_SMS);
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @Override
    public void getQuickReplyPhoneData() {
        List<MultiQueryEnum> enums = new ArrayList<>();
        enums.add(MultiQueryEnum.QUICK_REPLY_PHONE);
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @Override
    public void getWorldClock() {
        List<MultiQueryEnum> enums = new ArrayList<>();
        enums.add(MultiQueryEnum.WORLD_CLOCK);
        BLEManager.getInstance().queryMultiQueryParams(enums);
    }

    @Override
    public void setWorldClock(WorldClock worldClock) {
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setWorldClock(worldClock));
    }

    @Override
    public void setQuickSmsReplyData(QuickSmsReply quickSmsReply) {
        DeviceManager.getInstance().write(MultiPackageSetCmdWrapper.setQuickSmsReplyData(quickSmsReply));
    }

    @Override
    public void getSosContact() {
        // Among the single-key getters, only getSosContact is guarded by the protocol check.
        if (isSupportNewMultiPackageProtocol()) {
            outLog("获取紧急联系人");
            List<MultiQueryEnum> enums = new ArrayList<>();
            enums.add(MultiQueryEnum.SOS_CONTACT);
            BLEManager.getInstance().queryMultiQueryParams(enums);
        }
    }
    //endregion End 系统相关模块


    //region Begin 系统控制模块
    @Override
    public void shutDown() {
        outLog("关机");
        // System-control commands come from the SystemControlWrapper singleton and are written at
        // once, with no connection check in this class.
        DeviceManager.getInstance().write(SystemControlWrapper.getInstance().shutDown());
    }

    @Override
    public void factory() {
        outLog("恢复出厂设置");
        DeviceManager.getInstance().write(SystemControlWrapper.getInstance().factory());
    }

    @Override
    public void setMotorVibration(int value) {
        outLog("马达震动");
        // The vibration value is passed unchanged to the wrapper.
        DeviceManager.getInstance().write(SystemControlWrapper.getInstance().setMotorVibration(value));
    }

    @Override
    public void reStartDevice() {
        outLog("重启");
        DeviceManager.getInstance().write(SystemControlWrapper.getInstance().reStartDevice());
    }
    //endregion End 系统控制模块

    //endregion End 手环设备模块



    //region Begin OTA升级
    @Override
    public void startUpgradeCustom(byte[] bytes, OtaUpdateCallBack callBack) {
        // Each startUpgrade method wraps its payload in an OtaBean with a fixed type code and
        // shares startOtaUpgrade: 1 firmware, 2 image, 3 font, 4 Yun, 5 custom, 6 pray clock, 7
        // music, 8 assist location, 9 assist sport.
        OtaBean bean = new OtaBean();
        bean.setValues(bytes);
        bean.setType(5);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeYun(byte[] bytes, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        bean.setValues(bytes);
        bean.setType(4);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeFont(byte[] bytes, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        bean.setValues(bytes);
        bean.setType(3);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeImage(byte[] bytes, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        bean.setValues(bytes);
        bean.setType(2);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeFirmware(byte[] bytes, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        bean.setValues(bytes);
        bean.setType(1);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradePrayClock(HijriInfo hijriInfo, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        // The pray-clock payload is packed from HijriInfo by OtaUtil instead of arriving as raw
        // bytes.
        bean.setValues(OtaUtil.packPrayClock(hijriInfo));
        bean.setType(6);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeMusicInfo(byte[] musicInfo, OtaUpdateCallBack callBack) {
        OtaBean bean = new OtaBean();
        bean.setValues(musicInfo);
        bean.setType(7);
        startOtaUpgrade(bean, callBack);
    }

    @Override
    public void startUpgradeAssistSport(AssistSupportSportInfo sportInfo, OtaUpdateCallBack callBack) {
        OtaBean otaBean = new OtaBean();
        // The hex codes here are the same 9 and 8 listed at startUpgradeCustom; the payload is
        // packed by OtaUtil as for the pray clock.
        otaBean.setValues(OtaUtil.packAssistSupportSport(sportInfo));
        otaBean.setType(0x09);
        startOtaUpgrade(otaBean, callBack);
    }

    @Override
    public void startUpgradeAssistLocation(AssistSupportLocationInfo locationInfo, OtaUpdateCallBack callBack) {
        OtaBean otaBean = new OtaBean();
        otaBean.setValues(OtaUtil.packAssistSupportLocation(locationInfo));
        otaBean.setType(0x08);
        startOtaUpgrade(otaBean, callBack);
    }

    @Override
    public void startOtaUpgrade(OtaBean item, OtaUpdateCallBack callBack) {
        outLog("开始升级固件:", item);
        // The callback is set before the transfer starts, and because the OtaUpdate is shared, a
        // new upgrade replaces any earlier caller's callback.
        mOtaUpdate.setOtaUpdateCallBack(callBack);
        mOtaUpdate.startOtaUpgrade(item);
    }

    @Override
    public void resumeOtaUpgrade() {
        // A resume request is ignored unless a transfer is already marked as upgrading.
        if (mOtaUpdate.isUpgrading()) {
            mOtaUpdate.resume();
        }
    }

    @Override
    public void stopOtaUpgrade() {
        // Detaches the caller's callback first, then stops the transfer on the shared OtaUpdate.
        mOtaUpdate.setOtaUpdateCallBack(null);
        mOtaUpdate.stopOtaUpgrade();
    }

    @Override
    public void subcontractingInfoExchange() {
        outLog("查询分包信息");
        // The same maximum byte length, read from DeviceManager at the moment of the call, is
        // offered for both parameters of the exchange.
        int supportMaxByteLen = DeviceManager.getInstance().getSupportMaxByteLen();
        DeviceManager.getInstance().write(OtaCmdWrapper.subcontractingInfoExchange(supportMaxByteLen, supportMaxByteLen));
    }

    @Override
    public void startUpgrade(OtaBean item) {
        outLog("开始升级");
        // The file size is the payload's byte count, so a bean whose values are null throws here.
        startUpgrade(item.getType(), item.getValues().length);
    }

    @Override
    public void startUpgrade(int type, int fileSize) {
        outLog("开始升级,文件类型:" + type, fileSize);
        int supportMaxByteLen = DeviceManager.getInstance().getSupportMaxByteLen();
        // The supported maximum length is read fresh for each start command and sent with the type
        // and size.
        DeviceManager.getInstance().write(OtaCmdWrapper.startUpgrade(type, fileSize, supportMaxByteLen));
    }

    @Override
    public void stopUpgrade() {
        outLog("停止升级");
        DeviceManager.getInstance().write(OtaCmdWrapper.stopUpgrade());
    }

    @Override
    public void upgradeData(byte[] item) {
        // item.length is evaluated for the log even with debug off, so a null array throws before
        // the write.
        outLog("升级数据长度:", item.length);
        DeviceManager.getInstance().write(OtaCmdWrapper.upgradeData(item));
    }

    @Override
    public void groupCheck() {
        outLog("组校验");
        // Each OTA step method here writes one command and keeps no state of its own, so the order
        // of steps is up to the caller.
        DeviceManager.getInstance().write(OtaCmdWrapper.groupCheck());
    }

    @Override
    public void upgradeNotification() {
        outLog("升级通知");
        DeviceManager.getInstance().write(OtaCmdWrapper.upgradeNotification());
    }

    @Override
    public void upgradeStatus() {
        outLog("查询升级状态");
        DeviceManager.getInstance().write(OtaCmdWrapper.upgradeStatus());
    }

    @Override
    public void upgradeCheck() {
        outLog("更新前的校验");
        DeviceManager.getInstance().write(OtaCmdWrapper.upgradeCheck());
    }
    //endregion End OTA升级

    //region Begin 测试模块
    @Override
    public void customCmd(byte[] cmd) {
        // Raw bytes are wrapped in a CustomCmd with no validation and no log line.
        DeviceManager.getInstance().write(new CustomCmd(cmd));
    }
    //endregion End 测试模块

    /**
     * 是否支持新的多包协议
     */
    @Override
    public boolean isSupportNewMultiPackageProtocol() {
        // The stored function list is read and parsed again on every call, so the answer follows
        // whatever was saved last; a null parse result counts as unsupported and turns off every
        // guarded multi-package method.
        FunctionList functionList = GsonUtil.parserJsonToArrayBean(
                SDKLocalData.getInstance().getFunctionList(), FunctionList.class);
        return functionList != null && functionList.isSupportNewProtocol();
    }

    /**
     * 检查设备是否支持扩展的消息类型
     */
    @Override
    public boolean isSupportNewMessageType() {
        FunctionList functionList = GsonUtil.parserJsonToArrayBean(
                SDKLocalData.getInstance().getFunctionList(), FunctionList.class);
        // Same parse as above; a null function list makes sendSmartMsg downgrade extended types to
        // TYPE_MESSAGE.
        return functionList != null && functionList.isSupportMessageExpand();
    }

    /**
     * 支持数据包的最大值
     */
    @Override
    public int getMaxPackageCount() {
        FunctionList functionList = GsonUtil.parserJsonToArrayBean(
                SDKLocalData.getInstance().getFunctionList(), FunctionList.class);
        if (null != functionList) {
            // Math.max keeps the result at or above the default constant, so a stored length that
            // is lower, or zero, is raised to the default.
            return Math.max(DEFAULT_MAX_SEND_LENGTH, functionList.getMaxSendLength());
        }
        // With no parsed function list, the default length is returned.
        return DEFAULT_MAX_SEND_LENGTH;
    }

    private void outLog(String msg) {
        // Passes null as the parameter, so a plain message is logged with no value.
        outLog(msg, null);
    }

    private void outLog(String msg, Object param) {
        // All logging in this class goes through here and outLogArray, tagged BLEManager, and is
        // skipped entirely when debug is off.
        if (isDebug)
            Utils.outLog("BLEManager", msg, param);
    }

    private void outLogArray(String msg, Object... param) {
        if (isDebug)
            Utils.outLogArray("BLEManager", msg, param);
    }
}
