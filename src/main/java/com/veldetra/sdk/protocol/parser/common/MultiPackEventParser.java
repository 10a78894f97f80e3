/*
 * Decodes incoming device frames for one command class and turns them into posted results or key
 * events. A nonzero byte 3 marks a multi-pack frame. Such frames, and command IDs 4 to 6, are
 * handed whole to the NewBaseMultiPackParser singleton, whose buffer is shared by every call. All
 * other frames are decoded in place by command ID. The payload length is read from the two bytes
 * at offsets 2 and 3, and the payload starts at offset 4. Results go out through postResult or
 * through the KeyEventPoster and CommonPoster channels of EventPoster.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.bean.DndModeReminder;
import com.veldetra.sdk.bean.SmartClock;
import com.veldetra.sdk.bean.constans.LanguageEnum;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.impl.poster.KeyEventPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.parser.base.NewBaseMultiPackParser;

import java.util.ArrayList;
import java.util.List;

public class MultiPackEventParser extends BaseEventParser {

    /**
     * Entry point for each frame received for this class. The base class handles the frame first.
     * Then each command ID reads fixed offsets in values and posts at most one result per matched
     * case, except case 11, which can post one key event for each listed code.
     */
    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);
        // Masking with 0xFF keeps bytes of 0x80 and above positive, so 0x80 gives 128 and still
        // counts as multi-pack in the test below.
        int attributeID = values[3] & 0XFF;
        boolean isMultiPack = attributeID > 0;
        if (isMultiPack) {
            NewBaseMultiPackParser.getInstance().appendBuffer(values);
        } else {
            switch (cmdID) {
                case 3://设置参数后，设备回复
                    // A parameter-set reply has this layout: length at offsets 2 to 3, item count
                    // at 4, parameter ID at 5 to 6 and result code at 7.
                    int datalength = ByteDataConvertUtil.bytesToInt(values, 2, 2);
                    int count = ByteDataConvertUtil.bytesToInt(values, 4, 1);
                    int paramId = ByteDataConvertUtil.bytesToInt(values, 5, 2);
                    int ret = ByteDataConvertUtil.bytesToInt(values, 7, 1);//  0x00:succeed
                    outLog("设置参数后 设备回复 datalength:", datalength,
                            " count:", count,
                            " paramId:", paramId,
                            " ret:", ret);
                    // The device result code is collapsed to 1 on success and 0 otherwise, so
                    // every listener receives the same two-value status byte.
                    if (ret == RET_MULTI_SUCCESS) {
                        ret = 1;
                    } else {
                        ret = 0;
                    }
                    // Maps the parameter ID to the matching set-command constant; a parameter ID
                    // not listed here posts nothing.
                    switch (paramId) {
                        case 4:
                            postResult(CmdConstant.Multi.SET_WEATHER_INFO, (byte) ret);
                            break;
                        case 5:
                            postResult(CmdConstant.Multi.SET_SMART_CLOCK, (byte) ret);
                            break;
                        case 26:
                            postResult(CmdConstant.Multi.SET_SOS_CONTACT, (byte) ret);
                            break;
                        case 34:
                            postResult(CmdConstant.Multi.SET_BLOOD_SUGAR_PARAMS, (byte) ret);
                            break;
                        case 36:
                            postResult(CmdConstant.Multi.SET_TYPE_TYPE_BUSINESS_CARD, (byte) ret);
                            break;
                        case 37:
                            postResult(CmdConstant.Multi.SET_TYPE_LASER_TREATMENT, (byte) ret);
                            break;
                        case 39:
                            postResult(CmdConstant.Multi.SET_QUICK_REPLY_SMS, (byte) ret);
                            break;
                        case 40:
                            postResult(CmdConstant.Multi.SET_QUICK_REPLY_PHONE, (byte) ret);
                            break;
                        case 41:
                            postResult(CmdConstant.Multi.QUICK_REPLY_SMS, (byte) ret);
                            break;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    // These command IDs go to reassembly even when the attribute byte is zero.
                    NewBaseMultiPackParser.getInstance().appendBuffer(values);
                    break;
                case 8:
                    datalength = ByteDataConvertUtil.bytesToInt(values, 2, 2);
                    // The payload needs at least a function code and an operation code, and it
                    // must fit after the 4-byte header; a 10-byte frame allows a length of up to
                    // 6. Frames that fail the check are dropped without a log entry.
                    if (datalength < 2 || datalength > values.length - 4) {
                        return;
                    }
                    byte callDataBuffer[] = new byte[datalength];
                    System.arraycopy(values, 4, callDataBuffer, 0, callDataBuffer.length);
                    byte funCode = callDataBuffer[0];
                    byte operateCode = callDataBuffer[1];

                    // Only function 5 is handled; operation 0 posts camera-enter, operation 1
                    // posts camera-exit, and any other value posts nothing.
                    switch (funCode) {
                        case 5:
                            //进入/退出拍照模式
                            if (operateCode == 0x00) {
                                outLog("进入拍照模式");
                                EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_CAMERA_ENTER);
                            } else if (operateCode == 0x01) {
                                outLog("退出拍照模式");
                                EventPoster.from(KeyEventPoster.class).onKeyEvent(CmdConstant.KEY_CAMERA_EXIT);
                            }
                            break;
                    }
                    break;
                case 10:
                    datalength = ByteDataConvertUtil.bytesToInt(values, 2, 2);
                    // Same length check as command 8, for the same payload layout of a function
                    // code followed by an operation code.
                    if (datalength < 2 || datalength > values.length - 4) {
                        return;
                    }

                    byte sleepDataBuffer[] = new byte[datalength];
                    System.arraycopy(values, 4, sleepDataBuffer, 0, sleepDataBuffer.length);
                    funCode = sleepDataBuffer[0];
                    operateCode = sleepDataBuffer[1];
                    // Function 7 posts key event 33 whatever the operation code is. Function 9
                    // posts result 34 with value 0, 3 or 1 for operations 0, 1 and 2, and posts
                    // nothing for any other operation.
                    switch (funCode) {
                        case 7:
                            EventPoster.from(KeyEventPoster.class).onKeyEvent((byte) 33);
                            break;
                        case 9:
                            switch (operateCode) {
                                //休眠
                                case 0:
                                    EventPoster.from(CommonPoster.class).onResult(34, (byte) 0, (byte) 1);
                                    break;
                                //唤醒
                                case 1:
                                    EventPoster.from(CommonPoster.class).onResult(34, (byte) 3, (byte) 1);
                                    break;
                                //关机
                                case 2:
                                    EventPoster.from(CommonPoster.class).onResult(34, (byte) 1, (byte) 1);
                                    break;
                            }
                            break;
                    }
                    break;
                case 11:
                    datalength = ByteDataConvertUtil.bytesToInt(values, 2, 2);
                    if (datalength < 2) {
                        return;
                    }

                    // Byte 4 is the number of codes; each code then takes one byte from offset 5
                    // on.
                    int count_param = ByteDataConvertUtil.bytesToInt(values, 4, 1);
                    int paramIndex = 5;
                    // Reads codes from consecutive bytes, so a count of 2 reads offsets 5 and 6.
                    // Code 0 posts key 32, code 1 posts key 35, and any other code is skipped.
                    for (int i = 0; i < count_param; i++) {
                        int ic = ByteDataConvertUtil.bytesToInt(values, paramIndex + i, 1);
                        switch (ic) {
                            case 0x00:
                                // 点击左上角
                                EventPoster.from(KeyEventPoster.class).onKeyEvent((byte) 32);
                                break;
                            case 0x01:
                                // 点击右上角
                                EventPoster.from(KeyEventPoster.class).onKeyEvent((byte) 35);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 9:
                    datalength = ByteDataConvertUtil.bytesToInt(values, 2, 2);
                    if (datalength < 2) {
                        return;
                    }
                    count = ByteDataConvertUtil.bytesToInt(values, 4, 1);
                    // Only a reply with exactly one item is parsed. Its item ID is at offsets 5 to
                    // 6, its data length at 7 to 8, and its data starts at offset 9.
                    if (count == 1) {
                        int controllerId = ByteDataConvertUtil.bytesToInt(values, 5, 2);
                        int dataLength = ByteDataConvertUtil.bytesToInt(values, 7, 2);

                        switch (controllerId) {
                            case 5: {
                                // Byte 9 holds the number of clock entries. Each entry is a length
                                // byte followed by index, repeat, hour and minute bytes.
                                int data_count = ByteDataConvertUtil.bytesToInt(values, 9, 1);
                                List<SmartClock> smartClockList = new ArrayList<>();
                                int tempLength = 0;
                                for (int i = 0; i < data_count; i++) {
                                    // The (i + 1) term skips the length byte of each entry, and
                                    // tempLength adds up the earlier entries' lengths. The first
                                    // entry's length byte is at 10; if that length is 4, the
                                    // second entry's length byte is at 9 + 2 + 4 = 15.
                                    int curIndex = 9 + (i + 1) + tempLength;
                                    int itemLength = ByteDataConvertUtil.bytesToInt(values, curIndex, 1);
                                    int index = ByteDataConvertUtil.bytesToInt(values, curIndex + 1, 1);
                                    int repeate = ByteDataConvertUtil.bytesToInt(values, curIndex + 2, 1);
                                    int hour = ByteDataConvertUtil.bytesToInt(values, curIndex + 3, 1);
                                    int min = ByteDataConvertUtil.bytesToInt(values, curIndex + 4, 1);
                                    tempLength += itemLength;

                                    SmartClock smartClock = new SmartClock();
                                    smartClock.setId(index);
                                    smartClock.setHour(hour);
                                    smartClock.setMinute(min);

                                    boolean[] repeats = new boolean[7];
                                    for (int j = 0; j < repeats.length; j++) {
                                        // The bit position passed is 7 - j, so repeats[0] comes
                                        // from position 7 and repeats[6] from position 1. With
                                        // repeate 0x81, only repeats[0] is true.
                                        boolean on = ByteDataConvertUtil.getBitByByte((byte) repeate, 7 - j, 7 - j) == 1;
                                        repeats[j] = on;
                                    }
                                    smartClock.setRepeats(repeats);
                                    // Bit position 0 is the on/off flag, so 0x81 gives an enabled
                                    // clock.
                                    boolean on = ByteDataConvertUtil.getBitByByte((byte) repeate, 0, 0) == 1;
                                    smartClock.setOpen(on);

                                    smartClockList.add(smartClock);
                                }
                                // The whole list is posted at once with status 1; a zero count
                                // posts an empty list.
                                EventPoster.from(CommonPoster.class).onResult(CmdConstant.Multi.GET_SMART_CLOCK, (byte) 1, smartClockList);
                                break;
                            }
                            case 9:
                                // The language code is one byte at offset 9 and is mapped through
                                // LanguageEnum. The status passed is values[4], the item count,
                                // which is 1 on this path.
                                int language = ByteDataConvertUtil.bytesToInt(values, 9, 1);
                                outLog("上报语言 = " + language);
                                postResult(CmdConstant.GET_DEVICE_LANGUAGE, values[4], LanguageEnum.getLanguageByValue(language));
                                break;
                            case 24:
                                // Do-not-disturb is parsed only when the data length is exactly 5:
                                // the on flag, then start hour, start minute, end hour and end
                                // minute at offsets 9 to 13.
                                if (dataLength != 5)
                                    break;

                                int dndModeOpen = ByteDataConvertUtil.bytesToInt(values, 9, 1);
                                int dndModeStartHour = ByteDataConvertUtil.bytesToInt(values, 10, 1);
                                int dndModeStartMinute = ByteDataConvertUtil.bytesToInt(values, 11, 1);
                                int dndModeEndHour = ByteDataConvertUtil.bytesToInt(values, 12, 1);
                                int dndModeEndMinute = ByteDataConvertUtil.bytesToInt(values, 13, 1);

                                DndModeReminder dndModeReminder = new DndModeReminder();
                                // Only the value 1 counts as on; any other byte counts as off.
                                dndModeReminder.setOpen(dndModeOpen == 1);
                                dndModeReminder.setStartHour(dndModeStartHour);
                                dndModeReminder.setStartMinute(dndModeStartMinute);
                                dndModeReminder.setEndHour(dndModeEndHour);
                                dndModeReminder.setEndMinute(dndModeEndMinute);
                                outLog("获取勿扰模式 = " + dndModeReminder.toString());
                                postResult(CmdConstant.GET_DND_MODE_REMINDER, (byte) 0x01, dndModeReminder);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    // Unhandled command IDs are only logged, and nothing is posted.
                    outLog("多包未解析的code编码" + cmdID);
                    break;
            }
        }
    }
}
