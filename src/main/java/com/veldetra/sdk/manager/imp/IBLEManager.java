package com.veldetra.sdk.manager.imp;

import android.content.Context;

import com.veldetra.sdk.bean.AssistSupportLocationInfo;
import com.veldetra.sdk.bean.AssistSupportSportInfo;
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
import com.veldetra.sdk.ota.OtaUpdateCallBack;

import java.util.List;

public interface IBLEManager {
    /**
     * Fallback payload size per write, in bytes. It matches the MTU default used by
     * SDKLocalData.getMtu().
     */
    int DEFAULT_MAX_SEND_LENGTH = 20;

    //1. 初始化 工程类 必须调用
    void initConfig(Context context);

    //销毁 不在使用sdk的时候调用
    void destroyConfig();

    //2. BLE 设置 工程类 必须调用

    //设置是否需要打印log
    void enableDebug(boolean enable);

    /**
     * Reports the flag last set through enableDebug.
     */
    boolean isDebug();

    //开始搜索
    void startScanDevice();

    //停止搜索
    void stopScanDevice();

    //连接指定设备
    void connectDevice(String mac);

    //自动连接设备
    void autoConnectDevice();

    //断开连接
    void disconnectDevice();
    //判断蓝牙是否连接
    boolean isConnected();

    //发送绑定设备请求
    void setBind(String macAddress);

    /**
     * Pairs with setBind(String). bindDevice/unBindDevice further down are separate commands.
     */
    void unBind();

    /**
     * The level comes back asynchronously, since the method returns nothing.
     */
    void getBatteryLevel();

    /**
     * The priority value is passed straight to the implementation. Use the platform's
     * connection-priority constants.
     */
    void requestConnectionPriority(int priority);

    //获取MAC地址
    void getMacAddress();

    //获取版本信息
    void getFirmwareVersion();

    //获取FunctionList信息
    void getDeviceFunctionList();

    /**
     * Sends one sport record to the device: sport type, duration, calories and distance, as plain
     * ints in the units DeviceSetCmdWrapper.syncSportDataToDevice documents.
     */
    void syncSportDataToDevice(int type, int time, int kilocalorie, int distance);
    //获取设备唯一编号
    void getSerialNumber();
    //是否支持新的多包协议
    boolean isSupportNewMultiPackageProtocol();

    /**
     * 获取设备名称
     */
    void getDeviceName();
//******************************* 3. 设置发送信息 逻辑层 非必调 ************************************//

    //获取设备当前时间、蓝牙名称
    @Deprecated
    void getAllInfo();

    //同步时间
    void setDeviceTime(DeviceTime time);

    //获取个人信息
    void getPersonInfo();

    //设置个人信息
    void setPersonInfo(PersonInfo info);

    /**
     * 方法描述: 获取设备12小时制和24小时制设置
     */
    void getTimeSy();

    /**
     * 方法描述: 设置12小时制和24小时制
     */
    void setTimeSy(TimeSyEnum enum12or24);

    /**
     * 方法描述: 获取公英制设置
     */
    void getMetricSystem();

    /**
     * 方法描述: 设置公英制
     */
    void setMetricSystem(MetricEnum enumGYZ);

    /**
     * 方法描述: 设置天气
     */
    void setWeather(List<Weather> list);

    //设置天气
    void setWeatherWithUpdateTime(List<Weather> list);

    /**
     * 方法描述: 设置手表进入拍照模式
     */
    void enterTakePhoto();

    /**
     * 方法描述：查找设备
     */
    void findDevice();

    //获取快速查看设置
    void getQuickView();

    //设置快速查看
    void setQuickView(boolean isOpen);

    /**
     * 方法描述: 获取屏幕亮度
     */
    void getScreenBrightness();

    /**
     * 方法描述: 设置屏幕亮度
     */
    void setScreenBrightness(int progress);

    /**
     * 方法描述: 获取本地表盘
     */
    void getLocalDail();


    //设置本地表盘
    void setLocalDail(LocalDail dail);

    /**
     * 方法描述: 获取闹钟
     */
    void getSmartClock(int clockId);

    /**
     * 方法描述: 设置闹钟
     */
    void setSmartClock(SmartClock clock);

    /**
     * 方法描述: 设置全部闹钟
     */
    void setSmartClocks(List<SmartClock> clock);


    /**
     * 方法描述: 获取手表语言
     */
    void getDeviceLanguage();

    /**
     * 方法描述: 设置手表语言
     */
    void setDeviceLanguage(LanguageEnum language);


    // 获取目标（步数、卡路里、距离、达成次数、总达成次数）
    void getTarget();

