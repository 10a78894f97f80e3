/*
 * Frames class, id and value, then appends 2 bytes from CrcUtil.getCrc16 computed over that frame.
 * A 3-byte value gives 5 + 2 = 7 bytes.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.util.CrcUtil;

/**
 * 通用写指令，末尾追加2个字节的crc16
 */

public class NewMultiPackCmd extends WriteCmd {
  public NewMultiPackCmd(byte cmd, byte key, byte[] value) {
    super(cmd, key, value);
  }

  /**
   * createCmd here is static and only hides the base helper, so getData must be overridden to
   * reach it.
   */
  @Override public byte[] getData() {
    return createCmd(cmdId, key, bytes);
  }

  protected static byte[] createCmd(byte cmd, byte key, byte[] value) {
    byte[] mCrc16Bytes = createNullCmd(value.length + 4);
    byte[] mBytes = createNullCmd(value.length + 2);
    mBytes[INDEX_CMD_CLASS] = cmd;
    mBytes[INDEX_CMD_ID] = key;
    int index = 2;
    for (int i = 0; i < value.length; i++) {
      mBytes[index + i] = value[i];
    }
    System.arraycopy(mBytes, 0, mCrc16Bytes, 0, mBytes.length);
    System.arraycopy(CrcUtil.getCrc16(mBytes), 0, mCrc16Bytes, mBytes.length, 2);

    return mCrc16Bytes;
  }
}
