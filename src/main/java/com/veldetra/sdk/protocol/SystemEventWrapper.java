/*
 * Routes raw link traffic into the SDK's debug and event paths. onDebugCallBack acts only when the
 * protocol config enables debugging. It takes a sent or received frame, posts it to the
 * ByteDataPoster listeners, logs it as timestamped hex and appends the same line to the log file.
 * onSystemEventCallBack hands device event bytes straight to EventParseHandler without inspecting
 * them.
 */
package com.veldetra.sdk.protocol;

import com.veldetra.sdk.callback.impl.poster.ByteDataPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.parser.EventParseHandler;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.TimeUtil;
import com.veldetra.sdk.util.Utils;

/**
 * 系统事件（设备连接中的异常事件或其他事件）
 */

public class SystemEventWrapper extends BaseCmdWrapper {

    private static void outLog(String message) {
        Utils.outLog("SystemEventWrapper", message);
    }

    /**
     * 输出调试信息
     *
     * @param send   是否是发送
     * @param values
     */
    public static void onDebugCallBack(boolean send, byte[] values) {
        // 数据长度为0或者不是预期的 终止继续运算
        if (values == null || values.length == 0) {
            return;
        }
        // When debugging is off, nothing is posted, logged or written, in either direction.
        if (BLEProtocolUtil.getInstance().getBLEProtocolConfig().debugEnable) {
            if (send) {
                EventPoster.from(ByteDataPoster.class).onData(values, true);
                outLog(TimeUtil.formatTime() + " APP发送指令到设备--->>> " + ByteDataConvertUtil.bytesToHexString(values));
                BLEProtocolUtil.getInstance().writeBlueFile(TimeUtil.formatTime() + " APP发送指令到设备--->>> " + ByteDataConvertUtil.bytesToHexString(values));
            } else {
                // Received frames reach listeners only when the reply callback flag is also set,
                // but they are still logged and written to the file either way.
                if(BLEProtocolUtil.getInstance().getBLEProtocolConfig().mReplyDataCallBack){
                    EventPoster.from(ByteDataPoster.class).onData(values, false);
                }
                outLog(TimeUtil.formatTime() + " 接收到设备回复指令--->>> " + ByteDataConvertUtil.bytesToHexString(values));
                BLEProtocolUtil.getInstance().writeBlueFile(TimeUtil.formatTime() + " 接收到设备回复指令--->>> " + ByteDataConvertUtil.bytesToHexString(values));
            }
        }
    }

    public static void onSystemEventCallBack(byte[] values) {
        EventParseHandler.handleEventBytes(values);
    }

}
