/*
 * Reassembles and decodes framed notifications of a newer BLE device protocol, posting each
 * decoded record list to CommonPoster. appendBuffer checks the 0xAA lead byte and a CRC-16 over
 * all but the last two bytes. It then either buffers fragment payloads until the last packet
 * arrives (byte 3 non-zero) or decodes a lone packet at once. formatCmdId maps the class byte (4
 * query reply, 5 health sync, 6 measurement) plus a sub-type to a parser type and result code, and
 * the parseBy methods walk length-prefixed records through DataParser. Fragment state lives in the
 * singleton's fields, so one transfer's packets must arrive in order; failures clear it.
 */
package com.veldetra.sdk.util.parser.base;

import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.CrcUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.parser.version.v2.DataParser;
import com.veldetra.sdk.util.parser.version.v2.DataParserFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**  
 * @description: 作用  用于解析新协议，多包数据和单包数据 
 */
public class NewBaseMultiPackParser {

    private static final LogUtil.Logger logger = LogUtil.Logger.getLogger(NewBaseMultiPackParser.class);
    // 无实时数据
    public static final byte DATA_TYPE_NONE = 0x00;

    // 测量实时数据
    public static final byte DATA_TYPE_MEASURE_DATA = 0x06;

    // 健康数据
    public static final byte DATA_TYPE_HEALTH = 0x05;
    // 查询回复数据
    public static final byte DATA_TYPE_QUERY = 0x04;


    //==========================数据同步 start==========================
    /**
     * 步数
     */
    public static final byte DATA_SYNC_TYPE_STEP = 0x01;

    /**
     * 心率
     */
    public static final byte DATA_SYNC_TYPE_HR = 0x02;

    /**
     * 睡眠
     */
    public static final byte DATA_SYNC_TYPE_SLEEP = 0x03;

    /**
     * 锻炼
     */
    public static final byte DATA_SYNC_TYPE_EXERCISE = 0x04;

    /**
     * GPS
     */
    public static final byte DATA_SYNC_TYPE_GPS = 0x05;

    /**
     * 潜水
     */
    public static final byte DATA_SYNC_TYPE_SCUBA_DIVING = 0x06;

    //==========================数据同步 end==========================


    //==========================查询 回复 start==========================
    /**
     * 智能闹钟
     */
    public static final byte DATA_TYPE_QUERY_CLOCK = 0x05;

    /**
     * 血糖参数
     */
    public static final byte DATA_TYPE_QUERY_BLOOD_SUGAR_PARAMS = 0x22;

    /**
     * 紧急联系人
     */
    public static final byte DATA_TYPE_QUERY_SOS_CONTACT = 0x1A;

    /**
     * 测量参数
     */
    public static final byte DATA_TYPE_QUERY_MEASURE_PARAMS = 0x1B;

    /**
     * 消息提醒
     */
    public static final byte DATA_TYPE_QUERY_MESSAGE_DIALOG = 0x23;

    /**
     * 名片
     */
    public static final byte DATA_TYPE_QUERY_BUSINESS_CARD = 0x24;

    /**
     * 低频激光治疗
     */
    public static final byte DATA_TYPE_QUERY_LASER_TREATMENT = 0x25;

    /**
     * 短信（快速回复）
     */
    public static final byte DATA_TYPE_REPLY_SMS = 0x27;

    /**
     * 来电（快速回复）
     */
    public static final byte DATA_TYPE_REPLY_PHONE = 0x28;

    /**
     * 世界时钟
     */
    public static final byte DATA_TYPE_WORLD_CLOCK = 0x2A;
    //==========================查询 回复 end==========================


    //==========================测量数据 类型 start==========================
    /**
     * 心率
     */
    public static final byte DATE_MEASURE_DATA_HR = 0x01;

    /**
     * 血氧
     */
    public static final byte DATE_MEASURE_DATA_BO = 0x02;

    /**
     * 血压
     */
    public static final byte DATE_MEASURE_DATA_BP = 0x03;

    /**
     * 血糖
     */
    public static final byte DATE_MEASURE_DATA_BS = 0x04;

    /**
     * 压力
     */
    public static final byte DATE_MEASURE_DATA_PRESSURE = 0x05;

    /**
     * 体温
     */
    public static final byte DATE_MEASURE_DATA_BT = 0x06;


    /**
     * ECG
     */
    public static final byte DATE_MEASURE_DATA_ECG = 0x07;

