/*
 * Sends three data-sync command IDs to the shared MultiPackParseUtil singleton buffer as raw
 * frames. Any other ID is only logged.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.protocol.parser.base.BaseEventParser;
import com.veldetra.sdk.util.MultiPackParseUtil;

/**
 * Description: 同步数据包解析类
 */
public class SyncDataV1EventParser extends BaseEventParser {


    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);
        switch (cmdID) {
            // Command IDs are signed bytes, so -128, -126 and -124 are 0x80, 0x82 and 0x84.
            case -128://同步健康数据
                outLog("同步健康数据");
                MultiPackParseUtil.getInstance().appendBuffer(values);
                break;
            case -126://同步锻炼数据
                outLog("同步锻炼数据");
                MultiPackParseUtil.getInstance().appendBuffer(values);
                break;
            case -124://获取设备支持功能列表
                outLog("获取设备支持功能列表");
                MultiPackParseUtil.getInstance().appendBuffer(values);
                break;
            default:
                outLog("同步数据未解析的code编码" + cmdID);
                break;
        }
    }
}
