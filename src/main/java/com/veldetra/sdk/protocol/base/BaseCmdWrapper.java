/*
 * Static helpers shared by command classes to build frames whose byte 0 is the command class and
 * byte 1 the command id, followed by optional value bytes.
 */
package com.veldetra.sdk.protocol.base;

public class BaseCmdWrapper {

    public static final int BYTE_LEN_MIN = 4;
    public static final int BYTE_LEN_TOTAL = 20;
    public static final byte SWITCH_ON = 0x01;
    public static final byte SWITCH_OFF = 0x00;

    public static final int INDEX_CMD_CLASS = 0;
    public static final int INDEX_CMD_ID = 1;

  /**
   * 读
   *
   * @param cmd
   * @param key
   * @return
   */
  protected static byte[] createCmd(byte cmd, byte key) {
    // Read form, always a 4-byte frame: cmd 0x02 with key 0x05 gives {0x02, 0x05, 0x04, 0x00}.
    return createCmd(cmd, key, new byte[] { 0x04, 0x00 });
  }

    /**
     * 写
     *
     * @param cmd
     * @param key
     * @param value
     * @return
     */
    protected static byte[] createCmd(byte cmd, byte key, byte[] value) {
        byte[] mBytes = createNullCmd(2 + value.length);
        mBytes[INDEX_CMD_CLASS] = cmd;
        mBytes[INDEX_CMD_ID] = key;
        int index = 2;
        for (int i = 0; i < value.length; i++) {
            // Value bytes that would land past index 20 are skipped and stay zero, while the frame
            // is still sized 2 + value.length.
            if ((index + i) <= 20) {
                mBytes[index + i] = value[i];
            }
        }
        return mBytes;
    }

  protected static byte[] createNullCmd() {
      return createNullCmd(BYTE_LEN_TOTAL);
  }

  /**
   * 创建指定长度的空指令
   *
   * @return
   */
  protected static byte[] createNullCmd(int len) {
    if (len <= 0) throw new IllegalArgumentException("len必须大于0");
    byte[] mBytes = new byte[len];
        for (int i = 0; i < len; i++) {
            //初始化为0
            mBytes[i] = SWITCH_OFF;
        }
        return mBytes;
    }

    /**
     * 创建数据指令
     *
     * @param allSize
     * @return
     */
    protected static byte[] createDataCmd(int allSize) {
        byte[] mBytes = new byte[allSize];
        // Byte 0 holds the array size plus 2, cut to one byte, so allSize 10 gives 12. An allSize
        // of 0 fails here with an index error.
        mBytes[0] = (byte) (mBytes.length + 2);
        return mBytes;
    }


  /**
   * Extends IllegalArgumentException, so handlers for that type also catch it.
   */
  protected static class NotImplementedException extends IllegalArgumentException {
    public NotImplementedException() {
      super("该方法无实现");
    }
  }
}