    //==========================测量数据 类型 end==========================

    protected byte[] tempData;
    /**
     * Sticky CRC flag: a mismatch on any fragment sets it, and later fragments are still copied,
     * so a multi-pack transfer is rejected only when its last packet arrives; only resetParam
     * clears it.
     */
    private boolean isCrcFailed = false;
    /**
     * Number of payload bytes copied into tempData so far. It is both the write offset for the
     * next fragment and the value compared with the declared total on the last packet.
     */
    private int dataLength = 0;

    // --------------------------单例模式start-------------------------
    private NewBaseMultiPackParser() {
    }

    /**
     * All callers share this instance, so partial multi-pack state in tempData, dataLength and
     * isCrcFailed carries over between appendBuffer calls.
     */
    public static NewBaseMultiPackParser getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when this holder class is first loaded, which happens on the
     * first getInstance call.
     */
    private static final class SingletonHolder {
        private static final NewBaseMultiPackParser INSTANCE = new NewBaseMultiPackParser();
    }
    // --------------------------单例模式end-------------------------

    /**
     * 接收一包数据，校验后按多包或单包处理
     */
    public void appendBuffer(byte[] buffer) {
        // Null or empty input is ignored silently, without resetting any partial multi-pack state.
        if (null == buffer || buffer.length == 0) {
            return;
        }
        // Eight bytes is the fixed header read below: lead byte, class byte, two length-related
        // bytes and two 2-byte packet counters. Anything shorter counts as a failed parse and
        // drops pending fragments.
        if (buffer.length < 8) {
            onFailed();
            return;
        }
        // Byte 0 must be 0xAA; any other lead byte is reported as a type error, which also
        // discards pending fragments.
        int cmdID = ByteDataConvertUtil.bytesToInt(buffer, 0, 1);
        if (cmdID != 0xAA) {
            onTypeError();
            return;
        }

        // Byte 3 selects the path: zero means a self-contained single packet, while non-zero means
        // one fragment of a multi-pack transfer whose high length bits are also carried here.
        int attributeID = buffer[3] & 0xFF;
        // 包类型: 4表示查询返回，5表示健康数据，6表示测量数据
        int classID = ByteDataConvertUtil.bytesToInt(buffer, 1, 1);
        // Bytes 4-5 hold the total number of fragments and bytes 6-7 the index of this one; the
        // transfer counts as complete when the two are equal.
        int targetPacket = ByteDataConvertUtil.bytesToInt(buffer, 4, 2);
        int currentPacket = ByteDataConvertUtil.bytesToInt(buffer, 6, 2);
        // The last two bytes are the CRC-16 over everything before them. dataForCrc, the frame
        // without its CRC, is also what the parsers below receive.
        byte[] dataForCrc = new byte[buffer.length - 2];
        System.arraycopy(buffer, 0, dataForCrc, 0, dataForCrc.length);
        byte[] crcData = new byte[2];
        System.arraycopy(buffer, buffer.length - 2, crcData, 0, crcData.length);
        // A mismatch does not stop processing here. A lone packet is rejected in the else branch,
        // while a fragment is still buffered and the failure surfaces on the last packet.
        if (!Arrays.equals(CrcUtil.getCrc16(dataForCrc), crcData)) {
            logger.e("解析新协议多包出错,crc校验失败");
            isCrcFailed = true;
        }
        try {

            if (attributeID > 0) {//多包下发的数据
                logger.d("开始接收数据...");
                if (tempData == null) {
                    // The reassembly buffer is sized once, on the first fragment of a transfer, as
                    // targetPacket times BLEManager's max package count. If the fragments hold
                    // more bytes than that, arraycopy throws and the catch below reports a
                    // failure.
                    tempData = new byte[targetPacket * BLEManager.getInstance().getMaxPackageCount()];
                }
                // Each fragment contributes everything after its 8-byte header, appended at the
                // current dataLength offset; e.g. a 20-byte frame (18 bytes without CRC) adds 10
                // payload bytes.
                System.arraycopy(dataForCrc, 8, tempData, dataLength, dataForCrc.length - 8);
                logger.d("原始数据长度," + dataForCrc.length + " 复制数据长度 " + (dataForCrc.length - 8));
                dataLength += (dataForCrc.length - 8);
                //接收数据完成
                if (currentPacket == targetPacket) {
                    logger.d("接收数据完成,开始处理");
                    // The sticky CRC flag is checked only on the last fragment, so one corrupted
                    // fragment fails the whole transfer.
                    if (isCrcFailed) {
                        logger.e("解析新协议多包出错,crc校验失败");
                        onFailed();
                        return;
                    }

                    // The declared total payload length is split: the low 8 bits come from byte 2
                    // of the final frame and the high bits from byte 3 minus 128. For example,
                    // byte 3 = 0x81 and byte 2 = 0x10 give (1 << 8) | 0x10 = 272 bytes.
                    int lengthLow = dataForCrc[2] & 0xFF;
                    int lengthHigh = attributeID - 128;
                    int totalDataLength = lengthHigh << 8 | lengthLow;
                    // A difference between the bytes received and the declared total rejects the
                    // transfer, so a lost or repeated fragment that changes the byte count fails
                    // here.
                    if (dataLength != totalDataLength) {
                        onFailed();
                        logger.d("数据总长度:" + totalDataLength + "  dataLength:" + dataLength);
                        logger.e("解析新协议多包出错,文件长度不对");
                        return;
                    }
                    // tempData is usually larger than what was received, so only the first
                    // dataLength bytes are handed on.
                    byte[] array = new byte[dataLength];
                    System.arraycopy(tempData, 0, array, 0, array.length);
                    parsePackageByMultiple(array, classID);
                    // State is cleared after dispatch so the next fragment starts a new transfer;
                    // the error paths above clear it through onFailed instead.
                    resetParam();
                    logger.d("接收多包数据完成,开始回调");
                }
            } else {
                // A single packet is handled immediately and passed with its header still in
                // place, because the parseBy methods read length and sub-type from fixed header
                // offsets.
                if (!isCrcFailed) {//接收数据完成
                    logger.d("接收单包数据完成,开始处理");
                    parsePackageBySingle(dataForCrc, classID);
                    logger.d("接收单包数据完成,开始回调");
                } else {
                    logger.e("解析新协议多包出错,crc校验失败");
                    onFailed();
                    return;
                }
            }
        } catch (Exception e) {
            // Any runtime error from parsing, such as an out-of-range copy, becomes a failure
            // report and a state reset instead of propagating to the caller.
            logger.e("解析出错,error: " + e);
            onFailed();
            return;
        }
    }


