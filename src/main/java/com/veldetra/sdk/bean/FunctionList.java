/*
 * Holds a mutable record of which features are switched on, with numeric limits, enum lists and
 * nested helper objects for the extended settings. Callers fill it through the setters and read it
 * back through the getters. The four membership helpers check whether one enum value is in the
 * matching list, and return false until that list has been set. Every nested helper object is
 * created once while the instance is built and is handed out by reference, so callers change it in
 * place rather than replacing it. Booleans start false, ints start at 0, and the enum lists,
 * platform and measure modes start null until something assigns them.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.ExerciseTypeEnum;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.bean.constans.MusicTypeEnum;
import com.veldetra.sdk.bean.constans.PlatformTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能使能列表及其它配置参数
 */
public class FunctionList {
    /**
     * 这仅仅是系统可能支持的运动类型列表，需要配合其它功能字段才会起作用，
     * 例如<运动模式相关>中isSupportExercise参数为true，
     * 并配合<运动相关>中其它参数来使用
     */
    private List<ExerciseTypeEnum> exerciseTypeEnums;
    /**
     * 这仅仅是系统可能支持的消息提醒类型，需要配合isSupportMsg使用，例如isSupportMsg为true才能发起消息提醒
     */
    private List<MessageEnum> messageEnumList;
    /**
     * 固件支持的语言类型
     */
    private List<LanguageEnum> languageEnumList;
    /**
     * 是否支持运动类型；支持代表有运动模式，其它与运动模式相关参数才有意义
     * 不支持代表无运动模式，其它与运动模式相关参数无意义
     */
    private boolean isSupportExercise;
    /**
     * 是否支持记步
     */
    private boolean isSupportStep;
    /**
     * 是否支持睡眠
     */
    private boolean isSupportSleep;
    /**
     * 是否支持心率
     */
    private boolean isSupportHr;
    /**
     * 是否支持血压
     */
    private boolean isSupportBp;
    /**
     * 是否支持血氧
     */
    private boolean isSupportBo;
    /**
     * 是否支持消息提醒；支持代表其它与消息提醒相关参数才有意义；
     */
    private boolean isSupportMsg;
    /**
     * 是否支持度量单位
     */
    private boolean isSupportMetric;
    /**
     * 是否支持闹钟
     */
    private boolean isSupportClock;
    /**
     * 是否支持久坐提醒
     */
    private boolean isSupportLongSit;
    /**
     * 是否支持目标
     */
    private boolean isSupportTarget;
    /**
     * 是否支持震动
     */
    private boolean isSupportVibration;
    /**
     * 是否支持勿扰模式
     */
    private boolean isSupportDndMode;
    /**
     * 是否支持防丢功能
     */
    private boolean isSupportAnti;
    /**
     * 是否支持天气
     */
    private boolean isSupportWeather;
    /**
     * 是否支持多语言
     */
    private boolean isSupportMultiLanguage;
    /**
     * 是否支持背光控制功能
     */
    private boolean isSupportBacklightControl;
    /**
     * 是否是支持通讯录推送
     */
    private boolean isSupportAddressBook;
    /**
     * 是否支持在线表盘
     */
    private boolean isSupportOnlineWatch;
    /**
     * 是否支持自定义表盘
     */
    private boolean isSupportCustomWatch;
    /**
     * 是否支持本地表盘推送功能
     */
    private boolean isSupportLocalWatch;
    /**
     * 是否支持低于/高于心率预警值提醒功能
     */
    private boolean isSupportHrWarning;
    /**
     * 是否支持月经周期提醒功能
     */
    private boolean isSupportMenstrualCycle;
    /**
     * 是否支持喝水提醒
     */
    private boolean isSupportDrinkWater;
    /**
     * 是否支持抬腕亮屏
     */
    private boolean isSupportRaise;
    /**
     * 是否支持24小时心率测量功能
     */
    private boolean isSupportHrAllDay;
    /**
     * 是否支持拍照功能
     */
    private boolean isSupportCameraControl;
    /**
     * 是否支持音乐播放控制功能（上一首/下一首/播放/暂停）
     */
    private boolean isSupportMusicControl;
    /**
     * 是否支持寻找手环功能
     */
    private boolean isSupportFindBracelet;
    /**
     * 是否支持手环关机
     */
    private boolean isSupportShutdown;
    /**
     * 是否支持重启
     */
    private boolean isSupportRestart;
    /**
     * 是否支持恢复出厂设置
     */
    private boolean isSupportFactory;
    /**
     * 是否支持挂断电话
     */
    private boolean isSupportHangupPhone;
    /**
     * 是否支持接听电话
     */
    private boolean isSupportAnswerPhone;
    /**
     * 是否支持单位时间切换设置
     */
    private boolean isSupportTimeFormat;
    /**
     * 是否支持通讯录和消息来电提醒扩展功能；支持代表其它相关参数有意义
     */
    private boolean isSupportMessageExpand;
    /**
     * 当isSupportClock为true时有效；
     * 最大支持多少个闹钟，默认0
     */
    private int clockNumber;
    /**
     * 当isSupportClock为true时有效；
     * 是否支持闹钟编辑功能
     */
    private boolean isSupportClockEdit;
    /**
     * 最大亮度等级，默认0
     */
    private int brightnessLevel;
    /**
     * 亮屏时长最大，默认0
     */
    private int brightnessDurationMax;
    /**
     * 亮屏时长最小，默认0
     */
    private int brightnessDurationMin;
    /**
     * 亮屏时长步长，默认0
     */
    private int brightnessDuration;
    /**
     * 支持本地表盘最大数量
     */
    private int localWatchNumber;
    /**
     * 心率预警最大边界
     */
    private int hrWarningMax;
    /**
     * 心率预警最小边界
     */
    private int hrWarningMin;
    /**
     * 当isSupportTarget为true时有效；是否支持目标-步数
     */
    private boolean isSupportTargetStep;
    /**
     * 当isSupportTarget为true时有效；是否支持目标-睡眠
     */
    private boolean isSupportTargetSleep;
    /**
     * 当isSupportTarget为true时有效；是否支持目标-卡路里
     */
    private boolean isSupportTargetCalories;
    /**
     * 当isSupportTarget为true时有效；是否支持目标-运动时长
     */
    private boolean isSupportTargetDuration;
    /**
     * 当isSupportTarget为true时有效；是否支持目标-运动距离
     */
    private boolean isSupportTargetDistance;
    /**
     * 当前设备的表盘样式，默认0
     */
    private int watchStyle;
    /**
     * isSupportBt 当前设备-是否支持蓝牙功能
     */
    private boolean isSupportBt;
    /**
     * 运动倒计时秒数
     */
    private int sportCountDownSeconds;
    /**
     * 通讯录个数
     */
    private int contactNumber;
    /**
     * 电量低提醒
     */
    private boolean isSupportLowBatteryRemind;
    /**
     * 支持运动互动功能
     */
    private boolean isSupportSportInteraction;
    /**
     * 绑定后清空数据
     */
    private boolean isClearDataWhenBind;
    /**
     * 是否支持显示绑定/解绑按钮
     */
    private boolean isSupportBindOrUnbind;
    /**
     * 是否支持设置天气更新频率
     */
    private boolean isSupportSetWeatherUpdateTime;
    /**
     * 支持新协议
     */
    private boolean isSupportNewProtocol;
    /**
     * 支持最大发送长度
     */
    private int maxSendLength;
    /**
     * 平台类型
     */
    private PlatformTypeEnum platform;
    /**
     * 是否支持自定义背景
     */
    private boolean isSupportCustomColor;
    /**
     * 是否支持血糖检测
     */
    private boolean isSupportBsDetect;
    /**
     * 是否支持压力检测
     */
    private boolean isSupportPressureDetect;
    /**
     * 是否支持呼吸检测
     */
    private boolean isSupportBtDetect;
    /**
     * 是否支持ecg
     */
    private boolean isSupportEcgDetect;
    /**
     * 是否支持SOS联系人
     */
    private boolean isSupportSosContact;
    /**
     * 是否支持祈祷闹钟
     */
    private boolean isSupportPrayClock;
    /**
     * 支持设备本地音乐
     */
    private boolean isSupportLocalMusic;
    /**
     * 支持的音乐类型
     */
    private List<MusicTypeEnum> musicTypeEnums;
    /**
     * 心率的测量模式 {@link MeasureMode}
     */
    private MeasureMode heartRateMeasureMode;
    /**
     * 血压的测量模式 {@link MeasureMode}
     */
    private MeasureMode bloodPressureMeasureMode;
    /**
     * 血氧的测量模式 {@link MeasureMode}
     */
    private MeasureMode bloodOxygenMeasureMode;
    /**
     * 血糖的测量模式 {@link MeasureMode}
     */
    private MeasureMode bloodSugarMeasureMode;
    /**
     * 压力的测量模式 {@link MeasureMode}
     */
    private MeasureMode pressureMeasureMode;
    /**
     * 心电图的测量模式 {@link MeasureMode}
     */
    private MeasureMode ecgMeasureMode;
    /**
     * 体温的测量模式 {@link MeasureMode}
     */
    private MeasureMode bodyTemperatureMeasureMode;
    /**
     * 是否支持地理信息
     */
    private boolean isSupportLocation;
    /**
     * 是否支持自定义运动
     */
    private boolean isSupportCustomSport;
    /**
     * 是否支持设置时区
     */
    private boolean isSupportSetTimeZone;
    /**
     * 自定义表盘扩展功能
     */
    private CustomDailExpand customDailExpand = new CustomDailExpand();
    /**
     * 自定义表盘设置功能
     */
    private CustomDailSetting customDailSetting = new CustomDailSetting();
    /**
     * 是否支持修改蓝牙名称
     */
    private boolean isSupportBleNameSet;
    /**
     * 扩展字段：是否支持方形表盘渲染开关
     */
    private boolean isSupportSquareDialLocationExpand;
    /**
     * 扩展字段：是否支持血糖参数设置
     */
    private boolean isSupportSetBloodSugarParams;
    /**
     * 睡眠数据版本信息，不同版本解析睡眠数据需要使用此字段
     */
    private int sleepDataVersionInfo;
    /**
     * 蓝牙名最大长度，仅设置isSupportBleNameSet为true时生效
     */
    private int bleNameMaxLength;
    /**
     * 血糖最大参数数量
     */
    private int maxBloodSugarParamsCount;
    /**
     * 是否支持编辑血糖参数
     */
    private boolean isSupportEditBloodSugarParams;
    /**
     * hr 是否支持新协议
     */
    private boolean isHrNewProtocol;
    /**
     * 是否支持消息弹窗功能
     */
    private boolean isSupportMessageDialogFunction;
    /**
     * 自定义对话框消息功能扩展
     */
    private CustomDialogMessageFunction customDialogMessageFunction = new CustomDialogMessageFunction();
    /**
     * 支持自定义的运动类型列表
     */
    private List<ExerciseTypeEnum> customSportSupportList = new ArrayList<>();
    /**
     * 自定义运动页面扩展
     */
    private CustomSportExpand customSportExpand;
    /**
     * 是否支持蓝牙名片
     */
    private boolean isSupportBusinessCard;
    /**
     * 蓝牙名片扩展功能
     */
    private BusinessCardExpand businessCardExpand = new BusinessCardExpand();
    /**
     * GPS数据扩展
     */
    private GPSDataExpand gpsDataExpand;
    /**
     * 是否支持快捷回复
     */
    private boolean isSupportQuickReply;
    /**
     * 快捷回复扩展功能
     */
    private QuickReplyExpand quickReplyExpand;
    /**
     * 是否支持潜水功能
     */
    private boolean isSupportScubaDiving;
    /**
     * 是否支持世界时钟
     */
    private boolean isSupportWorldClock;
    /**
     * 是否支持时区扩展屏
     */
    private boolean isSupportTimeZoneExpand;
    /**
     * 世界时钟扩展
     */
    private WorldClockExpand worldClockExpand;