    // 设置目标（步数、卡路里、距离）
    void setTarget(int type);

    // 获取内容展示方式
    void getShowStyle();

    // 设置内容展示方式
    void setShowStyle(ShowStyleEnum showStyleEnum);

    // 获取左右手佩戴位置
    void getWearStyle();

    // 设置佩戴位置
    void setWearStyle(WearStyleEnum wearStyleEnum);

    // 跑步锻炼模式
    void getExerciseMode();

    // 设置跑步锻炼模式
    void setExerciseMode(ExerciseMode exerciseMode);

    // 获取运动状态
    void getDeviceSportStatus();

    // 单次测量
    void setSingleMeasure(SingleMeasure condition);

    //设置设备状态(关机，重启)
    void setDeviceMode(DeviceMode mode);

    //获取时区
    void getTimeZone();

    //设置时区
    void setTimeZone(TimeZone timeZone);

    //设置手机类型
    void setPhoneType();

    /**
     * Pushes the phone's media play state to the device.
     */
    void setPlayState(PlayStateEnum playState);

    /**
     * Paired with setWeatherUnit. The reply is delivered asynchronously.
     */
    void getWeatherUnit();

    /**
     * Sets the temperature unit the device uses for weather shown by setWeather.
     */
    void setWeatherUnit(WeatherEnum weatherEnum);

    //设置手环是否主动往app反馈数据
    void setReportFlag(boolean isOpen);

    /**
     * Deprecated. Prefer the individual getters.
     */
    @Deprecated
    void getAllSet();

    /**
     * Deprecated. Prefer the individual setters.
     */
    @Deprecated
    void setAllSet();

    /**
     * Counterpart of setCustomDail. Use getCustomDailSize for the resolution.
     */
    void getCustomDail();

    //设置自定义表盘
    void setCustomDail(CustomDail dail);

    //获取自定义表盘的分辨率
    void getCustomDailSize();

    //设置手机状态
    void setPhoneState(PhoneState phoneState);

    /**
     * Paired with setScreenTime.
     */
    void getScreenTime();

    /**
     * The argument is the screen-on duration in seconds.
     */
    void setScreenTime(int second);

    /**
     * Reads the all-day heart-rate monitoring switch.
     */
    void get24HourHrMonitor();

    /**
     * Turns all-day heart-rate monitoring on or off.
     */
    void set24HourHrMonitor(boolean isOpen);

    /**
     * true enters camera mode and false leaves it, unlike enterTakePhoto, which only enters.
     */
    void setCameraMode(boolean isEnter);

    /**
     * Sends an identifier to the device; SDKLocalData.getUUID supplies a persisted one.
     */
    void setUUID(String uuid);

    /**
     * Result is reported asynchronously.
     */
    void getBTStatus();
//******************************* 3. 设置发送信息 逻辑层 非必调 ************************************//


//******************************* 4. 手环数据 逻辑层 非必调 ************************************//

    void clearAllData();

    /**
     * dateIndex selects which day's records to fetch. The mapping from index to day is fixed by
     * the implementation.
     */
    void syncStep(int dateIndex);

    /**
     * Same dateIndex convention as syncStep.
     */
    void syncSleep(int dateIndex);

    /**
     * Same dateIndex convention as syncStep.
     */
    void syncHR(int dateIndex);

    /**
     * Object-based variant for health records. The request details come from HealthData.
     */
    void syncHealthData(HealthData data);


    /**
     * Index-based form. The overload below takes a request object instead.
     */
    void syncExerciseData(int dateIndex);
    /**
     * Object-based overload of syncExerciseData.
     */
    void syncExerciseData(ExerciseData data);

    /**
     * Fetches multi-parameter health records described by data.
     */
    void syncMultiHealthData(MultiHealthData data);

    /**
     * Requests one parameter chosen from MultiParamEnum.
     */
    void syncParam(MultiParamEnum param);

    /**
     * Fetches stored multi-measure records described by data.
     */
    void syncMultiMeasureData(MultiMeasureData data);

    /**
     * Several query kinds can be batched in one call.
     */
    void queryMultiQueryParams(List<MultiQueryEnum> queryList);

//******************************* 4. 手环数据 逻辑层 非必调 ************************************//


//******************************* 5. 手环设置 逻辑层 非必调 ************************************//

    //设备控制
    void controllerDevice(MultiDeviceController controller);
    //绑定手环
    void bindDevice();
    //解绑手环
    void unBindDevice();

    /**
     * 方法描述：配置Led参数
     *
     * @param type 类型
     */
    void getLedSetting(LedFunction type);

