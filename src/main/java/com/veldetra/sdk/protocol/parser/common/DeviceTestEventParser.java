/*
 * Decodes replies to device test commands (shutdown, factory reset, motor vibration and restart)
 * by command id. Each reply is logged and its constant is posted with the byte at index 4; unknown
 * ids are only logged.
 */
package com.veldetra.sdk.protocol.parser.common;

import com.veldetra.sdk.config.CmdConstant;
import com.veldetra.sdk.protocol.parser.base.BaseEventParser;

public class DeviceTestEventParser extends BaseEventParser {

    @Override
    public void handEventBytes(byte cmdID, byte[] values) {
        super.handEventBytes(cmdID, values);
        // The byte-cast hex labels 0x81, 0x83, 0x85 and 0x87 match the signed values -127, -125,
        // -123 and -121.
        switch (cmdID) {
            case (byte) 0x81: //关机
                outLog("关机");

                postResult(CmdConstant.SET_SHUT_DOWN, values[4]);
                break;

            case (byte) 0x83: //恢复出厂设置
                outLog("恢复出厂设置");

                postResult(CmdConstant.SET_RESTORE_FACTORY, values[4]);
                break;

            case (byte) 0x85:  //马达震动
                outLog("马达震动");

                postResult(CmdConstant.SET_MOTOR_VIBRATION, values[4]);
                break;

            case (byte) 0x87:  //重新启动
                outLog("重新启动");

                postResult(CmdConstant.SET_RESTART, values[4]);
                break;

            default:
                outLog("设备测试未解析的code编码" + cmdID);
        }
    }
}
