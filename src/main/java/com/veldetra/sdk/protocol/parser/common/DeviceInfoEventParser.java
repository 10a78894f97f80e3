/*
 * Decodes device-information replies by switching on the command ID and reports each one through
 * postResult, with the byte at index 4 as the result and, where present, a payload read from index
 * 5 onward. Every reply must have at least five bytes; commands with fixed-width payloads check
 * their own larger minimum and log and stop when the reply is shorter. The version-info reply is
 * also saved as JSON in SDKLocalData before it is posted, and for one product and project pair its
 * version strings are rewritten by swapping the parts around the dot.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.bean.DeviceInfo;
import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.sdk.util.StringUtil;

public class DeviceInfoEventParser extends BaseEventParser {

    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);

        String deviceName;
        String firmwareVersion;
        String serialNumber;
        String macAddress;
        // Every branch reads the result byte at index 4, so five bytes is the floor for all
        // commands.
        if (!hasBytes(values, 5)) {
            return;
        }
        switch (cmdID) {
            // The case labels are signed byte values because cmdID is a byte: -128 matches 0x80,
            // -126 matches 0x82, and so on.
            case -128:
                deviceName = StringUtil.getString(values);
                outLog("获取设备名称 = " + deviceName);
                postResult(CmdConstant.GET_DEVICE_NAME, values[4], deviceName);
                break;
            case -126:// 返回字符串
                firmwareVersion = StringUtil.getString(values);
                outLog("获取固件版本 = " + firmwareVersion);
                postResult(CmdConstant.GET_FIRMWARE_VERSION, values[4], firmwareVersion);
                break;
            case -124:// 返回字符串
                serialNumber = StringUtil.getString(values);
                outLog("获取序列号 = " + serialNumber);
                postResult(CmdConstant.GET_SERIAL_NUMBER, values[4], serialNumber);
                break;
            case -122:// 6 字节 mac 地址
                // The six MAC bytes sit at indices 5 to 10, so eleven bytes are needed in total.
                if (!hasBytes(values, 11)) {
                    break;
                }
                byte[] mac = new byte[6];
                System.arraycopy(values, 5, mac, 0, mac.length);
                macAddress = ByteDataConvertUtil.bytesToHexStringMac(mac);
                outLog("获取 mac = " + macAddress);
                postResult(CmdConstant.GET_MAC_ADDRESS, values[4], macAddress);
                break;
            case -120:// 电量
                if (!hasBytes(values, 6)) {
                    break;
                }
                // The battery level is a single byte at index 5, hence the six-byte minimum.
                int power = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                outLog("获取电量 = " + power);
                postResult(CmdConstant.GET_BATTERY_LEVEL, values[4], power);
                break;
            case -119:
                outLog("设置设备时间");
                postResult(CmdConstant.SET_DEVICE_TIME, values[4]);
                break;
            case -118:
                outLog("获取设备支持的功能列表");
                postResult(CmdConstant.GET_FUNCTION_LIST, values[4]);
                break;
            case -116:
                outLog("获取所有设置 = ");
                postResult(CmdConstant.GET_ALL_SET, values[4]);
                break;
            case -115:
                outLog("设置所有设置 = ");
                postResult(CmdConstant.SET_ALL_SET, values[4]);
                break;
            case -114: {
                // Layout: product ID at 5-6, project ID at 7-8, then four two-byte version fields
                // at 9-10, 11-12, 13-14 and 15-16, so 17 bytes are needed.
                if (!hasBytes(values, 17)) {
                    break;
                }
                int productId = ByteDataConvertUtil.bytesToInt(values, 5, 2);
                int projectId = ByteDataConvertUtil.bytesToInt(values, 7, 2);
                String bootId = StringUtil.getString(values, 9, 2);
                String firmwareId = StringUtil.getString(values, 11, 2);
                String imageId = StringUtil.getString(values, 13, 2);
                String fontId = StringUtil.getString(values, 15, 2);
                // The swap happens only when both IDs are 1 and the boot version starts with "0.".
                // In that case all four versions are swapped, so boot "0.3" becomes "3.0". Any
                // other device keeps its strings as read.
                if (productId == 1 && projectId == 1 && bootId.startsWith("0.")) {
                    bootId = swapVersionParts(bootId);
                    firmwareId = swapVersionParts(firmwareId);
                    imageId = swapVersionParts(imageId);
                    fontId = swapVersionParts(fontId);
                }
                DeviceInfo deviceInfo = new DeviceInfo(productId, projectId, bootId, firmwareId, imageId, fontId);
                outLog("获取产品、固件、资源等版本信息 = " + deviceInfo.toString());
                // The JSON copy is written before the result is posted.
                SDKLocalData.getInstance().setDeviceInfo(GsonUtil.toJsonString(deviceInfo));
                postResult(CmdConstant.GET_DEVICE_INFO, values[4], deviceInfo);
                break;
            }
            default:
                outLog("设备信息未解析的code编码" + cmdID);
                break;
        }
    }

    // 交换版本号中 "." 前后两部分, 如 "0.5" -> "5.0"
    private String swapVersionParts(String str) {
        // Only the first two dot-separated parts are kept, so "1.2.3" becomes "2.1"; a string
        // without a dot is returned unchanged.
        String[] parts = str.split("\\.");
        if (parts.length < 2) {
            return str;
        }
        return String.format("%s.%s", parts[1], parts[0]);
    }

    /**
     * Logs the required length and returns false when the array is null or shorter than len, and
     * the caller then skips its branch.
     */
    private boolean hasBytes(byte[] values, int len) {
        if (values == null || values.length < len) {
            outLog("设备信息数据长度不足, 需要" + len + "个字节");
            return false;
        }
        return true;
    }
}