    /**
     * 方法描述：设置Led参数
     *
     * @param ledSetting 设置
     */
    void setLedSetting(LedSetting ledSetting);

    /**
     * 方法描述：获取电量显示格式
     *
     * @param type 类型
     */
    void getBatteryShowColor(LedFunction type);

    /**
     * 方法描述：设置电量显示出的颜色
     *
     * @param color 颜色
     */
    void setBatteryShowColor(BatteryShowColor color);

    /**
     * 方法描述：配置震动模式
     *
     * @param type 模式类型
     */
    void getVibrateModeParams(LedFunction type);

    /**
     * 方法描述：设置震动模式
     *
     * @param vibrateParams 类型
     */
    void setVibrateModeParams(VibrateParams vibrateParams);

    /**
     * 方法描述：获取Led自定义参数
     */
    void getLedCustomSetting();

    /**
     * 方法描述：设置Led自定义参数
     *
     * @param ledCustomSetting led设置
     */
    void setLedCustomSetting(LedCustomSetting ledCustomSetting);


    /**
     * 方法描述：获取震动自定义参数
     */
    void getVibrateModeCustomParams();

    /**
     * 方法描述：设置震动自定义参数
     *
     * @param vibrateCustomSetting 设置
     */
    void setVibrateModeCustomParams(VibrateCustomSetting vibrateCustomSetting);

    /**
     * 方法描述：设置消息提醒
     */
    void setMessageAllOn();

    /**
     * 方法描述：打开/关闭 来电显示开关
     *
     * @param isCallPhone 是否打开
     */
    void setPhoneMessageRemindOn(boolean isCallPhone);

    //获取久坐提醒
    void getSedentaryReminder();

    // 设置久坐提醒
    void setSedentaryReminder(SedentaryReminder sedentaryReminder);

    // 获取防丢提醒开关
    void getAntiLostReminder();

    // 设置防丢提醒开关
    void setAntiLostReminder(boolean isOpen);

    // 获取免打扰模式参数
    void getDndMode();

    // 设置免打扰模式
    void setDndMode(DndModeReminder dndModeReminder);

    // 获取心率检测提醒
    void getHeartRateReminder();

    // 设置心率检测提醒
    void setHeartRateReminder(HeartRateReminder heartRateReminder);

    // 获取生理周期
    void getMenstrualCycle();

    // 设置生理周期
    void setMenstrualCycle(MenstrualCycleReminder menstrualCycleReminder);

    /**
     * 获取洗手时间
     */
    void getHandWashingReminder();

    /**
     * 设置洗手时间
     */
    void setHandWashingReminder(HandWashingReminder handWashingReminder);

    // 获取喝水提醒开关
    void getDrinkReminder();

    // 设置喝水提醒开关
    void setDrinkReminder(DrinkReminder drinkReminder);

    /**
     * Paired with getPhysiological.
     */
    void setPhysiological(Physiological physiological);

    /**
     * Result is delivered asynchronously.
     */
    void getPhysiological();

//******************************* 5. 手环设置 逻辑层 非必调 ************************************//


//******************************* 6. 推送 逻辑层 *************************************//

    //来电显示
    void callPhone(String number);

    //挂断电话
    void callOffPhone();

    //智能信息推送
    void sendSmartMsg(String data);

    /**
     * Overload that tags the message with a type, for devices that distinguish message sources.
     * Check isSupportNewMessageType before relying on it.
     */
    void sendSmartMsg(String data, MessageEnum type);

    /**
     * 方法描述：设置快速联系人
     */
    void setContacts(List<Contact> list);

    /**
     * Reads the world clock configuration.
     */
    void getWorldClock();
    /**
     * Writes one world clock entry.
     */
    void setWorldClock(WorldClock clock);
//******************************* 6. 推送 逻辑层 *************************************//


//******************************* 7. 低电提醒 逻辑层 *************************************//

    /**
     * 方法描述：设置低电提醒
     *
     * @param lowBatteryRemind 提醒信息
     */
    void setLowBatteryRemind(LowBatteryRemind lowBatteryRemind);

    /**
     * 方法描述：获取低电提醒信息
     */
    void getLowBatteryRemind();

//******************************* 7. 低电提醒 逻辑层 *************************************//


//******************************* 8. ota 逻辑层 *************************************//

    //分包信息交换
    void subcontractingInfoExchange();

    //开始升级
    void startUpgrade(OtaBean data);

    /**
     * Low-level start that takes a raw type code and a total length. The OtaBean overload carries
     * the same information in an object.
     */
    void startUpgrade(int type, int length);

    //停止升级
    void stopUpgrade();

