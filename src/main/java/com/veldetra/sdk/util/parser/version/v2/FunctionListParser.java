/*
 * Decodes a device's function-list reply, taken from the combined data of a multi-packet result,
 * into a FunctionList and publishes it. onParseFinished passes non-empty data to
 * parseFunctionList. That method first reads a length-prefixed block of feature-flag bytes. It
 * then walks a run of id/length/payload items that fill in detail fields. The finished object is
 * saved as JSON in SDKLocalData and then posted through EventPoster under
 * CmdConstant.GET_FUNCTION_LIST. Three lookup helpers turn a set bit at a given index into the
 * enum constant whose value equals that index.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.BuildConfig;
import com.veldetra.sdk.bean.BusinessCardExpand;
import com.veldetra.sdk.bean.CustomDailExpand;
import com.veldetra.sdk.bean.CustomDailSetting;
import com.veldetra.sdk.bean.CustomDialogMessageFunction;
import com.veldetra.sdk.bean.CustomSportExpand;
import com.veldetra.sdk.bean.FunctionList;
import com.veldetra.sdk.bean.GPSDataExpand;
import com.veldetra.sdk.bean.MeasureMode;
import com.veldetra.sdk.bean.QuickReplyExpand;
import com.veldetra.sdk.bean.WorldClockExpand;
import com.veldetra.sdk.bean.constans.ExerciseTypeEnum;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.bean.constans.MessageEnum;
import com.veldetra.sdk.bean.constans.MusicTypeEnum;
import com.veldetra.sdk.bean.constans.PlatformTypeEnum;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.imp.IMultiPackParser;

import java.util.ArrayList;
import java.util.List;

import static com.veldetra.sdk.bean.MeasureMode.MeasureModeType.ALL;
import static com.veldetra.sdk.bean.MeasureMode.MeasureModeType.ALL_DAY;
import static com.veldetra.sdk.bean.MeasureMode.MeasureModeType.SINGLE;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.LEFT_BOTTOM;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.LEFT_CENTER;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.LEFT_TOP;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.MIDDLE_BOTTOM;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.MIDDLE_CENTER;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.MIDDLE_TOP;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.RIGHT_BOTTOM;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.RIGHT_CENTER;
import static com.veldetra.sdk.bean.constans.DisplayLocationEnum.RIGHT_TOP;
import static com.veldetra.sdk.util.ByteDataConvertUtil.bytesToHexString;
import static com.veldetra.sdk.util.ByteDataConvertUtil.bytesToInt;
import static com.veldetra.sdk.util.ByteDataConvertUtil.getBit;
import static com.veldetra.sdk.util.TimeUtil.formatTime;
import static java.lang.System.arraycopy;

/**
 * Holds no fields. Every parse builds its own FunctionList, so nothing carries over from one
 * result to the next.
 */
public class FunctionListParser implements IMultiPackParser {
    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {
        // An empty result is dropped, so nothing is stored or posted for it, and any earlier saved
        // function list stays as it was.
        if (!result.isEmpty()) {
            parseFunctionList(result.getData());
        }
    }