    /**
     * Decodes a reassembled payload, which unlike a single packet has no 4-byte header: byte 0 is
     * the sub-type and, for health data, byte 1 is the record count. Health records are walked
     * here; query and measurement payloads are rewrapped and sent through the single-packet
     * parsers.
     */
    private void parsePackageByMultiple(byte[] data, int classId) {
        int dataType = ByteDataConvertUtil.bytesToInt(data, 0, 1);
        int dataCount = ByteDataConvertUtil.bytesToInt(data, 1, 1);
        int start = 2;
        List<Object> list = new ArrayList<>();
        // 没有记录（或记录都为空）时也按该类型回调空列表
        Result result = formatCmdId(classId, dataType);
        switch (classId) {
            case DATA_TYPE_HEALTH:
                for (int i = 0; i < dataCount; i++) {
                    // Health record layout is [day][length][payload], where the length field is 2
                    // bytes for heart rate and sleep and 1 byte otherwise.
                    int len = 1;
                    if (dataType == DATA_SYNC_TYPE_HR || dataType == DATA_SYNC_TYPE_SLEEP) {
                        len = 2;
                    }
                    int index = start;
                    int day = ByteDataConvertUtil.bytesToInt(data, index, 1);
                    int dataLength = ByteDataConvertUtil.bytesToInt(data, index + 1, len);
                    // A length of 0xFF escapes to a 4-byte length starting at index + 2, and the
                    // length field then counts as 5 bytes. For example, a 1-byte-length record
                    // [day][FF][4-byte n] has its payload at index + 6.
                    if (dataLength == 0xFF) {//大包
                        dataLength = ByteDataConvertUtil.bytesToInt(data, index + 2, 4);
                        len = 5;
                    }
                    // The cursor moves past the day and length fields before the zero check, so
                    // empty records are skipped without adding a list entry.
                    start += 1 + len;
                    if (dataLength == 0) {
                        continue;
                    }
                    // fitsIn guards the copy, so a length that runs past the payload fails the
                    // whole batch instead of throwing.
                    if (!fitsIn(data, index + 1 + len, dataLength)) {
                        logger.e("解析新协议多包出错,数据长度不对");
                        onFailed();
                        return;
                    }
                    start += dataLength;
                    byte[] value = new byte[dataLength];
                    System.arraycopy(data, index + 1 + len, value, 0, value.length);
                    // Each record gets its own parser, which carries that record's day byte.
                    DataParser parser = DataParserFactory.createParser(result.type, false, day);
                    if (value.length != 0) {
                        list.add(parser.parseToData(value));
                    }
                }
                break;
            case DATA_TYPE_QUERY:
            case DATA_TYPE_MEASURE_DATA:
                // 多包查询回复、测量数据：补回单包的包头后按单包解析
                byte[] response = new byte[data.length + 4];
                System.arraycopy(ByteDataConvertUtil.intToBytes(data.length, 2), 0, response, 2, 2);
                System.arraycopy(data, 0, response, 4, data.length);
                parsePackageBySingle(response, classId);
                // Returns here because the single-packet parser posts its own result; the list
                // built in this method is not used on this path.
                return;
            default:
                break;
        }
        // The type check comes after the loop, so an unknown health sub-type is reported as a type
        // error with no result posted.
        if (null == result.type) {
            onTypeError();
            return;
        }

        // Posts the sub-type's result code with status byte 1 and the list, which is empty when
        // every record had length zero.
        EventPoster.from(CommonPoster.class).onResult(result.resultType
                , (byte) 1, list);
    }

