/*
 * Declares a callback that receives a command whose sending failed.
 */
package com.veldetra.sdk.config;

import com.veldetra.sdk.protocol.base.BaseCmd;

public interface CmdFailListener {
    void onCmdSendFailed(BaseCmd cmd);
}