    /**
     * Byte 0 gives N, the number of flag bytes. Bytes 1..N hold the flags, and everything after
     * them is the item area. Each flag byte is decoded only when N reaches its position, so with a
     * short list the later flags keep whatever a new FunctionList defaults to. Example: with N =
     * 2, bytes 1 and 2 are decoded and the items start at index 3.
     */
    private void parseFunctionList(byte[] tempData) {
        // The hex dump before parsing runs only in debug builds.
        if(BuildConfig.DEBUG) {
            if(null != tempData && tempData.length>0) {
                LogUtil.d(formatTime()+" BaseMultiPackParser: 功能列表前--->>> "+bytesToHexString(tempData));
            }
        }
        // Built fresh on each parse. Any field that no flag byte or item sets keeps its
        // FunctionList default.
        FunctionList functionList = new FunctionList();

        // This is both the size of the count prefix and the index of the first flag byte, so flag
        // byte k sits at tempData[FUNCTION_LIST_SIZE + k - 1].
        int FUNCTION_LIST_SIZE = 1;
        // N is read as a single byte, so at most 255 flag bytes can be declared.
        int functionListLength = bytesToInt(tempData, 0, FUNCTION_LIST_SIZE);
        if (functionListLength >= 1) {
            // Bits 0..7 of the first flag byte map in order to the eight setters below. A setter
            // gets true only when its bit reads 1.
            byte byte1 = tempData[FUNCTION_LIST_SIZE + 0];
            int functionExercise = getBit(byte1, 0);
            int functionStep = getBit(byte1, 1);
            int functionSleep = getBit(byte1, 2);
            int functionHr = getBit(byte1, 3);
            int functionBp = getBit(byte1, 4);
            int functionBo = getBit(byte1, 5);
            int functionMsg = getBit(byte1, 6);
            int functionMetric = getBit(byte1, 7);

            functionList.setSupportExercise(functionExercise == 1);
            functionList.setSupportStep(functionStep == 1);
            functionList.setSupportSleep(functionSleep == 1);
            functionList.setSupportHr(functionHr == 1);
            functionList.setSupportBp(functionBp == 1);
            functionList.setSupportBo(functionBo == 1);
            functionList.setSupportMsg(functionMsg == 1);
            functionList.setSupportMetric(functionMetric == 1);
        }
        // The second flag byte is read only when N is at least 2. The same guard pattern repeats
        // for every later byte.
        if (functionListLength >= 2) {
            byte byte2 = tempData[FUNCTION_LIST_SIZE + 1];
            int functionClock = getBit(byte2, 0);
            int functionLongsit = getBit(byte2, 1);
            int functionTarget = getBit(byte2, 2);
            int functionVibration = getBit(byte2, 3);
            int functionDndMode = getBit(byte2, 4);
            int functionAnti = getBit(byte2, 5);
            int functionWeather = getBit(byte2, 6);
            int functionMultiLanguage = getBit(byte2, 7);
            functionList.setSupportClock(functionClock == 1);
            functionList.setSupportLongSit(functionLongsit == 1);
            functionList.setSupportTarget(functionTarget == 1);
            functionList.setSupportVibration(functionVibration == 1);
            functionList.setSupportDndMode(functionDndMode == 1);
            functionList.setSupportAnti(functionAnti == 1);
            functionList.setSupportWeather(functionWeather == 1);
            functionList.setSupportMultiLanguage(functionMultiLanguage == 1);
        }
        if (functionListLength >= 3) {
            byte byte3 = tempData[FUNCTION_LIST_SIZE + 2];
            int functionBacklightControl = getBit(byte3, 0);
            int functionAddressBook = getBit(byte3, 1);
            int functionOnlineWatch = getBit(byte3, 2);
            int functionCustomWatch = getBit(byte3, 3);
            int functionLocalWatch = getBit(byte3, 4);
            int functionHrWarning = getBit(byte3, 5);
            int functionMenstrualCycle = getBit(byte3, 6);
            int functionDrinkWater = getBit(byte3, 7);
            functionList.setSupportBacklightControl(functionBacklightControl == 1);
            functionList.setSupportAddressBook(functionAddressBook == 1);
            functionList.setSupportOnlineWatch(functionOnlineWatch == 1);
            functionList.setSupportCustomWatch(functionCustomWatch == 1);
            functionList.setSupportLocalWatch(functionLocalWatch == 1);
            functionList.setSupportHrWarning(functionHrWarning == 1);
            functionList.setSupportMenstrualCycle(functionMenstrualCycle == 1);
            functionList.setSupportDrinkWater(functionDrinkWater == 1);
        }
        if (functionListLength >= 4) {
            byte byte4 = tempData[FUNCTION_LIST_SIZE + 3];
            int functionRaise = getBit(byte4, 0);
            int functionHrAllDay = getBit(byte4, 1);
            int functionCameraControl = getBit(byte4, 2);
            int functionMusicControl = getBit(byte4, 3);
            int functionFindBracelet = getBit(byte4, 4);
            int functionShutdown = getBit(byte4, 5);
            int functionRestart = getBit(byte4, 6);
            int functionFactory = getBit(byte4, 7);
            functionList.setSupportRaise(functionRaise == 1);
            functionList.setSupportHrAllDay(functionHrAllDay == 1);
            functionList.setSupportCameraControl(functionCameraControl == 1);
            functionList.setSupportMusicControl(functionMusicControl == 1);
            functionList.setSupportFindBracelet(functionFindBracelet == 1);
            functionList.setSupportShutdown(functionShutdown == 1);
            functionList.setSupportRestart(functionRestart == 1);
            functionList.setSupportFactory(functionFactory == 1);
        }
        if (functionListLength >= 5) {
            byte byte5 = tempData[FUNCTION_LIST_SIZE + 4];
            int functionHangupPhone = getBit(byte5, 0);
            int functionAnswerPhone = getBit(byte5, 1);
            int functionTimeFormat = getBit(byte5, 2);
            // Bits 3 and 5 of the fifth flag byte are not read, so they set nothing.
            int functionBt = getBit(byte5, 4);
            int functionLowBatteryRemind = getBit(byte5, 6);
            int functionSportInteraction = getBit(byte5, 7);
            functionList.setSupportHangupPhone(functionHangupPhone == 1);
            functionList.setSupportAnswerPhone(functionAnswerPhone == 1);
            functionList.setSupportTimeFormat(functionTimeFormat == 1);
            functionList.setSupportBt(functionBt == 1);
            functionList.setSupportLowBatteryRemind(functionLowBatteryRemind == 1);
            functionList.setSupportSportInteraction(functionSportInteraction == 1);
        }
        if (functionListLength >= 6) {
            byte byte6 = tempData[FUNCTION_LIST_SIZE + 5];
            int functionClearData = getBit(byte6, 0);
            int functionBind = getBit(byte6, 1);
            int functionSetUpdateWeatherTime = getBit(byte6, 2);
            // Bits 4 and 5 of the sixth flag byte are not read. Bits 0..3 and 6..7 each feed one
            // setter.
            int functionNewProtocol = getBit(byte6, 3);
            int functionBsDetect = getBit(byte6, 6);
            int functionPressureDetect = getBit(byte6, 7);
            functionList.setClearDataWhenBind(functionClearData == 1);
            functionList.setSupportBindOrUnbind(functionBind == 1);
            functionList.setSupportSetWeatherUpdateTime(functionSetUpdateWeatherTime == 1);
            functionList.setSupportNewProtocol(functionNewProtocol == 1);
            functionList.setSupportBsDetect(functionBsDetect == 1);
            functionList.setSupportPressureDetect(functionPressureDetect == 1);
        }
        if (functionListLength >= 7) {
            byte byte7 = tempData[FUNCTION_LIST_SIZE + 6];
            int functionEcgDetect = getBit(byte7, 0);
            int functionBtDetect = getBit(byte7, 1);
            int functionSosContact = getBit(byte7, 2);
            int functionPrayClock = getBit(byte7, 3);
            int functionLocalMusic = getBit(byte7, 4);
            int functionLocation = getBit(byte7, 5);
            int functionCustomSport = getBit(byte7, 6);
            int functionSetTimeZone = getBit(byte7, 7);
            // The setters here run in a different order from the bit reads, but each one still
            // takes its own bit: ECG from bit 0, BT detect from bit 1.
            functionList.setSupportBtDetect(functionBtDetect == 1);
            functionList.setSupportEcgDetect(functionEcgDetect == 1);
            functionList.setSupportSosContact(functionSosContact == 1);
            functionList.setSupportPrayClock(functionPrayClock == 1);
            functionList.setSupportLocalMusic(functionLocalMusic == 1);
            functionList.setSupportLocation(functionLocation == 1);
            functionList.setSupportCustomSport(functionCustomSport == 1);
            functionList.setSupportSetTimeZone(functionSetTimeZone == 1);
        }
        if (functionListLength >= 8) {
            byte byte8 = tempData[FUNCTION_LIST_SIZE + 7];
            // Bits 0 and 3 of the eighth flag byte are not read.
            int functionBleNameSet = getBit(byte8, 1);
            int functionSquareDialLocationExpand = getBit(byte8, 2);
            int functionBloodSugarParams = getBit(byte8, 4);
            int functionHrNewProtocol = getBit(byte8, 5);
            int functionMessageDialogFunction = getBit(byte8, 6);
            int functionBusinessCard = getBit(byte8, 7);
            functionList.setSupportBleNameSet(functionBleNameSet == 1);
            functionList.setSupportSquareDialLocationExpand(functionSquareDialLocationExpand == 1);
            functionList.setSupportSetBloodSugarParams(functionBloodSugarParams == 1);
            functionList.setHrNewProtocol(functionHrNewProtocol == 1);
            functionList.setSupportMessageDialogFunction(functionMessageDialogFunction == 1);
            functionList.setSupportBusinessCard(functionBusinessCard == 1);
        }
        // Only bits 0..3 of the ninth flag byte are used. Flag bytes past the ninth are counted in
        // N but never decoded.
        if (functionListLength >= 9) {
            byte byte9 = tempData[FUNCTION_LIST_SIZE + 8];
            int functionScubaDiving = getBit(byte9, 0);
            int functionQuickReply = getBit(byte9, 1);
            int functionWorldClock = getBit(byte9, 2);
            int functionTimeZoneExpand = getBit(byte9, 3);
            functionList.setSupportScubaDiving(functionScubaDiving == 1);
            functionList.setSupportQuickReply(functionQuickReply == 1);
            functionList.setSupportWorldClock(functionWorldClock == 1);
            functionList.setSupportTimeZoneExpand(functionTimeZoneExpand == 1);
        }
        // The item area starts after all N flag bytes, decoded or not. Example: N = 12 gives
        // srcLength 13, so the first item id is tempData[13].
        int srcLength = FUNCTION_LIST_SIZE + functionListLength;
        // From here on, every offset is relative to this copy of the item area. An item's payload
        // begins at offset + 2, after its id and length bytes.
        byte[] bytes = new byte[tempData.length - srcLength];
        arraycopy(tempData, srcLength, bytes, 0,
                bytes.length);
        // At the top of every pass, offset points at an item's id byte.
        int offset = 0;
        // Each pass reads one item and then moves on by 2 + its length byte. Ids without a case
        // fall to default, and their payload is skipped by the same step. An empty item area
        // reads nothing.
        while (offset < bytes.length) {
            // The item id is one byte. It picks the case below.
            int functionItemSerial = bytesToInt(bytes, offset, 1);
            // The length byte counts only the payload, not the two header bytes.
            int functionItemLength = bytesToInt(bytes, offset + 1, 1);
            switch (functionItemSerial) {
                case 0: {
                    // Bit i of the payload, at payload byte i/8 and bit i%8, stands for the
                    // exercise type whose value is i. Example: i = 10 reads bit 2 of bytes[offset
                    // + 3]. A set bit with no matching enum value is dropped by parseExerciseType.
                    List<ExerciseTypeEnum> exerciseTypeEnumList = new ArrayList<>();
                    // Only the bits that the payload holds are read, not those of the next item.
                    for (int i = 0; i < ExerciseTypeEnum.values().length && i < functionItemLength * 8; i++) {
                        // The + 2 skips the id and length bytes, so i / 8 indexes the payload
                        // directly.
                        int typeValue = getBit(bytes[offset + (i / 8 + 2)], i % 8);
                        ExerciseTypeEnum exerciseTypeEnum = parseExerciseType(i, typeValue);
                        if (null != exerciseTypeEnum) {
                            exerciseTypeEnumList.add(exerciseTypeEnum);
                        }
                    }
                    functionList.setExerciseTypeEnums(exerciseTypeEnumList);
                    break;
                }
                case 3:
                    MeasureMode heartRateMeasureMode = new MeasureMode();
                    // Mode type codes: 1 is single, 2 is all day, 3 is both. Any other code leaves
                    // the type unset. The store count (2 bytes) and the interval (3 bytes) follow
                    // the mode byte. Heart rate, blood pressure, blood oxygen, blood sugar,
                    // pressure, ECG and body temperature items all share this layout.
                    int heartRateModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (heartRateModeType) {
                        case 1:
                            heartRateMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            heartRateMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            heartRateMeasureMode.setType(ALL);
                            break;
                    }
                    int heartRateStoreCount = bytesToInt(bytes, offset + 3, 2);
                    heartRateMeasureMode.setSingleStoreCount(heartRateStoreCount);
                    int heartRateInterval = bytesToInt(bytes, offset + 5, 3);
                    heartRateMeasureMode.setAllDayInterval(heartRateInterval);
                    // Each case builds a new MeasureMode. A repeated item id therefore replaces
                    // the earlier mode rather than merging with it.
                    functionList.setHeartRateMeasureMode(heartRateMeasureMode);
                    break;
                case 4:
                    // Uses the same decoding as the heart-rate item, stored as the blood pressure
                    // mode.
                    MeasureMode bloodPressureMeasureMode = new MeasureMode();
                    int bloodPressureModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (bloodPressureModeType) {
                        case 1:
                            bloodPressureMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            bloodPressureMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            bloodPressureMeasureMode.setType(ALL);
                            break;
                    }
                    int bloodPressureStoreCount = bytesToInt(bytes, offset + 3, 2);
                    bloodPressureMeasureMode.setSingleStoreCount(bloodPressureStoreCount);
                    int bloodPressureInterval = bytesToInt(bytes, offset + 5, 3);
                    bloodPressureMeasureMode.setAllDayInterval(bloodPressureInterval);
                    functionList.setBloodPressureMeasureMode(bloodPressureMeasureMode);
                    break;
                case 5:
                    // Uses the same decoding again, stored as the blood oxygen mode.
                    MeasureMode bloodOxygenMeasureMode = new MeasureMode();
                    int bloodOxygenModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (bloodOxygenModeType) {
                        case 1:
                            bloodOxygenMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            bloodOxygenMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            bloodOxygenMeasureMode.setType(ALL);
                            break;
                    }
                    int bloodOxygenStoreCount = bytesToInt(bytes, offset + 3, 2);
                    bloodOxygenMeasureMode.setSingleStoreCount(bloodOxygenStoreCount);
                    int bloodOxygenInterval = bytesToInt(bytes, offset + 5, 3);
                    bloodOxygenMeasureMode.setAllDayInterval(bloodOxygenInterval);
                    functionList.setBloodOxygenMeasureMode(bloodOxygenMeasureMode);
                    break;
                case 6: {
                    List<MessageEnum> messageEnumList = new ArrayList<>();
                    // The first 13 message types come from payload bits 0..12, which span payload
                    // bytes 0 and 1.
                    int notSupportExpandMessageCount = 13;
                    for (int i = 0; i < notSupportExpandMessageCount; i++) {
                        // Bit i maps to the MessageEnum whose value is i, as long as that bit is
                        // set.
                        int typeValue = getBit(bytes[offset + (i / 8 + 2)], i % 8);
                        MessageEnum messageEnum = parseMessageType(i, typeValue);
                        if (null != messageEnum) {
                            messageEnumList.add(messageEnum);
                        }
                    }
                    // Bit 5 of payload byte 1 is overall payload bit 13. Its value is stored
                    // whether it is true or false, and it decides whether the extended types are
                    // read.
                    functionList.setSupportMessageExpand(getBit(bytes[offset + 3], 5) == 1);
                    if (functionList.isSupportMessageExpand()) {
                        //获取扩展消息类型列表
                        int startIndex = 16;
                        // The loop reads one bit for each enum constant beyond the first 13.
                        // Example: with 20 MessageEnum constants, size = 20 - 13 + 16 = 23, so
                        // bits 16..22 are read.
                        int size = MessageEnum.values().length - notSupportExpandMessageCount + startIndex;
                        for (int j = startIndex; j < size; j++) {
                            int typeValue = getBit(bytes[offset + (j / 8 + 2)], j % 8);
                            // The bit index is shifted back onto enum values: bit 16 maps to value
                            // 13, bit 17 to value 14, and so on.
                            MessageEnum messageEnum = parseMessageType(j - startIndex + notSupportExpandMessageCount, typeValue);
                            if (null != messageEnum) {
                                messageEnumList.add(messageEnum);
                            }
                        }
                    }
                    functionList.setMessageEnumList(messageEnumList);
                    break;
                }
                case 8:
                    // The first payload byte is the clock count. The second byte sets clock-edit
                    // support only when it equals exactly 0x01.
                    int functionClockNumber = bytesToInt(bytes, offset + 2, 1);
                    functionList.setClockNumber(functionClockNumber);

                    int isSupportClockEdit = bytesToInt(bytes, offset + 3, 1);
                    functionList.setSupportClockEdit(isSupportClockEdit == 0x01);

                    break;
                case 10:
                    // Bits 0..4 of the first payload byte give the five target kinds. Higher bits
                    // are ignored.
                    int functionTargetStep = getBit(bytes[offset + 2], 0);
                    int functionTargetSleep = getBit(bytes[offset + 2], 1);
                    int functionTargetCalories = getBit(bytes[offset + 2], 2);
                    int functionTargetDuration = getBit(bytes[offset + 2], 3);
                    int functionTargetDistance = getBit(bytes[offset + 2], 4);
                    functionList.setSupportTargetStep(functionTargetStep == 1);
                    functionList.setSupportTargetSleep(functionTargetSleep == 1);
                    functionList.setSupportTargetCalories(functionTargetCalories == 1);
                    functionList.setSupportTargetDuration(functionTargetDuration == 1);
                    functionList.setSupportTargetDistance(functionTargetDistance == 1);
                    break;
                case 15: {
                    List<LanguageEnum> languageEnumList = new ArrayList<>();
                    // Every payload bit is checked. Example: a 4-byte payload gives 32 bits, and
                    // bit i maps to the language whose value is i. Set bits with no matching value
                    // are dropped.
                    int size = functionItemLength * 8;
                    for (int i = 0; i < size; i++) {
                        int typeValue = getBit(bytes[offset + (i / 8 + 2)], i % 8);
                        LanguageEnum languageEnum = parseLanguageEnum(i, typeValue);
                        if (null != languageEnum) {
                            languageEnumList.add(languageEnum);
                        }
                    }
                    functionList.setLanguageEnumList(languageEnumList);
                    break;
                }
                case 16:
                    // The payload is laid out as level, maximum duration, minimum duration, then
                    // an optional current duration. The maximum comes before the minimum.
                    int functionBrightnessLevel = bytesToInt(bytes, offset + 2, 1);
                    int functionBrightnessDurationMax = bytesToInt(bytes, offset + 3, 1);
                    int functionBrightnessDurationMin = bytesToInt(bytes, offset + 4, 1);
                    // A payload of exactly 3 bytes carries no current duration, so it is set to 1.
                    // Any other length reads it from the fourth payload byte at offset + 5.
                    if (functionItemLength == 3) {
                        functionList.setBrightnessDuration(1);
                    } else {
                        int functionBrightnessDuration = bytesToInt(bytes, offset + 5, 1);
                        functionList.setBrightnessDuration(functionBrightnessDuration);
                    }
                    functionList.setBrightnessLevel(functionBrightnessLevel);
                    functionList.setBrightnessDurationMin(functionBrightnessDurationMin);
                    functionList.setBrightnessDurationMax(functionBrightnessDurationMax);
                    break;
                case 17:
                    // The contact count is a 2-byte value at payload bytes 0..1.
                    int contactNumber = bytesToInt(bytes, offset + 2, 2);
                    functionList.setContactNumber(contactNumber);
                    break;
                case 19:
                    int functionCustomColorSetting = bytesToInt(bytes, offset + 2, 1);
                    // The first payload byte sets custom-colour support. On a long payload it is
                    // read again below as colorSupport.
                    functionList.setSupportCustomColor(functionCustomColorSetting == 1);
                    // The size and location fields below are written on the object this getter
                    // returns.
                    CustomDailExpand customDailExpand = functionList.getCustomDailExpand();
                    //表盘尺寸与显示位置
                    if (functionItemLength >= 11) {
                        customDailExpand.colorSupport = 1 == bytesToInt(bytes, offset + 2, 1);
                        customDailExpand.screenWidth = bytesToInt(bytes, offset + 3, 2);
                        customDailExpand.screenHeight = bytesToInt(bytes, offset + 5, 2);
                        customDailExpand.thumbWidth = bytesToInt(bytes, offset + 7, 2);
                        customDailExpand.thumbHeight = bytesToInt(bytes, offset + 9, 2);
                        byte[] displayLocationArray = new byte[2];
                        System.arraycopy(bytes, offset + 11, displayLocationArray, 0, displayLocationArray.length);
                        // High byte first: swapped, so bits 0..7 come from the second byte.
                        byte highByte = displayLocationArray[0];
                        displayLocationArray[0] = displayLocationArray[1];
                        displayLocationArray[1] = highByte;
                        // All 16 mask bits are tested, but only bits 0..8 have a location. Bits
                        // 9..15 add nothing.
                        int len = 16;
                        for (int j = 0; j < len; j++) {
                            // Because of the swap, bits 0..7 come from the second byte received
                            // and bits 8..15 from the first. For example, RIGHT_BOTTOM is bit 0 of
                            // the first received byte.
                            boolean result = getBit(displayLocationArray[j / 8], j % 8) == 1;
                            if (result) {
                                switch (j) {
                                    case 0:
                                        customDailExpand.addSupportDisplayLocation(LEFT_TOP);
                                        break;
                                    case 1:
                                        customDailExpand.addSupportDisplayLocation(LEFT_CENTER);
                                        break;
                                    case 2:
                                        customDailExpand.addSupportDisplayLocation(LEFT_BOTTOM);
                                        break;
                                    case 3:
                                        customDailExpand.addSupportDisplayLocation(MIDDLE_TOP);
                                        break;
                                    case 4:
                                        customDailExpand.addSupportDisplayLocation(MIDDLE_CENTER);
                                        break;
                                    case 5:
                                        customDailExpand.addSupportDisplayLocation(MIDDLE_BOTTOM);
                                        break;
                                    case 6:
                                        customDailExpand.addSupportDisplayLocation(RIGHT_TOP);
                                        break;
                                    case 7:
                                        customDailExpand.addSupportDisplayLocation(RIGHT_CENTER);
                                        break;
                                    case 8:
                                        customDailExpand.addSupportDisplayLocation(RIGHT_BOTTOM);
                                        break;
                                }
                            }

                        }
                    }
                    //纵向支持范围
                    if (functionItemLength >= 12) {
                        customDailExpand.yOffset = bytesToInt(bytes, offset + 13, 1);
                    }
                    break;
                case 20:
                    // A single byte gives the count of local watch faces.
                    int functionLocalWatchNumber = bytesToInt(bytes, offset + 2, 1);
                    functionList.setLocalWatchNumber(functionLocalWatchNumber);
                    break;
                case 21:
                    // The maximum heart-rate warning comes in the first payload byte and the
                    // minimum in the second.
                    int functionHrWarningMax = bytesToInt(bytes, offset + 2, 1);
                    int functionHrWarningMin = bytesToInt(bytes, offset + 3, 1);
                    functionList.setHrWarningMax(functionHrWarningMax);
                    functionList.setHrWarningMin(functionHrWarningMin);
                    break;

                case 35:
                    // The watch style is stored as the raw byte value.
                    int functionWatchStyle = bytesToInt(bytes, offset + 2, 1);
                    functionList.setWatchStyle(functionWatchStyle);
                    break;
                case 37:
                    // The sport countdown is one byte, so its range is 0..255.
                    int sportCountDownSeconds = bytesToInt(bytes, offset + 2, 1);
                    functionList.setSportCountDownSeconds(sportCountDownSeconds);
                    break;
                case 43:
                    // The maximum send length is a 2-byte value from payload bytes 0..1.
                    int maxSendLength = bytesToInt(bytes, offset + 2, 2);
                    functionList.setMaxSendLength(maxSendLength);
                    break;
                case 44:
                    int functionPlatformType = bytesToInt(bytes, offset + 2, 1);
                    // The raw platform byte is converted through
                    // PlatformTypeEnum.getExerciseTypeByValue before it is stored.
                    functionList.setPlatform(PlatformTypeEnum.getExerciseTypeByValue(functionPlatformType));
                    break;
                case 46:
                    // Same mode/count/interval decoding, stored as the blood sugar mode.
                    MeasureMode bloodSugarMeasureMode = new MeasureMode();
                    int bloodSugarModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (bloodSugarModeType) {
                        case 1:
                            bloodSugarMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            bloodSugarMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            bloodSugarMeasureMode.setType(ALL);
                            break;
                    }
                    int bloodSugarStoreCount = bytesToInt(bytes, offset + 3, 2);
                    bloodSugarMeasureMode.setSingleStoreCount(bloodSugarStoreCount);
                    int bloodSugarInterval = bytesToInt(bytes, offset + 5, 3);
                    bloodSugarMeasureMode.setAllDayInterval(bloodSugarInterval);
                    functionList.setBloodSugarMeasureMode(bloodSugarMeasureMode);
                    break;
                case 47:
                    // Same decoding, stored as the pressure mode.
                    MeasureMode pressureMeasureMode = new MeasureMode();
                    int pressureModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (pressureModeType) {
                        case 1:
                            pressureMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            pressureMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            pressureMeasureMode.setType(ALL);
                            break;
                    }
                    int pressureStoreCount = bytesToInt(bytes, offset + 3, 2);
                    pressureMeasureMode.setSingleStoreCount(pressureStoreCount);
                    int pressureInterval = bytesToInt(bytes, offset + 5, 3);
                    pressureMeasureMode.setAllDayInterval(pressureInterval);
                    functionList.setPressureMeasureMode(pressureMeasureMode);
                    break;
                case 48:
                    // Same decoding, stored as the ECG mode.
                    MeasureMode ecgMeasureMode = new MeasureMode();
                    int ecgModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (ecgModeType) {
                        case 1:
                            ecgMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            ecgMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            ecgMeasureMode.setType(ALL);
                            break;
                    }
                    int ecgStoreCount = bytesToInt(bytes, offset + 3, 2);
                    ecgMeasureMode.setSingleStoreCount(ecgStoreCount);
                    int ecgInterval = bytesToInt(bytes, offset + 5, 3);
                    ecgMeasureMode.setAllDayInterval(ecgInterval);
                    functionList.setEcgMeasureMode(ecgMeasureMode);
                    break;
                case 49:
                    // Same decoding, stored as the body temperature mode.
                    MeasureMode bodyTemperatureMeasureMode = new MeasureMode();
                    int bodyTemperatureModeType = bytesToInt(bytes, offset + 2, 1);
                    switch (bodyTemperatureModeType) {
                        case 1:
                            bodyTemperatureMeasureMode.setType(SINGLE);
                            break;
                        case 2:
                            bodyTemperatureMeasureMode.setType(ALL_DAY);
                            break;
                        case 3:
                            bodyTemperatureMeasureMode.setType(ALL);
                            break;
                    }
                    int bodyTemperatureStoreCount = bytesToInt(bytes, offset + 3, 2);
                    bodyTemperatureMeasureMode.setSingleStoreCount(bodyTemperatureStoreCount);
                    int bodyTemperatureInterval = bytesToInt(bytes, offset + 5, 3);
                    bodyTemperatureMeasureMode.setAllDayInterval(bodyTemperatureInterval);
                    functionList.setBodyTemperatureMeasureMode(bodyTemperatureMeasureMode);
                    break;
                case 52:
                    // Only bits 0 and 1 of the first payload byte are used. The list holds MP3
                    // before WAV and is empty when neither bit is set; an empty list is still
                    // stored.
                    int mp3FileSupport = getBit(bytes[offset + 2], 0);
                    int wavFileSupport = getBit(bytes[offset + 2], 1);
                    List<MusicTypeEnum> musicTypeEnums = new ArrayList<>();
                    if(mp3FileSupport == 1) {
                        musicTypeEnums.add(MusicTypeEnum.MP3);
                    }
                    if(wavFileSupport == 1) {
                        musicTypeEnums.add(MusicTypeEnum.WAV);
                    }
                    functionList.setMusicTypeEnums(musicTypeEnums);
                    break;
                case 53:
                    GPSDataExpand gpsDataExpand = functionList.getGpsDataExpand();
                    // The GPS type is stored as the raw first payload byte.
                    gpsDataExpand.setGpsType(bytesToInt(bytes, offset + 2, 1));
                    int value = bytesToInt(bytes, offset + 3, 1);
                    // Size codes 1, 2 and 3 become 512, 1024 and 2048. Any other code leaves the
                    // maximum GPS data length untouched.
                    switch (value) {
                        case 0x01:
                            gpsDataExpand.setGpsMaxDataLength(512);
                            break;
                        case 0x02:
                            gpsDataExpand.setGpsMaxDataLength(1024);
                            break;
                        case 0x03:
                            gpsDataExpand.setGpsMaxDataLength(2048);
                            break;
                    }
                    break;
                case 54:
                    // Custom sport flags start at exercise value 26. Payload bytes 0..3 hold the
                    // background and thumbnail sizes, one byte each.
                    int startIndex = 26;
                    CustomSportExpand sportExpand = functionList.getCustomSportExpand();
                    sportExpand.setBgWidth(bytesToInt(bytes, offset + 2, 1));
                    sportExpand.setBgHeight(bytesToInt(bytes, offset + 3, 1));
                    sportExpand.setThumbWidth(bytesToInt(bytes, offset + 4, 1));
                    sportExpand.setThumbHeight(bytesToInt(bytes, offset + 5, 1));
                    // Flag bits start at payload byte 4, which is offset + 6.
                    int offsetJ = 6;
                    int enumLength = 0;
                    int maxLength = ExerciseTypeEnum.values().length;
                    for (int i = startIndex; i < maxLength; i++) {
                        // Flag bit k is at payload byte 4 + k/8, bit k%8, and stands for exercise
                        // value 26 + k. Example: k = 9 reads bit 1 of bytes[offset + 7] for value
                        // 35.
                        int parseLength = offset + offsetJ + enumLength / 8;
                        // The loop stops at the end of this item (or of the whole item area), so a
                        // payload shorter than the enum count ends the loop here.
                        if (parseLength >= bytes.length || parseLength >= offset + 2 + functionItemLength) {
                            break;
                        }
                        // These two log lines run on every pass, not only in debug builds.
                        LogUtil.d("解析运动:enumLength:" + enumLength + " offset" + parseLength);
                        LogUtil.d("解析运动: bytes: " + bytes.length);
                        boolean support = getBit(bytes[parseLength], enumLength % 8) == 1;
                        if (support) {
                            // Each set bit adds the exercise type found by value i to the list
                            // returned by getCustomSportSupportList.
                            functionList.getCustomSportSupportList().add(ExerciseTypeEnum.getExerciseTypeByValue(i));
                        }
                        enumLength++;
                    }
                    break;
                case 56:
                    // Only bit 0 of the first payload byte is kept as the sleep data version info.
                    int sleepDataVersionInfo = getBit(bytes[offset + 2], 0);
                    functionList.setSleepDataVersionInfo(sleepDataVersionInfo);
                    break;
                case 57:
                    // One byte gives the maximum Bluetooth name length.
                    int bleLength = bytesToInt(bytes, offset + 2, 1);
                    functionList.setBleNameMaxLength(bleLength);
                    break;
                case 59:
                    // Bit i of the first payload byte adds the DisplayData constant with ordinal
                    // i. Only that one payload byte is consulted.
                    int length = CustomDailSetting.DisplayData.values().length;
                    for (int i = 0; i < length; i++) {
                        boolean hidden = getBit(bytes[offset + 2], i) == 1;
                        if (hidden) {
                            functionList.getCustomDailSetting().addDisplayData(CustomDailSetting.DisplayData.values()[i]);
                        }
                    }
                    break;
                case 60:
                    // The first byte gives the maximum count of blood sugar parameters. The second
                    // enables editing only when it equals 1.
                    int count = bytesToInt(bytes, offset + 2, 1);
                    functionList.setMaxBloodSugarParamsCount(count);
                    boolean enable = bytesToInt(bytes, offset + 3, 1) == 1;
                    functionList.setSupportEditBloodSugarParams(enable);
                    break;
                case 62:
                    // Same pattern as the DisplayData item: bit i of the first payload byte adds
                    // the ShowType constant with ordinal i.
                    int len = CustomDialogMessageFunction.ShowType.values().length;
                    for (int i = 0; i < len; i++) {
                        boolean hidden = getBit(bytes[offset + 2], i) == 1;
                        if (hidden) {
                            functionList.getCustomDialogMessageFunction()
                                    .addShowType(CustomDialogMessageFunction.ShowType.values()[i]);
                        }
                    }
                    break;
                case 63:
                    BusinessCardExpand businessCardExpand = functionList.getBusinessCardExpand();
                    // Three one-byte limits in payload order: maximum count, name length, then URL
                    // length.
                    businessCardExpand.setMaxCount(bytesToInt(bytes, offset + 2, 1));
                    businessCardExpand.setNameMaxLength(bytesToInt(bytes, offset + 3, 1));
                    businessCardExpand.setUrlMaxLength(bytesToInt(bytes, offset + 4, 1));
                    break;
                case 65:
                    QuickReplyExpand quickReplyExpand = functionList.getQuickReplyExpand();
                    // Five one-byte fields in order. The first is a flag that is true only when it
                    // equals 1; the other four are SMS count and length, then phone count and
                    // length.
                    quickReplyExpand.setUseSmsNotificationNewProtocol(bytesToInt(bytes, offset + 2, 1) == 1);
                    quickReplyExpand.setSmsCount(bytesToInt(bytes, offset + 3, 1));
                    quickReplyExpand.setSmsLength(bytesToInt(bytes, offset + 4, 1));
                    quickReplyExpand.setPhoneCount(bytesToInt(bytes, offset + 5, 1));
                    quickReplyExpand.setPhoneLength(bytesToInt(bytes, offset + 6, 1));
                    break;
                case 66:
                    WorldClockExpand worldClockExpand = functionList.getWorldClockExpand();
                    // Two one-byte fields give the city count and then the city name length.
                    worldClockExpand.setCityCount(bytesToInt(bytes, offset + 2, 1));
                    worldClockExpand.setCityNameLength(bytesToInt(bytes, offset + 3, 1));
                    break;
                default:
                    break;
            }
            // Jumps past the header and payload to the next id. Example: an item at offset 0 with
            // length 3 takes bytes 0..4, so the next id is read at offset 5.
            offset = offset + 2 + functionItemLength;
        }
        // The decoded object is logged only in debug builds.
        if(BuildConfig.DEBUG) {
            LogUtil.d(formatTime()+" BaseMultiPackParser: 功能列表后--->>> "+functionList.toString());
        }
        // The JSON copy is saved before the result is posted, so the stored list is already
        // updated when the event is sent.
        SDKLocalData.getInstance().setFunctionList(GsonUtil.toJsonString(functionList));
        // Posted with status byte 1 under the function-list command constant, with the
        // FunctionList itself as the payload.
        EventPoster.from(CommonPoster.class).onResult(CmdConstant.GET_FUNCTION_LIST,
                (byte) 1, functionList);
    }

    /**
     * A clear bit returns null straight away. A set bit triggers a linear scan for the exercise
     * type whose value equals index. If no constant matches, the method returns null, so the
     * caller skips that bit.
     */
    private ExerciseTypeEnum parseExerciseType(int index, int value) {
        //为零返回null  不为零再遍历
        if (value == 0) {
            return null;
        }
        ExerciseTypeEnum[] values = ExerciseTypeEnum.values();
        for (ExerciseTypeEnum type : values) {
            if (type.getValue() == index) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same lookup as parseExerciseType, over MessageEnum. For extended bits the caller has already
     * shifted index back onto enum values.
     */
    private MessageEnum parseMessageType(int index, int value) {
        //为零返回null  不为零再遍历
        if (value == 0) {
            return null;
        }
        MessageEnum[] values = MessageEnum.values();
        for (MessageEnum type : values) {
            if (type.getValue() == index) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same lookup over LanguageEnum. Here index is the raw payload bit number.
     */
    private LanguageEnum parseLanguageEnum(int index, int value) {
        if (value == 0) {
            return null;
        }
        LanguageEnum[] values = LanguageEnum.values();
        for (LanguageEnum type : values) {
            if (type.getValue() == index) {
                return type;
            }
        }
        return null;
    }

}