    /**
     * Field initializers run before this body, so four helper objects (the custom dial expand and
     * setting, the dialog message function and the business card expand) already exist by this
     * point. The body creates the other four, so all eight are non-null once construction
     * finishes.
     */
    public FunctionList() {
        // None of the four objects built here has a setter. The instance created now stays in
        // place for the object's whole life, because nothing in this class reassigns it.
        this.customSportExpand = new CustomSportExpand();
        this.gpsDataExpand = new GPSDataExpand();
        this.quickReplyExpand = new QuickReplyExpand();
        // This is the last of the eight helper objects. Calling getWorldClockExpand straight after
        // construction therefore returns a usable instance, with no null check needed.
        this.worldClockExpand = new WorldClockExpand();

    }

    /**
     * Returns the live object created by the field initializer, not a copy. Changes a caller makes
     * to it show up in later reads and in toString. There is no setter, so this reference is the
     * only way to configure it.
     */
    public CustomDailExpand getCustomDailExpand() {
        return customDailExpand;
    }

    /**
     * Returns the instance created in the constructor, not a copy. The isSupportWorldClock and
     * isSupportTimeZoneExpand flags are separate fields, and this method does not consult them.
     */
    public WorldClockExpand getWorldClockExpand() {
        return worldClockExpand;
    }

