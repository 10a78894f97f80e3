/*
 * Decodes OTA replies by command ID and forwards the parsed fields to the OtaStatusPoster obtained
 * from EventPoster, one callback per kind of reply. Each branch first checks that the array covers
 * the last byte it reads, and otherwise logs and skips the callback. The group-check branch is the
 * exception: it reports status 4 when its resend list is missing or out of range. Multi-byte
 * fields are read with ByteDataConvertUtil.bytesToInt at fixed offsets from index 5 onward.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.callback.impl.poster.OtaStatusPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.ByteDataConvertUtil;

/**
 * OTA
 */

public class DeviceOtaEventParser extends BaseEventParser {

    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);

        switch (cmdID) {
            case -128:
                // 分包信息交换
                if (!hasBytes(values, 9)) {
                    break;
                }
                // The pack length comes from bytes 5-6 and peripheral support from bytes 7-8; the
                // callback takes them in the opposite order.
                int currentSupportPackLen = ByteDataConvertUtil.bytesToInt(values, 5, 2);
                int peripheralsSupport = ByteDataConvertUtil.bytesToInt(values, 7, 2);
                EventPoster.from(OtaStatusPoster.class).onSubcontractingInfoExchange(peripheralsSupport, currentSupportPackLen);
                break;
            case -126:
                // 开始升级
                if (!hasBytes(values, 12)) {
                    break;
                }
                // Byte 5 is not read here; the three two-byte fields sit at 6-7, 8-9 and 10-11,
                // hence twelve bytes.
                int otaMaxSingleCount = ByteDataConvertUtil.bytesToInt(values, 6, 2);
                int otaPackageCount = ByteDataConvertUtil.bytesToInt(values, 8, 2);
                int otaPackageTimeout = ByteDataConvertUtil.bytesToInt(values, 10, 2);
                EventPoster.from(OtaStatusPoster.class).onStartUpgrade(otaMaxSingleCount, otaPackageCount, otaPackageTimeout);
                break;
            case -125:
                // 升级结束上报升级结果
                if (!hasBytes(values, 6)) {
                    break;
                }
                EventPoster.from(OtaStatusPoster.class).onStopUpgrade(values[5]);
                break;
            case -123:
                // 校验该组数据
                if (!hasBytes(values, 6)) {
                    break;
                }
                // Byte 5 is both the reported status and the switch key; only status 5 carries a
                // resend list.
                int status = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                switch (values[5]) {
                    case 0x5:
                        if (!hasBytes(values, 10)) {
                            EventPoster.from(OtaStatusPoster.class).onGroupCheck(4, 0, null);
                            break;
                        }
                        // A four-byte count at 6-9 is followed by that many four-byte packet
                        // numbers starting at index 10.
                        int reSendCount = ByteDataConvertUtil.bytesToInt(values, 6, 4);
                        // The count must lie between 0 and 1000 and fit in the bytes present. With
                        // 22 bytes, (22 - 10) / 4 = 3, so at most three packet numbers are read,
                        // from indices 10, 14 and 18.
                        if (reSendCount < 0 || reSendCount > 1000 || reSendCount > (values.length - 10) / 4) {
                            EventPoster.from(OtaStatusPoster.class).onGroupCheck(4, 0, null);
                            break;
                        }
                        int[] reSendPackets = new int[reSendCount];
                        for (int i = 0; i < reSendCount; i++) {
                            reSendPackets[i] = ByteDataConvertUtil.bytesToInt(values, 10 + i * 4, 4);
                        }
                        EventPoster.from(OtaStatusPoster.class).onGroupCheck(status, reSendCount, reSendPackets);
                        break;
                    default:
                        // Any status other than 5 reports -1 as the count and no list.
                        EventPoster.from(OtaStatusPoster.class).onGroupCheck(status, -1, null);
                        break;
                }

                break;
            case -121: {
                if (!hasBytes(values, 6)) {
                    break;
                }
                // Byte 5 selects the state: 0 reports no upgrade in progress, 1 reports the
                // progress fields, and any other value posts nothing.
                switch (values[5]) {
                    case 0:
                        EventPoster.from(OtaStatusPoster.class).onUpgradeStatus(values[5]);
                        outLog("OtaUpdate 无升级过程");
                        break;
                    case 1:
                        outLog("OtaUpdate 升级中");
                        if (!hasBytes(values, 18)) {
                            break;
                        }
                        // Progress fields are the single-pack maximum at 10-11, the group length
                        // at 12 and the start index at 14-17; bytes 6 and 13 are not read.
                        int otaCurrentSingleMaxLen = ByteDataConvertUtil.bytesToInt(values, 10, 2);
                        int otaCurrentGroupLen = ByteDataConvertUtil.bytesToInt(values, 12, 1);
                        int otaCurrentStartIndex = ByteDataConvertUtil.bytesToInt(values, 14, 4);
                        // A zero group length gives 0 instead of dividing; for example, start 40
                        // with group 8 gives 5.
                        int nowIndex = otaCurrentGroupLen == 0 ? 0 : otaCurrentStartIndex / otaCurrentGroupLen;
                        // The file length is a three-byte field at 7-9, read after the later
                        // fields.
                        int upgradeDataLen = ByteDataConvertUtil.bytesToInt(values, 7, 3);
                        outLog("继续升级信息:" +
                                "单包最大字节数" + otaCurrentSingleMaxLen +
                                "每组包数:" + otaCurrentGroupLen +
                                "包号:" + otaCurrentStartIndex +
                                "文件长度:" + upgradeDataLen);
                        EventPoster.from(OtaStatusPoster.class).onUpgradeChanged(otaCurrentSingleMaxLen, otaCurrentGroupLen, otaCurrentStartIndex, upgradeDataLen);
                        break;
                }
                break;
            }
            case -122: {
                if (!hasBytes(values, 11)) {
                    break;
                }
                // The result is at 5, the firmware type at 6 and a four-byte size at 7-10, so
                // eleven bytes are needed.
                int result = ByteDataConvertUtil.bytesToInt(values, 5, 1);
                int firmwareType = ByteDataConvertUtil.bytesToInt(values, 6, 1);
                int firmwareSize = ByteDataConvertUtil.bytesToInt(values, 7, 4);
                EventPoster.from(OtaStatusPoster.class).onUpgradeNotification(result, firmwareType, firmwareSize);
                break;
            }
            default:
                outLog("OTA未解析的code编码" + cmdID);
                break;
        }
    }

    /**
     * Same check as in the device-info parser, but with an OTA log message.
     */
    private boolean hasBytes(byte[] values, int len) {
        if (values == null || values.length < len) {
            outLog("OTA数据长度不足, 需要" + len + "个字节");
            return false;
        }
        return true;
    }
}
