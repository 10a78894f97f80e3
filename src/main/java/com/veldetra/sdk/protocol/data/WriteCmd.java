/*
 * Write command framed as class, id, then the value bytes, with read false. A 2-byte value yields
 * a 4-byte frame.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

public class WriteCmd extends BaseCmd {
  protected byte[] bytes;

  public WriteCmd(byte cmd, byte key, byte[] value) {
    super(cmd, key);
    read = false;
    bytes = value;
  }

  @Override public byte[] getData() {
    return createCmd(cmdId, key, bytes);
  }
}
