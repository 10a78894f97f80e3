/*
 * Reassembles a command-3 data payload, received one packet per appendBuffer call, into a single
 * byte array that is handed to onParseFinished together with a type byte. The first packet carries
 * the total length, the last packet's data length, the type and the first payload bytes. Each
 * later packet carries an index at bytes 2..3 and its payload is placed by that index. Progress is
 * kept in the protected fields between calls, and each of the three callbacks calls resetParam so
 * that the next packet is read as a first packet.
 */
package com.veldetra.sdk.util.parser.base;

import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * 分包解析基类
 */
public abstract class BaseMultiPackParser {

    public static final byte DATA_TYPE_NONE = 0;

    /**
     * 步数
     */
    public static final byte DATA_TYPE_STEP = 0x1;

    /**
     * 心率
     */
    public static final byte DATA_TYPE_HR = 0x2;

    /**
     * 睡眠
     */
    public static final byte DATA_TYPE_SLEEP = 0x3;

    /**
     * 运动模式
     */
    public static final byte DATA_TYPE_SPORT = 0x4;

    /**
     * 功能列表
     */
    public static final byte DATA_TYPE_FUNCTION_LIST = 0x6;

    /**
     * 最后一组的数据长度
     */
    protected int lastPackageDataLen;


    /**
     * 所有数据的长度
     */
    protected int dataLen = 1;
    /**
     * 临时数据（已接收的分包数据）
     */
    protected byte[] tempData;

    /**
     * 上一组的序号
     */
    protected int lastIndex = -1;

    /**
     * 数据类型
     * 1 步数 2 心率 3 睡眠 4 运动模式
     */
    protected byte dataType;

    /**
     * 连续包累计总长度
     */
    protected int currentLength;

    /**
     * 是否是第一个包
     */
    protected boolean isFirstPackageData = true;


    /**
     * Pairs the type byte with the delivered bytes. For a single packet these are the whole
     * packet, header included; for several packets they are the assembled payload.
     */
    public class Result {
        private byte[] data;//数据
        private int dataType;//数据类型


        public byte[] getData() {
            return data;
        }

        public void setData(byte[] data) {
            this.data = data;
        }



        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }


        public Result(int dataType, byte[] data) {
            this.data = data;
            this.dataType = dataType;
        }

        /**
         * 数据不足13字节时视为没有数据
         */
        public boolean isEmpty() {
            // 13 is the header size skipped when copying the first packet of a multi-packet
            // transfer.
            return data.length < 13;
        }

    }

    public void appendBuffer(byte[] buffer) {

        if (null == buffer || buffer.length == 0) {
            return;
        }

        // 去除无效包
        if (buffer.length <= 4)
            return;

        //命令类型，3 请求数据
        int cmdID = ByteDataConvertUtil.bytesToInt(buffer, 0, 1);

        // Byte 0 must be 3; any other value ends the transfer through onTypeError.
        if (cmdID != 3) {
            onTypeError();
            return;
        }


        // A short first packet is taken as the whole message. It is delivered only if its length
        // equals the 2-byte length at bytes 2..3; otherwise it is dropped and no state changes.
        if (isFirstPackageData && buffer.length < 20) {
            //说明数据不分帧，只有一帧
            //所有数据的长度
            int dataLen = ByteDataConvertUtil.bytesToInt(buffer, 2, 2);
            dataType = buffer[5];
            if (buffer.length == dataLen) {
                BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:解析单包完成 = " + lastPackageDataLen + ",所有数据的长度 = " + dataLen + " 数据类型 :" + dataType);
                onParseFinished(new Result(dataType, buffer));
            }
            return;
        }

        if (isFirstPackageData) {
            BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:开始解析第一包");
            isFirstPackageData = false;
            // Here the total length is 4 bytes wide (bytes 2..5), and the type is read from byte 7
            // rather than byte 5.
            dataLen = ByteDataConvertUtil.bytesToInt(buffer, 2, 4);
            // A total length above 500, or negative (top bit set), is treated as a corrupt header.
            // The state is put back so the next buffer is read as a first packet again.
            if (dataLen > 500 || dataLen < 0) {
                //传进来的buffer解析出错
                BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:解析出错了!!!");
                isFirstPackageData = true;
                return;
            }

            //根据总包的大小来创建
            tempData = new byte[dataLen];

            lastPackageDataLen = ByteDataConvertUtil.bytesToInt(buffer, 12, 1);
            BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:最后一包数据长度 = " + lastPackageDataLen + ",所有数据的长度 = " + dataLen);

            // For a 20-byte first packet this copies 7 payload bytes to the start of tempData,
            // which is why currentLength starts at 7 and later groups are offset by 7.
            arraycopy(buffer, 13, 0, buffer.length - 13, 0);

            lastIndex = 0;
            dataType = buffer[7];
            currentLength = 7;
        } else {

            //第n组 2:3
            int index = ByteDataConvertUtil.bytesToInt(buffer, 2, 2);
            BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:第" + index + "组...");

            //分组序号只能递增出现；不按递增出现的序号（如重发）在此视为失败
            if (index <= lastIndex) {
                onFailed();
                return;
            }
            // 更新包序号
            lastIndex = index;

            // Bytes after the 4-byte header are payload. Packet n lands at 7+(n-1)*16, so index 2
            // starts at offset 23.
            int len = buffer.length - 4;
            //每组数据长度：16
            arraycopy(buffer, 4, 7 + (index - 1) * 16, len, index);


            int remaining = dataLen - 7;
            // This is the expected group count, ceil((dataLen-7)/16). For dataLen 50, remaining is
            // 43, giving 2 full groups plus 1, so 3.
            int groupLen = remaining % 16 == 0 ? remaining / 16 : (remaining / 16) + 1;
            currentLength += (buffer.length - 4);
            if (index == groupLen) {
                // Completion needs the final payload to match lastPackageDataLen and the running
                // total to match dataLen. For example, 7+16+16+11=50 with lastPackageDataLen 11.
                if ((buffer.length - 4) == lastPackageDataLen && dataLen == currentLength) {
                    onParseFinished(new Result(dataType, tempData));
                } else {
                    onFailed();
                }
            }
        }


    }

    public void onParseFinished(Result result) {
        resetParam();
    }



    public void onTypeError() {
        resetParam();
        BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:解析类型出错");
    }

    public void onFailed() {
        resetParam();
        BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:解析失败");
    }


    /**
     * Copies into tempData only when it exists and is non-empty. Out-of-range copies are caught
     * and only printed, so the transfer continues.
     */
    private void arraycopy(byte[] src, int srcPos, int destPos, int length, int index) {

        try {
            if (tempData != null && tempData.length > 0) {
                System.arraycopy(src, srcPos, tempData, destPos, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores first-packet state. dataLen and lastPackageDataLen are set again by the next first
     * packet.
     */
    public void resetParam() {
        BLEProtocolUtil.getInstance().writeFile("BaseMultiPackParser:重置");
        isFirstPackageData = true;
        tempData = null;
        lastIndex = -1;
        dataType = BaseMultiPackParser.DATA_TYPE_NONE;
        currentLength = 0;
        lastPackageDataLen = -1;
        dataLen = -1;
    }
}
