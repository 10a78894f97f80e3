/*
 * Sends caller bytes as-is: getData returns the very array it was given, with no framing added.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

public class CustomCmd extends BaseCmd {
  private byte[] values;

  public CustomCmd(byte[] values) {
    super();
    this.values = values;
  }

  @Override public byte[] getData() {
    return values;
  }
}