    /**
     * Dispatches on the class byte; an unknown class is ignored, with no callback and no state
     * change.
     */
    private void parsePackageBySingle(byte[] data, int classID) {
        switch (classID) {
            //查询数据
            case DATA_TYPE_QUERY:
                parseByQuery(data, classID);
                break;
            case DATA_TYPE_HEALTH:
                parseByHealth(data, classID);
                break;
            case DATA_TYPE_MEASURE_DATA:
                parseByMeasureData(data, classID);
                break;
            default:
                break;
        }
    }

    /**
     * 解析查询
     */
    private void parseByQuery(byte[] response, int classID) {
        // Query reply layout: bytes 2-3 give the length of everything after the first four bytes,
        // byte 4 an operation result, bytes 5-6 the 2-byte command id, bytes 7-8 the payload
        // length, and the payload starts at byte 9.
        int dataLength = ByteDataConvertUtil.bytesToInt(response, 2, 2);
        //操作方式
        int operationResult = ByteDataConvertUtil.bytesToInt(response, 4, 1);
        //命令
        int commandId = ByteDataConvertUtil.bytesToInt(response, 5, 2);

        // The frame must be exactly the 4-byte prefix plus the declared length; e.g. a declared
        // length of 12 needs a 16-byte array.
        if (response.length != dataLength + 4) {
            LogUtil.d("解析数据长度不对");
            onFailed();
            return;
        }
        Result result = formatCmdId(classID, commandId);
        DataParserFactory.Type type = result.type;
        int resultType = result.resultType;
        if (null == type) {
            onTypeError();
            return;
        }
        List<Object> list = new ArrayList<>();
        int realDataLength = ByteDataConvertUtil.bytesToInt(response, 7, 2);
        // An empty payload is a valid reply and produces an empty-list callback, before the
        // payload length check below.
        if (realDataLength == 0) {
            EventPoster.from(CommonPoster.class).onResult(resultType, (byte) 1, list);
            return;
        }

        // The payload must fill the frame exactly, from byte 9 to the end.
        if (realDataLength != (response.length - 9)) {
            LogUtil.d("解析数据长度不对");
            onFailed();
            return;
        }

        //如果是快速回复或紧急联系人，则将数据直接赋值
        if (result.type == DataParserFactory.Type.TYPE_QUICK_REPLY || result.type == DataParserFactory.Type.TYPE_SOS_CONTACT) {
            // Quick-reply and SOS-contact payloads are given whole to one parser, with no record
            // count, so they always produce exactly one list entry.
            byte[] tempData = new byte[realDataLength];
            System.arraycopy(response, 9, tempData, 0, tempData.length);
            DataParser parser = DataParserFactory.createParser(type, false);
            Object object = parser.parseToData(tempData);
            list.add(object);
            LogUtil.d("解析单包数据完成,数据长度：" + list.size());
            EventPoster.from(CommonPoster.class).onResult(resultType, (byte) 1, list);
            return;
        }
        // For the other query types byte 9 is a record count; zero posts an immutable empty list.
        int packageCount = ByteDataConvertUtil.bytesToInt(response, 9, 1);
        if (packageCount == 0) {
            EventPoster.from(CommonPoster.class).onResult(resultType
                    , (byte) 1, Collections.emptyList());
            return;
        }
        switch (result.type) {
            // These types parse the whole payload, count byte included, as a single object.
            case TYPE_MEASURE_PARAMS:
            case TYPE_MESSAGE_DIALOG_HINT:
            case TYPE_LASER_TREATMENT:
            case TYPE_BUSINESS_CARD:
            case TYPE_WORLD_CLOCK:
                byte[] tempData = new byte[realDataLength];
                System.arraycopy(response, 9, tempData, 0, tempData.length);
                DataParser parser = DataParserFactory.createParser(type, false);
                list.add(parser.parseToData(tempData));
                break;
            default:
                // Fixed-size records: byte 10 gives the record length L, and every record is taken
                // to be L bytes with one byte before each, so record i starts at 1 + i * (L + 1)
                // in tempData. With L = 4 the records start at 1, 6 and 11. An array shorter than
                // that stride throws, and appendBuffer's catch reports it.
                int perPackageLength = ByteDataConvertUtil.bytesToInt(response, 10, 1);
                tempData = new byte[realDataLength - 1];
                System.arraycopy(response, 10, tempData, 0, tempData.length);
                parser = DataParserFactory.createParser(type, false);
                for (int i = 0; i < packageCount; i++) {
                    byte[] value = new byte[perPackageLength];
                    System.arraycopy(tempData, 1 + i + i * perPackageLength, value, 0, value.length);
                    list.add(parser.parseToData(value));
                }
                break;
        }
        LogUtil.d("解析单包数据完成,数据长度：" + list.size());
        EventPoster.from(CommonPoster.class).onResult(resultType, (byte) 1, list);

    }


