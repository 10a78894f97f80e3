/*
 * Sends the same 4-byte frame {cmd, key, 0x04, 0x00} as ReadCmd and SettingCmd, with read false.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

/**
 * 系统控制
 */

public class SystemControlCmd extends BaseCmd {
    public SystemControlCmd(byte cmd, byte key) {
        super(cmd, key);
        read = false;
    }

    @Override
    public byte[] getData() {
        return createCmd(cmdId, key);
    }
}
