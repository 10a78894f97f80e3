/*
 * Builds the byte arrays for firmware upgrade commands under class 0x05. Every builder fills in
 * the class and command ID through one of two createBytes helpers. The one-argument helper returns
 * a complete four-byte OtaCmd. The two-argument helper returns a raw array that the caller fills
 * at fixed offsets and then wraps in an OtaCmd. Multi-byte fields come from
 * ByteDataConvertUtil.intToBytes with an explicit byte count.
 */
package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.OtaCmd;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * ota指令封装类
 *
 *
 */
public class OtaCmdWrapper extends BaseCmdWrapper {


    public static byte CMD_CLASS = 0X05;
    public static byte CMD_ID_SUBCONTRACTING_INFO_EXCHANGE = 0X00;//ota分包信息交换
    public static byte CMD_ID_START_UPGRADE = 0X02;//启动升级
    public static byte CMD_ID_STOP_UPGRADE = 0X03;//终止升级
    public static byte CMD_ID_UPGRADE_DATA = 0X04;//升级文件数据发送
    public static byte CMD_ID_GROUP_CHECK = 0X05;//分组校验
    public static byte CMD_ID_UPGRADE_NOTIFICATION = 0X06;//升级通知
    public static byte CMD_ID_UPGRADE_STATUS = 0X07;//升级状态

    /**
     * 创建BLE OTA分包信息交换指令
     *
     * @param subcontractingLen
     * @param fileLen
     * @return
     */
    public static OtaCmd subcontractingInfoExchange(int subcontractingLen, int fileLen) {
        // With a two-byte lengthBytes the length asked for is 8, giving an 8-byte array.
        // subcontractingLen goes to indices 4-5 and fileLen to 6-7, while index 3 stays zero.
        byte[] lengthBytes = ByteDataConvertUtil.intToBytes(subcontractingLen, 2);
        byte[] bytes = createBytes(CMD_ID_SUBCONTRACTING_INFO_EXCHANGE, 2 + 2 + lengthBytes.length + 2);
        bytes[2] = 0x0a;
        int start = 4;
        System.arraycopy(lengthBytes, 0, bytes, start, lengthBytes.length);
        start = start + 2;
        lengthBytes = ByteDataConvertUtil.intToBytes(fileLen, 2);
        System.arraycopy(lengthBytes, 0, bytes, start, lengthBytes.length);
        return new OtaCmd(bytes);
    }

    /**
     * 启动升级指令
     *
     * @param firmwareType 升级固件类型
     * @param fileLen      文件长度
     * @param maxLen       分包最大长度
     * @return
     */
    public static OtaCmd startUpgrade(int firmwareType, int fileLen, int maxLen) {
        // len 11 yields an 11-byte array. firmwareType takes index 4 (low 8 bits only), fileLen
        // four bytes at 5-8 and maxLen two bytes at 9-10, while index 3 stays zero.
        byte[] bytes = createBytes(CMD_ID_START_UPGRADE, 11);
        bytes[2] = 0x0d;
        int startIndex = 4;
        bytes[startIndex] = (byte) firmwareType;
        startIndex++;
        System.arraycopy(ByteDataConvertUtil.intToBytes(fileLen, 4), 0, bytes, startIndex, 4);
        startIndex += 4;
        System.arraycopy(ByteDataConvertUtil.intToBytes(maxLen, 2), 0, bytes, startIndex, 2);
        return new OtaCmd(bytes);
    }

    /**
     * 停止升级
     *
     * @return
     */
    public static OtaCmd stopUpgrade() {
        // Returns the finished four-byte command from the one-argument helper, with no payload.
        return createBytes(CMD_ID_STOP_UPGRADE);
    }

    /**
     * 升级文件数据
     *
     * @param fileBytes
     * @return
     */
    public static OtaCmd upgradeData(byte[] fileBytes) {
        // [class][cmd_id][len][file_data]
        int totalLen = 2 + 2 + fileBytes.length;
        byte[] bytes = createBytes(CMD_ID_UPGRADE_DATA, totalLen);
        // Example: 100 file bytes give totalLen 104 and a 104-byte array. Indices 2-3 then hold
        // 106 (totalLen + 2), and the data fills indices 4 to 103.
        System.arraycopy(ByteDataConvertUtil.intToBytes(totalLen + 2, 2), 0, bytes, 2, 2);
        System.arraycopy(fileBytes, 0, bytes, 4, fileBytes.length);

        // Unlike the two builders above, this one passes the command ID to OtaCmd along with the
        // bytes.
        return new OtaCmd(CMD_ID_UPGRADE_DATA, bytes);
    }

    /**
     * 分组校验
     *
     * @return
     */
    public static OtaCmd groupCheck() {
        return createBytes(CMD_ID_GROUP_CHECK);
    }

    /**
     * 升级通知
     *
     * @return
     */
    public static OtaCmd upgradeNotification() {
        return createBytes(CMD_ID_UPGRADE_NOTIFICATION);
    }

    /**
     * 升级状态指令
     *
     * @return
     */
    public static OtaCmd upgradeStatus() {
        return createBytes(CMD_ID_UPGRADE_STATUS);
    }

    /**
     * 升级检查，使用升级状态指令
     *
     * @return
     */
    public static OtaCmd upgradeCheck() {
        // Builds exactly the same four bytes as upgradeStatus.
        return createBytes(CMD_ID_UPGRADE_STATUS);
    }

    /**
     * Complete command with no payload: the class, the ID, the constant 0x06 at index 2 and a zero
     * at index 3.
     */
    protected static OtaCmd createBytes(byte cmdId) {
        byte[] bytes = new byte[2 + 1 + 1];//类别ID+命令ID+总长度1
        bytes[0] = CMD_CLASS;
        bytes[1] = cmdId;
        bytes[2] = 0x06;
        return new OtaCmd(cmdId, bytes);
    }

    protected static byte[] createBytes(byte cmdId, int len) {
        // The size works out to len, because the 1 + 1 and the - 2 cancel, so callers pass the
        // full array length they need.
        byte[] bytes = new byte[1 + 1 + len - 2];//类别ID+命令ID+除了总长度1以外的剩余数据。
        bytes[0] = CMD_CLASS;
        bytes[1] = cmdId;
        return bytes;
    }

}