    /**
     * 解析测量数据
     */
    private void parseByMeasureData(byte[] data, int classID) {
        LogUtil.d("解析数据:" + ByteDataConvertUtil.bytesToHexString(data));
        // Measurement layout: bytes 2-3 declared length, byte 4 sub-type, byte 5 full-day flag
        // (logged only), byte 6 record count, byte 7 unit, records from byte 8.
        int dataLength = ByteDataConvertUtil.bytesToInt(data, 2, 2);
        int dataType = ByteDataConvertUtil.bytesToInt(data, 4, 1);
        // Same exact-size rule as the other single parsers: the array length must be the declared
        // length + 4.
        if (data.length != dataLength + 4) {
            LogUtil.d("解析数据长度不对");
            onFailed();
            return;
        }
        Result result = formatCmdId(classID, dataType);
        DataParserFactory.Type type = result.type;
        int resultType = result.resultType;
        if (null == type) {
            onTypeError();
            return;
        }
        int hasFullDayData = ByteDataConvertUtil.bytesToInt(data, 5, 1);
        logger.d(" 解析测量数据: 测量类型:" + result.type + " 是否是全天测量数据?:" + (hasFullDayData == 1));
        int dataCount = ByteDataConvertUtil.bytesToInt(data, 6, 1);
        // Zero records posts an empty list under the resolved result code.
        if (dataCount == 0) {
            EventPoster.from(CommonPoster.class).onResult(resultType
                    , (byte) 1, Collections.emptyList());
            return;
        }
        int dataUnit = ByteDataConvertUtil.bytesToInt(data, 7, 1);

        byte[] tempData = new byte[data.length - 8];
        System.arraycopy(data, 8, tempData, 0, tempData.length);
        // Measurement records always use a 2-byte length after the 1-byte day, with no 0xFF
        // escape.
        int len = 2;
        List<Object> list = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < dataCount; i++) {

            int index = start;
            int day = ByteDataConvertUtil.bytesToInt(tempData, index, 1);


            int itemLength = ByteDataConvertUtil.bytesToInt(tempData, index + 1, len);
            // Advancing past day and length first lets zero-length records be skipped; the cursor
            // indexes tempData, which starts at byte 8 of the frame.
            start += 1 + len;
            if (itemLength == 0) {
                continue;
            }
            // A record whose length runs past the data fails the whole batch rather than throwing
            // from arraycopy.
            if (!fitsIn(tempData, index + 1 + len, itemLength)) {
                LogUtil.d("解析数据长度不对");
                onFailed();
                return;
            }
            start += itemLength;
            byte[] value = new byte[itemLength];
            System.arraycopy(tempData, index + 1 + len, value, 0, value.length);
            // Each record is parsed with its own day value.
            DataParser parser = DataParserFactory.createParser(type, false, day);
            list.add(parser.parseToData(value));
        }
        LogUtil.d("解析单包数据完成,数据长度：" + list.size());
        EventPoster.from(CommonPoster.class).onResult(resultType, (byte) 1, list);
    }

    /**
     * 解析健康
     */
    private void parseByHealth(byte[] data, int classID) {
        LogUtil.d("解析数据:" + ByteDataConvertUtil.bytesToHexString(data));
        // Health layout: bytes 2-3 declared length, byte 4 sub-type, byte 5 record count, records
        // from byte 6.
        int dataLength = ByteDataConvertUtil.bytesToInt(data, 2, 2);
        int dataType = ByteDataConvertUtil.bytesToInt(data, 4, 1);
        if (data.length != dataLength + 4) {
            LogUtil.d("解析数据长度不对");
            onFailed();
            return;
        }
        Result result = formatCmdId(classID, dataType);
        DataParserFactory.Type type = result.type;
        int resultType = result.resultType;
        if (null == type) {
            onTypeError();
            return;
        }
        int dataCount = ByteDataConvertUtil.bytesToInt(data, 5, 1);
        if (dataCount == 0) {
            EventPoster.from(CommonPoster.class).onResult(resultType
                    , (byte) 1, Collections.emptyList());
            return;
        }
        byte[] tempData = new byte[data.length - 6];
        System.arraycopy(data, 6, tempData, 0, tempData.length);
        int len = 2;
        List<Object> list = new ArrayList<>();
        int startIndex = 0;
        DataParser parser;
        for (int i = 0; i < dataCount; i++) {
            // GPS records have no length field. A record is 14 bytes when the 4-byte value after
            // its first byte is positive and 5 bytes otherwise; e.g. a zero value at startIndex +
            // 1 means a 5-byte record.
            if (dataType == DATA_SYNC_TYPE_GPS) {

                //判断是否存在经纬度
                byte[] value;
                int index = startIndex + 1;

                int longtitudeValue = ByteDataConvertUtil.bytesToInt(tempData, index, 4);
                if (longtitudeValue > 0) {
                    value = new byte[14];
                    System.arraycopy(tempData, startIndex, value, 0, value.length);
                    startIndex += 14;
                } else {
                    value = new byte[5];
                    System.arraycopy(tempData, startIndex, value, 0, value.length);
                    startIndex += 5;
                }
                // GPS parsers get the record index i where other types get a day byte.
                parser = DataParserFactory.createParser(type, false, i);
                list.add(parser.parseToData(value));
            } else if (dataType == DATA_SYNC_TYPE_SCUBA_DIVING) {

                int index = startIndex;
                // Scuba-diving records are [2-byte length][payload] with no day byte, and their
                // parser is always created with 1.
                int itemLength = ByteDataConvertUtil.bytesToInt(tempData, index, len);

                startIndex += len;
                if (itemLength == 0) {
                    continue;
                }
                // A bad length fails the whole batch with no result posted.
                if (!fitsIn(tempData, index + len, itemLength)) {
                    LogUtil.d("解析数据长度不对");
                    onFailed();
                    return;
                }
                startIndex += itemLength;
                byte[] value = new byte[itemLength];
                System.arraycopy(tempData, index + len, value, 0, value.length);
                parser = DataParserFactory.createParser(type, false, 1);
                list.add(parser.parseToData(value));

            } else {

                int lengthSize;
                // Other health sub-types use [day][length][payload], with the same 1- or 2-byte
                // length and 0xFF escape as the multi-pack path.
                if (dataType == DATA_SYNC_TYPE_HR || dataType == DATA_SYNC_TYPE_SLEEP) {
                    lengthSize = 2;
                } else {
                    lengthSize = 1;
                }

                int index = startIndex;
                int day = ByteDataConvertUtil.bytesToInt(tempData, index, 1);


                int length = ByteDataConvertUtil.bytesToInt(tempData, index + 1, lengthSize);
                if (length == 0xFF) {//大包
                    length = ByteDataConvertUtil.bytesToInt(tempData, index + 2, 4);
                    lengthSize = 5;
                }
                // The cursor passes day and length before the zero check, so empty records leave
                // no list entry.
                startIndex += 1 + lengthSize;
                if (length == 0) {
                    continue;
                }
                if (!fitsIn(tempData, index + 1 + lengthSize, length)) {
                    LogUtil.d("解析数据长度不对");
                    onFailed();
                    return;
                }
                startIndex += length;
                byte[] value = new byte[length];

                System.arraycopy(tempData, index + 1 + lengthSize, value, 0, value.length);
                parser = DataParserFactory.createParser(type, false, day);
                list.add(parser.parseToData(value));
            }

        }
        LogUtil.d("解析单包数据完成,数据长度：" + list.size());
        EventPoster.from(CommonPoster.class).onResult(resultType
                , (byte) 1, list);
    }

    /**
     * True when [offset, offset + length) lies inside src. Comparing length with src.length -
     * offset avoids overflow of offset + length: offset 10 with length Integer.MAX_VALUE would
     * wrap to a negative sum, but fails this test.
     */
    private static boolean fitsIn(byte[] src, int offset, int length) {
        return offset >= 0 && length >= 0 && offset <= src.length && length <= src.length - offset;
    }

    /**
     * 类型ID 解析失败
     */
    public void onTypeError() {
        // Both error handlers drop partial multi-pack state and log through
        // BLEProtocolUtil.writeFile. Neither posts to CommonPoster, so listeners get no result for
        // a rejected frame.
        resetParam();
        BLEProtocolUtil.getInstance().writeFile(this.getClass().getSimpleName() + ":解析类型出错");
    }

    /**
     * 数据解析失败
     */
    public void onFailed() {
        // Called on length, CRC, bounds and exception failures, with the same reset as
        // onTypeError.
        resetParam();
        BLEProtocolUtil.getInstance().writeFile(this.getClass().getSimpleName() + ":解析失败");
    }

    /**
     * 刷新标志位数据
     */
    public void resetParam() {
        // Returns the parser to its idle state: the next fragment with non-zero byte 3 allocates a
        // fresh buffer and writes from offset 0.
        dataLength = 0;
        tempData = null;
        isCrcFailed = false;
    }

    /**
     * Pairs a parser type with the result code posted to CommonPoster. formatCmdId leaves type
     * null and resultType -1 for an unknown pair, and isSuccess reports that case as false.
     */
    public class Result {

        public DataParserFactory.Type type;
        public int resultType = -1;

        public boolean isSuccess() {
            return type != null && resultType != -1;
        }

        public Result(DataParserFactory.Type type, int resultType) {
            this.type = type;
            this.resultType = resultType;
        }
    }

    /**
     * Maps a class byte and sub-type to a Result. The same sub-type value means different things
     * per class, e.g. 0x05 is the smart clock under query replies but GPS under health data, so
     * the class is matched first. Query command ids arrive as full 2-byte ints. Quick-reply SMS
     * and phone share a parser type but differ in result code.
     */
    private Result formatCmdId(int classID, int cmd) {

        DataParserFactory.Type type = null;
        int resultType = -1;
        switch (classID) {
            case DATA_TYPE_QUERY:
                switch (cmd) {
                    case DATA_TYPE_QUERY_CLOCK:
                        type = DataParserFactory.Type.TYPE_SMART_CLOCK;
                        resultType = CmdConstant.Multi.GET_SMART_CLOCK;
                        break;
                    case DATA_TYPE_QUERY_BLOOD_SUGAR_PARAMS:
                        type = DataParserFactory.Type.TYPE_BLOOD_SUGAR_PARAMS;
                        resultType = CmdConstant.Multi.GET_BLOOD_SUGAR_PARAMS;
                        break;
                    case DATA_TYPE_QUERY_MEASURE_PARAMS:
                        type = DataParserFactory.Type.TYPE_MEASURE_PARAMS;
                        resultType = CmdConstant.Multi.GET_MEASURE_PARAMS;
                        break;
                    case DATA_TYPE_QUERY_MESSAGE_DIALOG:
                        type = DataParserFactory.Type.TYPE_MESSAGE_DIALOG_HINT;
                        resultType = CmdConstant.Multi.GET_TYPE_MESSAGE_DIALOG_HINT;
                        break;
                    case DATA_TYPE_QUERY_BUSINESS_CARD:
                        type = DataParserFactory.Type.TYPE_BUSINESS_CARD;
                        resultType = CmdConstant.Multi.GET_TYPE_TYPE_BUSINESS_CARD;
                        break;
                    case DATA_TYPE_QUERY_LASER_TREATMENT:
                        type = DataParserFactory.Type.TYPE_LASER_TREATMENT;
                        resultType = CmdConstant.Multi.GET_TYPE_LASER_TREATMENT;
                        break;
                    case DATA_TYPE_REPLY_SMS:
                        type = DataParserFactory.Type.TYPE_QUICK_REPLY;
                        resultType = CmdConstant.Multi.GET_QUICK_REPLY_SMS;
                        break;
                    case DATA_TYPE_REPLY_PHONE:
                        type = DataParserFactory.Type.TYPE_QUICK_REPLY;
                        resultType = CmdConstant.Multi.GET_QUICK_REPLY_PHONE;
                        break;
                    case DATA_TYPE_WORLD_CLOCK:
                        type = DataParserFactory.Type.TYPE_WORLD_CLOCK;
                        resultType = CmdConstant.Multi.GET_WORLD_CLOCK;
                        break;
                    case DATA_TYPE_QUERY_SOS_CONTACT:
                        type = DataParserFactory.Type.TYPE_SOS_CONTACT;
                        resultType = CmdConstant.Multi.GET_SOS_CONTACT;
                        break;
                }
                break;
            case DATA_TYPE_HEALTH:
                switch (cmd) {
                    case DATA_SYNC_TYPE_STEP:
                        type = DataParserFactory.Type.TYPE_STEP;
                        resultType = CmdConstant.Multi.GET_STEP;
                        break;
                    case DATA_SYNC_TYPE_HR:
                        type = DataParserFactory.Type.TYPE_HR;
                        resultType = CmdConstant.Multi.GET_HR;
                        break;
                    case DATA_SYNC_TYPE_SLEEP:
                        type = DataParserFactory.Type.TYPE_SLEEP;
                        resultType = CmdConstant.Multi.GET_SLEEP;
                        break;
                    case DATA_SYNC_TYPE_EXERCISE:
                        type = DataParserFactory.Type.TYPE_EXERCISE;
                        resultType = CmdConstant.Multi.GET_SPORT_DATA;
                        break;
                    case DATA_SYNC_TYPE_GPS:
                        type = DataParserFactory.Type.TYPE_GPS_DATA;
                        resultType = CmdConstant.Multi.GET_SPORT_GPS_DATA;
                        break;
                    case DATA_SYNC_TYPE_SCUBA_DIVING:
                        type = DataParserFactory.Type.TYPE_SCUBA_DIVING;
                        resultType = CmdConstant.Multi.GET_SCUBA_DIVING;
                        break;
                }
                break;
            case DATA_TYPE_MEASURE_DATA:
                switch (cmd) {
                    case DATE_MEASURE_DATA_HR:
                        type = DataParserFactory.Type.TYPE_MEASURE_HR;
                        resultType = CmdConstant.Multi.GET_MEASURE_HR;
                        break;
                    case DATE_MEASURE_DATA_BO:
                        type = DataParserFactory.Type.TYPE_MEASURE_BO;
                        resultType = CmdConstant.Multi.GET_MEASURE_BO;
                        break;
                    case DATE_MEASURE_DATA_BP:
                        type = DataParserFactory.Type.TYPE_MEASURE_BP;
                        resultType = CmdConstant.Multi.GET_MEASURE_BP;
                        break;
                    case DATE_MEASURE_DATA_BS:
                        type = DataParserFactory.Type.TYPE_MEASURE_BS;
                        resultType = CmdConstant.Multi.GET_MEASURE_BS;
                        break;
                    case DATE_MEASURE_DATA_PRESSURE:
                        type = DataParserFactory.Type.TYPE_MEASURE_PRESSURE;
                        resultType = CmdConstant.Multi.GET_MEASURE_PRESSURE;
                        break;
                    case DATE_MEASURE_DATA_BT:
                        type = DataParserFactory.Type.TYPE_MEASURE_BT;
                        resultType = CmdConstant.Multi.GET_MEASURE_BT;
                        break;
                    case DATE_MEASURE_DATA_ECG:
                        type = DataParserFactory.Type.TYPE_MEASURE_ECG;
                        resultType = CmdConstant.Multi.GET_MEASURE_ECG;
                        break;
                }
                break;
        }
        return new Result(type, resultType);
    }
}
