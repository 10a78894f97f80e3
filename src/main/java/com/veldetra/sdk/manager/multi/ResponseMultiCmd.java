/*
 * Wraps a command so it can be sent as a single write, but only when its data fits the limit
 * BLEManager reports. build returns this object in that case and null otherwise, so callers must
 * handle null.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.protocol.base.BaseCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

public class ResponseMultiCmd extends WriteCmd {
    public ResponseMultiCmd(byte cmdMajor, byte cmdMinor, byte[] data) {
        super(cmdMajor, cmdMinor, data);
    }

    public BaseCmd build() {
        int maxPackageCount = BLEManager.getInstance().getMaxPackageCount();
        if (getData().length<=maxPackageCount)
            return this;
        else
            return null;
    }
}
