/*
 * Flattens the packets from getMultiPackData, in order, into one array. equals and hashCode
 * therefore compare the whole packet sequence and rebuild it on each call.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.base.BaseCmd;

import java.util.List;

public abstract class MultiPackCmd extends BaseCmd {
  public abstract List<byte[]> getMultiPackData();

  @Override public byte[] getData() {
    List<byte[]> mDatas = getMultiPackData();
    int len = 0;
    for (byte[] bytes : mDatas) {
        len += bytes.length;
    }
    byte[] mAllBytes = new byte[len];
      int index = 0;
    for (byte[] bytes : mDatas) {
      System.arraycopy(bytes, 0, mAllBytes, index, bytes.length);
      index += bytes.length;
    }
      return mAllBytes;
  }
}