    /**
     * Returns the same live instance on every call. It is created at declaration, and toString
     * includes it through its own string form.
     */
    public CustomDailSetting getCustomDailSetting() {
        return customDailSetting;
    }

    /**
     * Returns the instance built in the constructor by reference. Anything written to it persists
     * in this object.
     */
    public GPSDataExpand getGpsDataExpand() {
        return gpsDataExpand;
    }

    /**
     * This is the one enum list that starts as an empty ArrayList instead of null. Because there
     * is no setter, callers fill it by adding to the returned list directly. No membership helper
     * reads it, and it is kept apart from exerciseTypeEnums.
     */
    public List<ExerciseTypeEnum> getCustomSportSupportList() {
        return customSportSupportList;
    }

    /**
     * Returns the object created at declaration. Its reference never changes, so a caller may keep
     * the returned value and still see every update made through this getter.
     */
    public CustomDialogMessageFunction getCustomDialogMessageFunction() {
        return customDialogMessageFunction;
    }

    /**
     * Returns the object built in the constructor by reference. It is independent of
     * isSupportCustomSport, which this method does not check.
     */
    public CustomSportExpand getCustomSportExpand() {
        return customSportExpand;
    }

    /**
     * Returns the object created at declaration. isSupportBusinessCard is stored separately and is
     * not consulted here.
     */
    public BusinessCardExpand getBusinessCardExpand() {
        return businessCardExpand;
    }

    /**
     * Defaults to false. A fresh instance therefore reports no quick reply until
     * setSupportQuickReply(true) is called.
     */
    public boolean isSupportQuickReply() {
        return isSupportQuickReply;
    }

    /**
     * Only the flag changes. The quickReplyExpand object is neither created nor cleared, because
     * it already exists from the constructor.
     */
    public void setSupportQuickReply(boolean supportQuickReply) {
        isSupportQuickReply = supportQuickReply;
    }

    /**
     * Returns the constructor-created instance whatever value the isSupportQuickReply flag holds.
     */
    public QuickReplyExpand getQuickReplyExpand() {
        return quickReplyExpand;
    }

    /**
     * Defaults to 0 until set. The field comment ties the parsing of sleep data to this number, so
     * it has to be set before that parsing reads it.
     */
    public int getSleepDataVersionInfo() {
        return sleepDataVersionInfo;
    }

    /**
     * Any int is stored as given, with no range check.
     */
    public void setSleepDataVersionInfo(int sleepDataVersionInfo) {
        this.sleepDataVersionInfo = sleepDataVersionInfo;
    }

    /**
     * Defaults to false. Follows the isSupportX getter and setSupportX setter naming used for
     * every flag in this class.
     */
    public boolean isSupportLocation() {
        return isSupportLocation;
    }

    public void setSupportLocation(boolean supportLocation) {
        isSupportLocation = supportLocation;
    }

    /**
     * Stored independently of customSportSupportList and customSportExpand. Setting this flag
     * neither fills that list nor checks it.
     */
    public boolean isSupportCustomSport() {
        return isSupportCustomSport;
    }

    public void setSupportCustomSport(boolean supportCustomSport) {
        isSupportCustomSport = supportCustomSport;
    }

    /**
     * Plain flag with a default of false. isSupportTimeZoneExpand is a separate field and is not
     * linked to this one.
     */
    public boolean isSupportSetTimeZone() {
        return isSupportSetTimeZone;
    }

    public void setSupportSetTimeZone(boolean supportSetTimeZone) {
        isSupportSetTimeZone = supportSetTimeZone;
    }

    /**
     * Returns null until setHeartRateMeasureMode has been called, because no MeasureMode field
     * gets an initial value. Callers should handle null.
     */
    public MeasureMode getHeartRateMeasureMode() {
        return heartRateMeasureMode;
    }

    /**
     * Stores the reference as given, including null. isSupportHr is not checked or changed.
     */
    public void setHeartRateMeasureMode(MeasureMode heartRateMeasureMode) {
        this.heartRateMeasureMode = heartRateMeasureMode;
    }

    public MeasureMode getBloodPressureMeasureMode() {
        return bloodPressureMeasureMode;
    }

    public void setBloodPressureMeasureMode(MeasureMode bloodPressureMeasureMode) {
        this.bloodPressureMeasureMode = bloodPressureMeasureMode;
    }

    public MeasureMode getBloodOxygenMeasureMode() {
        return bloodOxygenMeasureMode;
    }

    public void setBloodOxygenMeasureMode(MeasureMode bloodOxygenMeasureMode) {
        this.bloodOxygenMeasureMode = bloodOxygenMeasureMode;
    }

    public MeasureMode getBloodSugarMeasureMode() {
        return bloodSugarMeasureMode;
    }

    public void setBloodSugarMeasureMode(MeasureMode bloodSugarMeasureMode) {
        this.bloodSugarMeasureMode = bloodSugarMeasureMode;
    }

    /**
     * Plain flag with a default of false. It is kept apart from isSupportEditBloodSugarParams and
     * maxBloodSugarParamsCount, and the class does not link them.
     */
    public boolean isSupportSetBloodSugarParams() {
        return isSupportSetBloodSugarParams;
    }

    public void setSupportSetBloodSugarParams(boolean supportSetBloodSugarParams) {
        isSupportSetBloodSugarParams = supportSetBloodSugarParams;
    }

    /**
     * Null until set, like every MeasureMode field.
     */
    public MeasureMode getPressureMeasureMode() {
        return pressureMeasureMode;
    }

    public void setPressureMeasureMode(MeasureMode pressureMeasureMode) {
        this.pressureMeasureMode = pressureMeasureMode;
    }

    public MeasureMode getEcgMeasureMode() {
        return ecgMeasureMode;
    }

    public void setEcgMeasureMode(MeasureMode ecgMeasureMode) {
        this.ecgMeasureMode = ecgMeasureMode;
    }

    /**
     * Null until set. toString shows it after ecgMeasureMode.
     */
    public MeasureMode getBodyTemperatureMeasureMode() {
        return bodyTemperatureMeasureMode;
    }

    public void setBodyTemperatureMeasureMode(MeasureMode bodyTemperatureMeasureMode) {
        this.bodyTemperatureMeasureMode = bodyTemperatureMeasureMode;
    }