    /**
     * 方法描述：上传固件数据(ota功能的发送数据在这里)
     *
     * @param data  数据
     */
    void upgradeData(byte[] data);

    /**
     * 方法描述：ota总包检验
     */
    void groupCheck();

    /**
     * 方法描述：ota升级通知
     */
    void upgradeNotification();

    /**
     * 方法描述：查询ota升级进度
     */
    void upgradeStatus();

    /**
     * 方法描述：ota子包检验
     */
    void upgradeCheck();

    //设置消息提醒开关
    void setMessageDialogFunctionType(int type);

    /**
     * Reads the setting written by setMessageDialogFunctionType.
     */
    void getMessageDialogFunctionType();

    //设置名片信息
    void setBusinessCards(List<BusinessCardInfo> list);

    /**
     * Counterpart of setBusinessCards.
     */
    void getBusinessCards();

    /**
     * 方法描述：自定义指令
     *
     * @param customCmd 自定义指令
     */
    void customCmd(byte[] customCmd);

    /**
     * Counterpart of setSosContact.
     */
    void getSosContact();

    /**
     * 方法描述：设置快速回复消息
     *
     * @param quickSmsReply 回复消息
     */
    void setQuickSmsReplyData(QuickSmsReply quickSmsReply);

    /**
     * Reads the data written by setQuickSmsReplyData.
     */
    void getQuickReplySmsData();

    /**
     * 方法描述：设置sos联系人
     *
     * @param sosContact 联系人
     */
    void setSosContact(SosContact sosContact);

    /**
     * 方法描述：查询多参数信息
     *
     * @param mode 查询参数
     */
    void getMeasureParamsInfo(MeasureParamsGetInfo mode);

    /**
     * 方法描述：设置查询参数的时间
     *
     * @param measureParamsSetInfo 参数
     */
    void setMeasureParamsInfo(MeasureParamsSetInfo measureParamsSetInfo);

    /**
     * 方法描述：设置多参数灯的信息
     *
     * @param multiLedSettingList 灯信息
     */
    void setMultiLedSetting(List<MultiLedSetting> multiLedSettingList);

    /**
     * 方法描述：设置指南针的位置
     *
     * @param locateCompass 位置
     */
    void setQiblaLocation(QiblaLocation locateCompass);

    /**
     * 方法描述：血糖数据监测
     *
     * @param bloodSugarCustomSettingList 测量数据
     */
    void setBloodSugarCustomSetting(List<BloodSugarCustomSetting> bloodSugarCustomSettingList);

    /**
     * Sends the laser treatment schedule: times of day and dates with their treatment lengths.
     */
    void setLaserTreatment(LaserTreatmentSetting laserTreatmentSetting);

    /**
     * Sends quick-reply content; getQuickReplyPhoneData reads it back.
     */
    void setQuickReplyData(QuickReplyData quickReplyData);

    /**
     * Result is reported asynchronously.
     */
    void getQuickReplyPhoneData();

//******************************* 8 ota 逻辑层 *************************************//


//------------------------------------------------------------------------------//


//************************* 9. 新的ota升级功能，多类型的升级 *************************************//

    /**
     * 方法描述：自定义表盘相关，应用层自定义交互方式
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeCustom(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：表盘云同步相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeYun(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：字库相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeFont(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：图片相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeImage(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：固件相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeFirmware(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：祈祷时钟相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradePrayClock(HijriInfo data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：音乐文件相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeMusicInfo(byte[] data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：运动AGPS相关
     *
     * @param data     数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeAssistSport(AssistSupportSportInfo data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：定位AGPS相关
     *
     * @param data     定位数据
     * @param callBack ota升级自定义回调
     */
    void startUpgradeAssistLocation(AssistSupportLocationInfo data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：远程升级接口
     *
     * @param data 远程升级数据
     */
    void startOtaUpgrade(OtaBean data, OtaUpdateCallBack callBack);

    /**
     * 方法描述：继续升级接口
     */
    void resumeOtaUpgrade();

    /**
     * 方法描述：停止ota升级
     */
    void stopOtaUpgrade();
//************************* 9. 新的ota升级功能，多类型的升级 *************************************//

    //是否支持新的消息类型
    boolean isSupportNewMessageType();

    //设置关机
    void shutDown();
    //恢复出厂
    void factory();

    /**
     * The single int controls vibration timing. Its unit is set by the implementation.
     */
    void setMotorVibration(int timeIntervalExpress);
    /**
     * Reboots the device. The link is likely to drop, so expect a reconnect.
     */
    void reStartDevice();


    //获取设备支持单条信息最大的包个数
    int getMaxPackageCount();
}
