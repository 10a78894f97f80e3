/*
 * Sends the same 4-byte frame {cmd, key, 0x04, 0x00} as ReadCmd, but with read false.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

/**
 * 设置
 */

public class SettingCmd extends BaseCmd {
    public SettingCmd(byte cmd, byte key) {
        super(cmd, key);
        read = false;
    }

    @Override
    public byte[] getData() {
        return createCmd(cmdId, key);
    }
}
