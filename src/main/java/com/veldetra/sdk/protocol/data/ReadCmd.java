/*
 * Read command marked read = true, sent as the fixed frame {cmd, key, 0x04, 0x00}.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

public class ReadCmd extends BaseCmd {
  public ReadCmd(byte cmd, byte key) {
    super(cmd, key);
    read =true;
  }

  @Override public byte[] getData() {
    return createCmd(cmdId, key);
  }
}