    /**
     * Returns the stored list itself, or null when nothing has been set, so changes to the
     * returned list affect later calls to isSupportExerciseType.
     */
    public List<ExerciseTypeEnum> getExerciseTypeEnums() {
        return exerciseTypeEnums;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes the caller makes to that
     * list show through this object, and passing null makes isSupportExerciseType return false.
     */
    public void setExerciseTypeEnums(List<ExerciseTypeEnum> exerciseTypeEnumList) {
        this.exerciseTypeEnums = exerciseTypeEnumList;
    }

    /**
     * 判断与 ExerciseTypeEnum 类中的运动类型是否匹配
     */
    public boolean isSupportExerciseType(ExerciseTypeEnum exerciseTypeEnum) {
        // A null list is checked first, so the contains call below never runs on null. Every type
        // is then reported as unsupported.
        if (null == this.exerciseTypeEnums) {
            return false;
        }
        // A null argument returns false before contains is called, even if the list itself holds a
        // null element. Example: for a list [RUN, SWIM], querying SWIM gives true, querying WALK
        // gives false and querying null gives false. An empty list also gives false. Duplicate
        // entries do not change the result.
        return (null != exerciseTypeEnum && this.exerciseTypeEnums.contains(exerciseTypeEnum));
    }

    /**
     * Returns the live list reference, or null when it was never set.
     */
    public List<MessageEnum> getMessageEnumList() {
        return messageEnumList;
    }

    /**
     * Stores the reference without copying it. isSupportMsg is not touched, so a list can be
     * present while that flag is still false.
     */
    public void setMessageEnumList(List<MessageEnum> messageEnumList) {
        this.messageEnumList = messageEnumList;
    }

    /**
     * 判断与 MessageEnum 类中的通知类型是否匹配
     */
    public boolean isSupportMessageType(MessageEnum messageEnum) {
        // With no list set, every message type counts as unsupported, whatever value isSupportMsg
        // holds.
        if (null == this.messageEnumList) {
            return false;
        }
        // Rejects a null argument before searching. Otherwise the answer is plain list membership
        // using the list's contains method.
        return (null != messageEnum && this.messageEnumList.contains(messageEnum));
    }

    /**
     * Returns the list as stored, or null.
     */
    public List<LanguageEnum> getLanguageEnumList() {
        return languageEnumList;
    }

    /**
     * Stores the given reference, or null. isSupportMultiLanguage is a separate flag and is not
     * updated here.
     */
    public void setLanguageEnumList(List<LanguageEnum> languageEnumList) {
        this.languageEnumList = languageEnumList;
    }

    /**
     * Same pattern as the other membership helpers: with no list set, every language is reported
     * as unsupported.
     */
    public boolean isSupportLanguageType(LanguageEnum languageEnum) {
        if (null == this.languageEnumList) {
            return false;
        }
        // A null language gives false. Otherwise the result is true exactly when the list contains
        // the value, so for an empty list the answer is false.
        return (null != languageEnum && this.languageEnumList.contains(languageEnum));
    }

    /**
     * Returns the stored music type list, or null when it was never set.
     */
    public List<MusicTypeEnum> getMusicTypeEnums() {
        return musicTypeEnums;
    }

    /**
     * Keeps the caller's reference. isSupportLocalMusic is not consulted or changed.
     */
    public void setMusicTypeEnums(List<MusicTypeEnum> musicTypeEnums) {
        this.musicTypeEnums = musicTypeEnums;
    }

    /**
     * A null list returns false before the argument is looked at.
     */
    public boolean isSupportTypeEnums(MusicTypeEnum musicTypeEnum) {
        if (null == this.musicTypeEnums) {
            return false;
        }
        // A null argument gives false. Example: with [A] stored, querying A gives true and
        // querying B gives false.
        return (null != musicTypeEnum && this.musicTypeEnums.contains(musicTypeEnum));
    }

    /**
     * Defaults to false. The field comment makes the other exercise-related fields meaningful only
     * when this is true, but nothing in this class enforces that.
     */
    public boolean isSupportExercise() {
        return isSupportExercise;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportPrayClock() {
        return isSupportPrayClock;
    }

    public void setSupportPrayClock(boolean supportPrayClock) {
        isSupportPrayClock = supportPrayClock;
    }

    /**
     * Plain flag with a default of false. It does not depend on musicTypeEnums and does not change
     * it.
     */
    public boolean isSupportLocalMusic() {
        return isSupportLocalMusic;
    }

    public void setSupportLocalMusic(boolean supportLocalMusic) {
        isSupportLocalMusic = supportLocalMusic;
    }

    /**
     * Setting this flag leaves exerciseTypeEnums untouched, so isSupportExerciseType can still
     * return true while this flag is false.
     */
    public void setSupportExercise(boolean supportExercise) {
        isSupportExercise = supportExercise;
    }

    /**
     * Plain flag with a default of false. isSupportTargetStep is a separate field.
     */
    public boolean isSupportStep() {
        return isSupportStep;
    }

    public void setSupportStep(boolean supportStep) {
        isSupportStep = supportStep;
    }

    public boolean isSupportSleep() {
        return isSupportSleep;
    }

    public void setSupportSleep(boolean supportSleep) {
        isSupportSleep = supportSleep;
    }

    /**
     * Plain flag. The related isSupportHrWarning, isSupportHrAllDay and heartRateMeasureMode
     * fields are all stored separately and none is derived from this one.
     */
    public boolean isSupportHr() {
        return isSupportHr;
    }

    public void setSupportHr(boolean supportHr) {
        isSupportHr = supportHr;
    }

    /**
     * Plain flag. bloodPressureMeasureMode is stored separately.
     */
    public boolean isSupportBp() {
        return isSupportBp;
    }

    public void setSupportBp(boolean supportBp) {
        isSupportBp = supportBp;
    }

    public boolean isSupportBo() {
        return isSupportBo;
    }

    public void setSupportBo(boolean supportBo) {
        isSupportBo = supportBo;
    }

    /**
     * Defaults to false, independent of messageEnumList. Only isSupportMessageType reads that
     * list, and it ignores this flag.
     */
    public boolean isSupportMsg() {
        return isSupportMsg;
    }

    /**
     * Switching this off does not clear messageEnumList, so the list membership checks keep their
     * answers.
     */
    public void setSupportMsg(boolean supportMsg) {
        isSupportMsg = supportMsg;
    }

    public boolean isSupportMetric() {
        return isSupportMetric;
    }

    public void setSupportMetric(boolean supportMetric) {
        isSupportMetric = supportMetric;
    }

    /**
     * Defaults to false. clockNumber and isSupportClockEdit stay readable whatever value this flag
     * holds.
     */
    public boolean isSupportClock() {
        return isSupportClock;
    }

    /**
     * Switching this off neither resets clockNumber nor isSupportClockEdit, so callers must check
     * this flag before trusting those two.
     */
    public void setSupportClock(boolean supportClock) {
        isSupportClock = supportClock;
    }

    public boolean isSupportLongSit() {
        return isSupportLongSit;
    }

    public void setSupportLongSit(boolean supportLongSit) {
        isSupportLongSit = supportLongSit;
    }

    /**
     * Defaults to false. The five isSupportTargetX sub-flags are stored separately, and this flag
     * does not feed into their getters.
     */
    public boolean isSupportTarget() {
        return isSupportTarget;
    }

    /**
     * Changes only this flag. Each sub-flag keeps its own value, so a caller gets the effective
     * answer by combining it with this one.
     */
    public void setSupportTarget(boolean supportTarget) {
        isSupportTarget = supportTarget;
    }

    public boolean isSupportVibration() {
        return isSupportVibration;
    }

    public void setSupportVibration(boolean supportVibration) {
        isSupportVibration = supportVibration;
    }

    public boolean isSupportDndMode() {
        return isSupportDndMode;
    }

    public void setSupportDndMode(boolean supportDndMode) {
        isSupportDndMode = supportDndMode;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportAnti() {
        return isSupportAnti;
    }

    public void setSupportAnti(boolean supportAnti) {
        isSupportAnti = supportAnti;
    }

    public boolean isSupportWeather() {
        return isSupportWeather;
    }

    public void setSupportWeather(boolean supportWeather) {
        isSupportWeather = supportWeather;
    }

    public boolean isSupportMultiLanguage() {
        return isSupportMultiLanguage;
    }

    public void setSupportMultiLanguage(boolean supportMultiLanguage) {
        isSupportMultiLanguage = supportMultiLanguage;
    }

    /**
     * Plain flag. brightnessLevel and the three brightness duration fields are separate ints that
     * are not derived from it.
     */
    public boolean isSupportBacklightControl() {
        return isSupportBacklightControl;
    }

    public void setSupportBacklightControl(boolean supportBacklightControl) {
        isSupportBacklightControl = supportBacklightControl;
    }

    public boolean isSupportAddressBook() {
        return isSupportAddressBook;
    }

    public void setSupportAddressBook(boolean supportAddressBook) {
        isSupportAddressBook = supportAddressBook;
    }

    /**
     * Plain flag, with no link in this class to the dial helper objects.
     */
    public boolean isSupportOnlineWatch() {
        return isSupportOnlineWatch;
    }

    public void setSupportOnlineWatch(boolean supportOnlineWatch) {
        isSupportOnlineWatch = supportOnlineWatch;
    }

    public boolean isSupportCustomWatch() {
        return isSupportCustomWatch;
    }

    public void setSupportCustomWatch(boolean supportCustomWatch) {
        isSupportCustomWatch = supportCustomWatch;
    }

    /**
     * Plain flag. localWatchNumber is a separate count that keeps its value whatever this flag
     * holds.
     */
    public boolean isSupportLocalWatch() {
        return isSupportLocalWatch;
    }

    public void setSupportLocalWatch(boolean supportLocalWatch) {
        isSupportLocalWatch = supportLocalWatch;
    }

    /**
     * Plain flag. hrWarningMin and hrWarningMax are stored separately and are not checked against
     * it.
     */
    public boolean isSupportHrWarning() {
        return isSupportHrWarning;
    }

    /**
     * Does not reset the warning bounds.
     */
    public void setSupportHrWarning(boolean supportHrWarning) {
        isSupportHrWarning = supportHrWarning;
    }

    public boolean isSupportMenstrualCycle() {
        return isSupportMenstrualCycle;
    }

    public void setSupportMenstrualCycle(boolean supportMenstrualCycle) {
        isSupportMenstrualCycle = supportMenstrualCycle;
    }

    public boolean isSupportDrinkWater() {
        return isSupportDrinkWater;
    }

    public void setSupportDrinkWater(boolean supportDrinkWater) {
        isSupportDrinkWater = supportDrinkWater;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportRaise() {
        return isSupportRaise;
    }

    public void setSupportRaise(boolean supportRaise) {
        isSupportRaise = supportRaise;
    }

    /**
     * Plain flag, separate from isSupportHr.
     */
    public boolean isSupportHrAllDay() {
        return isSupportHrAllDay;
    }

    public void setSupportHrAllDay(boolean supportHrAllDay) {
        isSupportHrAllDay = supportHrAllDay;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportCameraControl() {
        return isSupportCameraControl;
    }

    public void setSupportCameraControl(boolean supportCameraControl) {
        isSupportCameraControl = supportCameraControl;
    }

    public boolean isSupportMusicControl() {
        return isSupportMusicControl;
    }

    public void setSupportMusicControl(boolean supportMusicControl) {
        isSupportMusicControl = supportMusicControl;
    }

    public boolean isSupportFindBracelet() {
        return isSupportFindBracelet;
    }

    public void setSupportFindBracelet(boolean supportFindBracelet) {
        isSupportFindBracelet = supportFindBracelet;
    }

    /**
     * The setters for this flag and for restart assign through this., while the others assign the
     * bare field name. Both forms write the same field.
     */
    public boolean isSupportShutdown() {
        return isSupportShutdown;
    }

    public void setSupportShutdown(boolean supportShutdown) {
        this.isSupportShutdown = supportShutdown;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportRestart() {
        return isSupportRestart;
    }

    public void setSupportRestart(boolean supportRestart) {
        this.isSupportRestart = supportRestart;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportFactory() {
        return isSupportFactory;
    }

    public void setSupportFactory(boolean supportFactory) {
        isSupportFactory = supportFactory;
    }

    /**
     * Plain flag with a default of false. It is independent of isSupportAnswerPhone.
     */
    public boolean isSupportHangupPhone() {
        return isSupportHangupPhone;
    }

    public void setSupportHangupPhone(boolean supportHangupPhone) {
        isSupportHangupPhone = supportHangupPhone;
    }

    public boolean isSupportAnswerPhone() {
        return isSupportAnswerPhone;
    }

    public void setSupportAnswerPhone(boolean supportAnswerPhone) {
        isSupportAnswerPhone = supportAnswerPhone;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportTimeFormat() {
        return isSupportTimeFormat;
    }

    public void setSupportTimeFormat(boolean supportTimeFormat) {
        isSupportTimeFormat = supportTimeFormat;
    }

    /**
     * Plain flag with a default of false. No other field is derived from it.
     */
    public boolean isSupportMessageExpand() {
        return isSupportMessageExpand;
    }

    public void setSupportMessageExpand(boolean supportMessageExpand) {
        isSupportMessageExpand = supportMessageExpand;
    }

    /**
     * Defaults to 0 and is returned whatever value isSupportClock holds, so a caller must check
     * that flag first.
     */
    public int getClockNumber() {
        return clockNumber;
    }

    /**
     * Any int is stored as given, including zero or a negative value. There is no range check and
     * no check against isSupportClock.
     */
    public void setClockNumber(int clockNumber) {
        this.clockNumber = clockNumber;
    }

    /**
     * Stored separately from isSupportClock and returned unchanged whatever that flag holds.
     */
    public boolean isSupportClockEdit() {
        return isSupportClockEdit;
    }

    public void setSupportClockEdit(boolean supportClockEdit) {
        isSupportClockEdit = supportClockEdit;
    }

    /**
     * Defaults to 0 and is returned whatever value isSupportBacklightControl holds.
     */
    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    /**
     * Any int is accepted, with no bounds check.
     */
    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    /**
     * Returned as stored. The class never compares it with brightnessDurationMin.
     */
    public int getBrightnessDurationMax() {
        return brightnessDurationMax;
    }

    /**
     * The value is not checked against the minimum, so a maximum below the minimum is kept exactly
     * as given.
     */
    public void setBrightnessDurationMax(int brightnessDurationMax) {
        this.brightnessDurationMax = brightnessDurationMax;
    }

    /**
     * Returned as stored.
     */
    public int getBrightnessDurationMin() {
        return brightnessDurationMin;
    }

    /**
     * Not checked against the maximum or the step, so the stored trio is exactly what the callers
     * supplied.
     */
    public void setBrightnessDurationMin(int brightnessDurationMin) {
        this.brightnessDurationMin = brightnessDurationMin;
    }

    /**
     * Although it has no Min or Max suffix, this field holds the step according to its field
     * comment. It is returned as stored.
     */
    public int getBrightnessDuration() {
        return brightnessDuration;
    }

    /**
     * Any int is accepted, including 0. The class performs no arithmetic with it.
     */
    public void setBrightnessDuration(int brightnessDuration) {
        this.brightnessDuration = brightnessDuration;
    }

    /**
     * Defaults to 0 until set, and is returned whatever value isSupportLocalWatch holds.
     */
    public int getLocalWatchNumber() {
        return localWatchNumber;
    }

    /**
     * Any int is stored, with no range check.
     */
    public void setLocalWatchNumber(int localWatchNumber) {
        this.localWatchNumber = localWatchNumber;
    }

    /**
     * Defaults to 0 until set.
     */
    public int getHrWarningMax() {
        return hrWarningMax;
    }

    /**
     * Not compared with hrWarningMin, so an upper bound below the lower bound is stored unchanged.
     */
    public void setHrWarningMax(int hrWarningMax) {
        this.hrWarningMax = hrWarningMax;
    }

    /**
     * Defaults to 0 until set.
     */
    public int getHrWarningMin() {
        return hrWarningMin;
    }

    /**
     * Not compared with hrWarningMax.
     */
    public void setHrWarningMin(int hrWarningMin) {
        this.hrWarningMin = hrWarningMin;
    }

    /**
     * Returned whatever value isSupportTarget holds. A caller that wants the effective answer must
     * also check that flag.
     */
    public boolean isSupportTargetStep() {
        return isSupportTargetStep;
    }

    /**
     * This setter and the other four target sub-flag setters change only their own field.
     */
    public void setSupportTargetStep(boolean supportTargetStep) {
        isSupportTargetStep = supportTargetStep;
    }

    public boolean isSupportTargetSleep() {
        return isSupportTargetSleep;
    }

    public void setSupportTargetSleep(boolean supportTargetSleep) {
        isSupportTargetSleep = supportTargetSleep;
    }

    public boolean isSupportTargetCalories() {
        return isSupportTargetCalories;
    }

    public void setSupportTargetCalories(boolean supportTargetCalories) {
        isSupportTargetCalories = supportTargetCalories;
    }

    public boolean isSupportTargetDuration() {
        return isSupportTargetDuration;
    }

    public void setSupportTargetDuration(boolean supportTargetDuration) {
        isSupportTargetDuration = supportTargetDuration;
    }

    /**
     * Like the other target sub-flags, it is read on its own, without consulting isSupportTarget.
     */
    public boolean isSupportTargetDistance() {
        return isSupportTargetDistance;
    }

    public void setSupportTargetDistance(boolean supportTargetDistance) {
        isSupportTargetDistance = supportTargetDistance;
    }

    /**
     * Defaults to 0. The number is stored as an int and has no meaning assigned to it in this
     * class.
     */
    public int getWatchStyle() {
        return watchStyle;
    }

    public void setWatchStyle(int watchStyle) {
        this.watchStyle = watchStyle;
    }

    /**
     * Plain flag with a default of false. isSupportBtDetect is a separate field with its own
     * accessors.
     */
    public boolean isSupportBt() {
        return isSupportBt;
    }

    public void setSupportBt(boolean supportBt) {
        isSupportBt = supportBt;
    }

    /**
     * Defaults to 0 until set.
     */
    public int getSportCountDownSeconds() {
        return sportCountDownSeconds;
    }

    /**
     * Any int is stored, with no check for a negative value.
     */
    public void setSportCountDownSeconds(int sportCountDownSeconds) {
        this.sportCountDownSeconds = sportCountDownSeconds;
    }

    /**
     * Defaults to 0 until set. It is not linked to isSupportAddressBook.
     */
    public int getContactNumber() {
        return contactNumber;
    }

    /**
     * Any int is accepted, with no range check.
     */
    public void setContactNumber(int contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportLowBatteryRemind() {
        return isSupportLowBatteryRemind;
    }

    public void setSupportLowBatteryRemind(boolean supportLowBatteryRemind) {
        isSupportLowBatteryRemind = supportLowBatteryRemind;
    }

    public boolean isSupportSportInteraction() {
        return isSupportSportInteraction;
    }

    public void setSupportSportInteraction(boolean supportSportInteraction) {
        isSupportSportInteraction = supportSportInteraction;
    }

    /**
     * The getter keeps the field's full name, isClearDataWhenBind, rather than adding an isSupport
     * prefix. The setter drops the leading is.
     */
    public boolean isClearDataWhenBind() {
        return isClearDataWhenBind;
    }

    /**
     * Plain assignment with no side effects.
     */
    public void setClearDataWhenBind(boolean clearDataWhenBind) {
        isClearDataWhenBind = clearDataWhenBind;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportBindOrUnbind() {
        return isSupportBindOrUnbind;
    }

    public void setSupportBindOrUnbind(boolean supportBindOrUnbind) {
        isSupportBindOrUnbind = supportBindOrUnbind;
    }

    public boolean isSupportSetWeatherUpdateTime() {
        return isSupportSetWeatherUpdateTime;
    }

    public void setSupportSetWeatherUpdateTime(boolean supportSetWeatherUpdateTime) {
        isSupportSetWeatherUpdateTime = supportSetWeatherUpdateTime;
    }

    /**
     * Plain flag, unrelated in this class to isHrNewProtocol, which has its own accessors.
     */
    public boolean isSupportNewProtocol() {
        return isSupportNewProtocol;
    }

    public void setSupportNewProtocol(boolean supportNewProtocol) {
        isSupportNewProtocol = supportNewProtocol;
    }

    /**
     * Defaults to 0 until set.
     */
    public int getMaxSendLength() {
        return maxSendLength;
    }

    /**
     * Any int is stored, including 0 or a negative value. The class does not use the value in any
     * calculation.
     */
    public void setMaxSendLength(int maxSendLength) {
        this.maxSendLength = maxSendLength;
    }

    /**
     * Returns null until setPlatform has been called.
     */
    public PlatformTypeEnum getPlatform() {
        return platform;
    }

    /**
     * Stores the enum reference, or null.
     */
    public void setPlatform(PlatformTypeEnum platform) {
        this.platform = platform;
    }

    public boolean isSupportCustomColor() {
        return isSupportCustomColor;
    }

    public void setSupportCustomColor(boolean supportCustomColor) {
        isSupportCustomColor = supportCustomColor;
    }

    /**
     * Plain flag. bloodSugarMeasureMode and the blood sugar parameter fields are stored
     * separately.
     */
    public boolean isSupportBsDetect() {
        return isSupportBsDetect;
    }

    public void setSupportBsDetect(boolean supportBsDetect) {
        isSupportBsDetect = supportBsDetect;
    }

    public boolean isSupportPressureDetect() {
        return isSupportPressureDetect;
    }

    public void setSupportPressureDetect(boolean supportPressureDetect) {
        isSupportPressureDetect = supportPressureDetect;
    }

    /**
     * Plain flag, distinct from isSupportBt even though the two names share a prefix.
     */
    public boolean isSupportBtDetect() {
        return isSupportBtDetect;
    }

    public void setSupportBtDetect(boolean supportBtDetect) {
        isSupportBtDetect = supportBtDetect;
    }

    public boolean isSupportEcgDetect() {
        return isSupportEcgDetect;
    }

    public void setSupportEcgDetect(boolean supportEcgDetect) {
        isSupportEcgDetect = supportEcgDetect;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportSosContact() {
        return isSupportSosContact;
    }

    public void setSupportSosContact(boolean supportSosContact) {
        isSupportSosContact = supportSosContact;
    }

    /**
     * Defaults to false. bleNameMaxLength is returned whatever value this flag holds.
     */
    public boolean isSupportBleNameSet() {
        return isSupportBleNameSet;
    }

    public void setSupportBleNameSet(boolean supportBleNameSet) {
        isSupportBleNameSet = supportBleNameSet;
    }

    public boolean isSupportSquareDialLocationExpand() {
        return isSupportSquareDialLocationExpand;
    }

    public void setSupportSquareDialLocationExpand(boolean supportSquareDialLocationExpand) {
        isSupportSquareDialLocationExpand = supportSquareDialLocationExpand;
    }

    /**
     * Defaults to 0 until set, and is returned even when isSupportBleNameSet is false.
     */
    public int getBleNameMaxLength() {
        return bleNameMaxLength;
    }

    /**
     * Any int is stored. No name length is checked against it in this class.
     */
    public void setBleNameMaxLength(int bleNameMaxLength) {
        this.bleNameMaxLength = bleNameMaxLength;
    }

    /**
     * Defaults to 0 until set.
     */
    public int getMaxBloodSugarParamsCount() {
        return maxBloodSugarParamsCount;
    }

    /**
     * Any int is stored, with no range check.
     */
    public void setMaxBloodSugarParamsCount(int maxBloodSugarParamsCount) {
        this.maxBloodSugarParamsCount = maxBloodSugarParamsCount;
    }

    /**
     * Plain flag. It is kept apart from isSupportSetBloodSugarParams.
     */
    public boolean isSupportEditBloodSugarParams() {
        return isSupportEditBloodSugarParams;
    }

    public void setSupportEditBloodSugarParams(boolean supportEditBloodSugarParams) {
        isSupportEditBloodSugarParams = supportEditBloodSugarParams;
    }

    /**
     * Plain flag. customDialogMessageFunction exists whatever value this flag holds.
     */
    public boolean isSupportMessageDialogFunction() {
        return isSupportMessageDialogFunction;
    }

    public void setSupportMessageDialogFunction(boolean supportMessageDialogFunction) {
        isSupportMessageDialogFunction = supportMessageDialogFunction;
    }

    /**
     * Plain flag. businessCardExpand exists whatever value this flag holds.
     */
    public boolean isSupportBusinessCard() {
        return isSupportBusinessCard;
    }

    public void setSupportBusinessCard(boolean supportBusinessCard) {
        isSupportBusinessCard = supportBusinessCard;
    }

    /**
     * Named isHrNewProtocol, without the Support word used by most flags. The setter is
     * setHrNewProtocol to match.
     */
    public boolean isHrNewProtocol() {
        return isHrNewProtocol;
    }

    public void setHrNewProtocol(boolean hrNewProtocol) {
        isHrNewProtocol = hrNewProtocol;
    }

    /**
     * Plain flag with a default of false, read and written directly.
     */
    public boolean isSupportScubaDiving() {
        return isSupportScubaDiving;
    }

    public void setSupportScubaDiving(boolean supportScubaDiving) {
        isSupportScubaDiving = supportScubaDiving;
    }

    /**
     * Plain flag. worldClockExpand is created in the constructor whatever value this flag holds.
     */
    public boolean isSupportWorldClock() {
        return isSupportWorldClock;
    }

    public void setSupportWorldClock(boolean supportWorldClock) {
        isSupportWorldClock = supportWorldClock;
    }

    /**
     * Plain flag, stored separately from isSupportSetTimeZone and isSupportWorldClock.
     */
    public boolean isSupportTimeZoneExpand() {
        return isSupportTimeZoneExpand;
    }

    public void setSupportTimeZoneExpand(boolean supportTimeZoneExpand) {
        isSupportTimeZoneExpand = supportTimeZoneExpand;
    }

    /**
     * Builds the text from a fixed, hand-written list of fields, so a newly added field appears
     * only after it is also added here.
     */
    @Override
    public String toString() {
        // Concatenation turns null lists, null measure modes and a null platform into the text
        // null. Non-null values print through their own toString.
        return "FunctionList{" +
                "exerciseTypeEnums=" + exerciseTypeEnums +
                ", messageEnumList=" + messageEnumList +
                ", languageEnumList=" + languageEnumList +
                ", isSupportExercise=" + isSupportExercise +
                ", isSupportStep=" + isSupportStep +
                ", isSupportSleep=" + isSupportSleep +
                ", isSupportHr=" + isSupportHr +
                ", isSupportBp=" + isSupportBp +
                ", isSupportBo=" + isSupportBo +
                ", isSupportMsg=" + isSupportMsg +
                ", isSupportMetric=" + isSupportMetric +
                ", isSupportClock=" + isSupportClock +
                ", isSupportLongSit=" + isSupportLongSit +
                ", isSupportTarget=" + isSupportTarget +
                ", isSupportVibration=" + isSupportVibration +
                ", isSupportDndMode=" + isSupportDndMode +
                ", isSupportAnti=" + isSupportAnti +
                ", isSupportWeather=" + isSupportWeather +
                ", isSupportMultiLanguage=" + isSupportMultiLanguage +
                ", isSupportBacklightControl=" + isSupportBacklightControl +
                ", isSupportAddressBook=" + isSupportAddressBook +
                ", isSupportOnlineWatch=" + isSupportOnlineWatch +
                ", isSupportCustomWatch=" + isSupportCustomWatch +
                ", isSupportLocalWatch=" + isSupportLocalWatch +
                ", isSupportHrWarning=" + isSupportHrWarning +
                ", isSupportMenstrualCycle=" + isSupportMenstrualCycle +
                ", isSupportDrinkWater=" + isSupportDrinkWater +
                ", isSupportRaise=" + isSupportRaise +
                ", isSupportHrAllDay=" + isSupportHrAllDay +
                ", isSupportCameraControl=" + isSupportCameraControl +
                ", isSupportMusicControl=" + isSupportMusicControl +
                ", isSupportFindBracelet=" + isSupportFindBracelet +
                ", isSupportShutdown=" + isSupportShutdown +
                ", isSupportRestart=" + isSupportRestart +
                ", isSupportFactory=" + isSupportFactory +
                ", isSupportHangupPhone=" + isSupportHangupPhone +
                ", isSupportAnswerPhone=" + isSupportAnswerPhone +
                ", isSupportTimeFormat=" + isSupportTimeFormat +
                ", isSupportMessageExpand=" + isSupportMessageExpand +
                ", clockNumber=" + clockNumber +
                ", isSupportClockEdit=" + isSupportClockEdit +
                ", brightnessLevel=" + brightnessLevel +
                ", brightnessDurationMax=" + brightnessDurationMax +
                ", brightnessDurationMin=" + brightnessDurationMin +
                ", brightnessDuration=" + brightnessDuration +
                ", localWatchNumber=" + localWatchNumber +
                ", hrWarningMax=" + hrWarningMax +
                ", hrWarningMin=" + hrWarningMin +
                ", isSupportTargetStep=" + isSupportTargetStep +
                ", isSupportTargetSleep=" + isSupportTargetSleep +
                ", isSupportTargetCalories=" + isSupportTargetCalories +
                ", isSupportTargetDuration=" + isSupportTargetDuration +
                ", isSupportTargetDistance=" + isSupportTargetDistance +
                ", watchStyle=" + watchStyle +
                ", isSupportBt=" + isSupportBt +
                ", sportCountDownSeconds=" + sportCountDownSeconds +
                ", contactNumber=" + contactNumber +
                ", isSupportLowBatteryRemind=" + isSupportLowBatteryRemind +
                ", isSupportSportInteraction=" + isSupportSportInteraction +
                ", isClearDataWhenBind=" + isClearDataWhenBind +
                ", isSupportBindOrUnbind=" + isSupportBindOrUnbind +
                ", isSupportSetWeatherUpdateTime=" + isSupportSetWeatherUpdateTime +
                ", isSupportNewProtocol=" + isSupportNewProtocol +
                ", maxSendLength=" + maxSendLength +
                ", platform=" + platform +
                ", isSupportCustomColor=" + isSupportCustomColor +
                ", isSupportBsDetect=" + isSupportBsDetect +
                ", isSupportPressureDetect=" + isSupportPressureDetect +
                ", isSupportBtDetect=" + isSupportBtDetect +
                ", isSupportEcgDetect=" + isSupportEcgDetect +
                ", isSupportSosContact=" + isSupportSosContact +
                ", isSupportPrayClock=" + isSupportPrayClock +
                ", isSupportLocalMusic=" + isSupportLocalMusic +
                ", musicTypeEnums=" + musicTypeEnums +
                ", heartRateMeasureMode=" + heartRateMeasureMode +
                ", bloodPressureMeasureMode=" + bloodPressureMeasureMode +
                ", bloodOxygenMeasureMode=" + bloodOxygenMeasureMode +
                ", bloodSugarMeasureMode=" + bloodSugarMeasureMode +
                ", pressureMeasureMode=" + pressureMeasureMode +
                ", ecgMeasureMode=" + ecgMeasureMode +
                ", bodyTemperatureMeasureMode=" + bodyTemperatureMeasureMode +
                ", isSupportLocation=" + isSupportLocation +
                ", isSupportCustomSport=" + isSupportCustomSport +
                ", isSupportSetTimeZone=" + isSupportSetTimeZone +
                ", customDailExpand=" + customDailExpand +
                ", customDailSetting=" + customDailSetting +
                ", isSupportBleNameSet=" + isSupportBleNameSet +
                ", isSupportSquareDialLocationExpand=" + isSupportSquareDialLocationExpand +
                ", sleepDataVersionInfo=" + sleepDataVersionInfo +
                ", bleNameMaxLength=" + bleNameMaxLength +
                ", maxBloodSugarParamsCount=" + maxBloodSugarParamsCount +
                ", isSupportEditBloodSugarParams=" + isSupportEditBloodSugarParams +
                ", isHrNewProtocol=" + isHrNewProtocol +
                ", isSupportMessageDialogFunction=" + isSupportMessageDialogFunction +
                '}';
    }
}
