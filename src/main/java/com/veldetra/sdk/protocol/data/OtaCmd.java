/*
 * Wraps an OTA payload: getData passes it to CrcUtil.setParamCRC on every call. key stays 0, and
 * the one-argument constructor leaves cmdId 0 as well.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;
import com.veldetra.sdk.util.CrcUtil;

/**
 * ota
 */
public class OtaCmd extends BaseCmd {
    protected byte[] value;

    public OtaCmd(byte[] values) {
        this.value = values;
    }

    public OtaCmd(byte cmd, byte[] values) {
        this.cmdId = cmd;
        this.value = values;
    }

    @Override
    public byte[] getData() {
        return CrcUtil.setParamCRC(value);
    }
}
