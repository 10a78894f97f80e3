/*
 * Turns setting objects into write commands under the multi-package class 0xAA. Every public
 * method takes the same two steps. It builds a dedicated MultiPackage class from the caller's
 * object or list, then wraps that package's getData() result as the payload of a NewMultiPackCmd.
 * All methods but getSingleMeasureParams use command ID 0x83, and that one uses 0x86. No method
 * checks its input or keeps state, so null or empty arguments go straight to the package
 * constructors, and those package classes decide the whole payload layout.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.bean.BloodSugarCustomSetting;
import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.bean.LaserTreatmentSetting;
import com.veldetra.sdk.bean.MeasureParamsGetInfo;
import com.veldetra.sdk.bean.MeasureParamsSetInfo;
import com.veldetra.sdk.bean.MultiLedSetting;
import com.veldetra.sdk.bean.QuickReplyData;
import com.veldetra.sdk.bean.QuickSmsReply;
import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.bean.Weather;
import com.veldetra.sdk.bean.WorldClock;
import com.veldetra.sdk.manager.multi.BloodSugarCustomSettingMultiPackage;
import com.veldetra.sdk.manager.multi.BusinessCardMultiPackage;
import com.veldetra.sdk.manager.multi.LaserTreatmentMultiPackage;
import com.veldetra.sdk.manager.multi.LedSettingMultiPackage;
import com.veldetra.sdk.manager.multi.MeasureParamsInfoGetMultiPackage;
import com.veldetra.sdk.manager.multi.MeasureParamsInfoMultiPackage;
import com.veldetra.sdk.manager.multi.MessageDialogFunctionMultiPackage;
import com.veldetra.sdk.manager.multi.QuickMessageReplyMultiPackage;
import com.veldetra.sdk.manager.multi.QuickReplyDataMultiPackage;
import com.veldetra.sdk.manager.multi.SmartClockMultiPackage;
import com.veldetra.sdk.manager.multi.SosContactMultiPackage;
import com.veldetra.sdk.manager.multi.WeatherMultiPackage;
import com.veldetra.sdk.manager.multi.WeatherUpdateTimeMultiPackage;
import com.veldetra.sdk.manager.multi.WorldClockMultiPackage;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.NewMultiPackCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

import java.util.List;

public class MultiPackageSetCmdWrapper extends BaseCmdWrapper {
    /**
     * Class byte shared by every command built here, so changing it moves all of them at once.
     */
    public static final byte CMD_CLASS = (byte) 0xAA;
    /**
     * Command ID for every builder in this class except getSingleMeasureParams.
     */
    public static final byte CMD_ID_SET = (byte) 0x83;
    public static final byte CMD_ID_MEASURE = (byte) 0x86;
    public static final byte CMD_ID_SET_CLOCKS = 0x05;

    /**
     * 设置天气数据
     *
     * @param weathers List<Weather>
     * @return WriteCmd
     */
    public static WriteCmd setWeather(List<Weather> weathers) {
        // The whole list goes to the package in one piece, and this method returns a single
        // command however many Weather entries there are.
        WeatherMultiPackage weatherMultiPackage = new WeatherMultiPackage(weathers);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, weatherMultiPackage.getData());
    }


    public static WriteCmd setWeatherWithUpdateTime(List<Weather> weathers){
        // Uses the same class and ID as setWeather. The only difference is which package class
        // lays out the payload.
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, new WeatherUpdateTimeMultiPackage(weathers).getData());
    }

    /**
     * 设置智能闹钟
     *
     * @param smartClocks List<SmartClock>
     * @return WriteCmd
     */
    public static WriteCmd setSmartClock(List<SmartClock> smartClocks) {
        // The list reference goes to the package as passed, with no copy or check made here.
        SmartClockMultiPackage smartClockMultiPackage = new SmartClockMultiPackage(smartClocks);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, smartClockMultiPackage.getData());
    }

    /**
     * 设置SOS联系人
     *
     * @param sosContact SosContact
     * @return WriteCmd
     */
    public static WriteCmd setSosContact(SosContact sosContact) {
        // Takes a single contact rather than a list, and the package receives it as passed.
        SosContactMultiPackage sosContactMultiPackage = new SosContactMultiPackage(sosContact);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, sosContactMultiPackage.getData());
    }

    /**
     * 设置LED相关设置
     *
     * @param info MultiLedSetting
     * @return WriteCmd
     */
    public static WriteCmd setLedSetting(List<MultiLedSetting> info) {
        // The argument is a list of MultiLedSetting, all given to one LedSettingMultiPackage and
        // sent as one command.
        LedSettingMultiPackage ledSettingMultiPackage = new LedSettingMultiPackage(info);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, ledSettingMultiPackage.getData());
    }


    /**
     * 设置血糖测量项
     * @param bloodSugarCustomSettings  List<BloodSugarCustomSetting>    测量项列表
     * @return
     */
    public static WriteCmd setBloodSugarCustomSetting(List<BloodSugarCustomSetting> bloodSugarCustomSettings){
        // All measurement items in the list go into one package and travel together in one
        // command.
        BloodSugarCustomSettingMultiPackage settingMultiPackage =new BloodSugarCustomSettingMultiPackage(bloodSugarCustomSettings);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, settingMultiPackage.getData());
    };

    /**
     *  设置测量项
     * @param info  MeasureParamsSetInfo
     * @return
     */
   public static WriteCmd setMeasureParamsInfo(MeasureParamsSetInfo info){
       // This is the setting side of the measure parameters and uses CMD_ID_SET, while the request
       // in getSingleMeasureParams goes under CMD_ID_MEASURE.
       MeasureParamsInfoMultiPackage measureParamsInfoMultiPackage = new MeasureParamsInfoMultiPackage(info);
       return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, measureParamsInfoMultiPackage.getData());
   }


    /**
     *  测量测量项
     * @param info MeasureParamsGetInfo
     * @return
     */
    public static WriteCmd getSingleMeasureParams(MeasureParamsGetInfo info){
        // This is the only builder under CMD_ID_MEASURE (0x86). Its payload comes from a different
        // package class and bean type than setMeasureParamsInfo.
        MeasureParamsInfoGetMultiPackage measureParamsInfoGetMultiPackage = new MeasureParamsInfoGetMultiPackage(info);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_MEASURE, measureParamsInfoGetMultiPackage.getData());
    }

    /**
     *  设置消息弹窗功能类型
     * @param type  int
     * @return
     */
    public static WriteCmd setMessageDialogFunctionType(int type){
        // type is passed to the package unchanged, and no range rule is enforced here.
        MessageDialogFunctionMultiPackage messageDialogFunctionMultiPackage = new MessageDialogFunctionMultiPackage(type);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, messageDialogFunctionMultiPackage.getData());
    }

    /**
     *  设置激光治疗项
     * @param setting LaserTreatmentSetting
     * @return
     */
    public static WriteCmd setLaserTreatmentSetting(LaserTreatmentSetting setting){
        // Same pattern as the other setters: one setting object, one package, one command under
        // CMD_ID_SET.
        LaserTreatmentMultiPackage laserTreatmentMultiPackage = new LaserTreatmentMultiPackage(setting);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, laserTreatmentMultiPackage.getData());
    }

    /**
     *  设置名片
     * @param businessCardInfos List<BusinessCardInfo>
     * @return
     */
    public static WriteCmd setBusinessCard(List<BusinessCardInfo> businessCardInfos){
        // All business cards in the list are packed into a single command.
        BusinessCardMultiPackage businessCardMultiPackage = new BusinessCardMultiPackage(businessCardInfos);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, businessCardMultiPackage.getData());
    }


    /**
     *  快捷代回数据
     * @param quickReplyData    QuickReplyData
     * @return
     */
    public static WriteCmd setQuickReplyData(QuickReplyData quickReplyData){
        // The QuickReplyData object is handed over whole, with no null check here.
        QuickReplyDataMultiPackage quickReplyDataMultiPackage = new QuickReplyDataMultiPackage(quickReplyData);
        return new NewMultiPackCmd(CMD_CLASS,CMD_ID_SET,quickReplyDataMultiPackage.getData());
    }

    /**
     *
     *  快捷回复短信
     *
     * @param quickSmsReply     QuickSmsReply  可回复的短信列表
     * @return  WriteCmd
     */
     public static WriteCmd setQuickSmsReplyData(QuickSmsReply quickSmsReply){
        // The wrapper object carries the reply list, and the package turns it into the payload.
        QuickMessageReplyMultiPackage messageReplyMultiPackage = new QuickMessageReplyMultiPackage(quickSmsReply);
        return new NewMultiPackCmd(CMD_CLASS,CMD_ID_SET,messageReplyMultiPackage.getData());
    }

/**
     *  世界时钟
     * @param data WorldClock
     * @return  WriteCmd
     */
    public static WriteCmd setWorldClock(WorldClock data) {
        // A single WorldClock object becomes a single command under CMD_ID_SET.
        WorldClockMultiPackage multiPackage = new WorldClockMultiPackage(data);
        return new NewMultiPackCmd(CMD_CLASS, CMD_ID_SET, multiPackage.getData());
    }
}
