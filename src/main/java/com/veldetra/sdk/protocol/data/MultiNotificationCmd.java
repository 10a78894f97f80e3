/*
 * Encodes a text notification as UTF-8 and splits it into packets with the same layout as
 * ContactCmd. The first packet has a 13-byte header and up to 7 text bytes; later packets have a
 * 4-byte header and up to 16 text bytes. The subclass-supplied type goes into byte 7 of the first
 * packet.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.protocol.wrapper.DeviceReminderCmdWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MultiNotificationCmd extends MultiPackCmd {
    protected int type;

    protected String content;

    public MultiNotificationCmd(int type, String content) {
        super();
        this.type = type;
        this.content = content;
  }

  @Override public List<byte[]> getMultiPackData() {
    List<byte[]> mByteDatas = new ArrayList<>();
    byte[] bytes;
    try {
        // Text over 128 characters becomes its first 125 plus "...". The shortened string is
        // stored back into content, so later calls start from it.
        if (content.length() > 128){
          content = content.substring(0,125);
          content  += "...";
        }
        bytes = content.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        // An encoding failure yields no packets, so getData returns an empty array.
        return mByteDatas;
    }
    int allLength = bytes.length;
    // Empty content gives one 13-byte packet. 100 bytes give 1 + 108 / 16 = 7 packets, with 13
    // data bytes in the last.
    int pagers = 1 + (allLength + 8) / 16;
    int lastBytes = (allLength - 7) % 16;
    int lastLen = allLength - 7 > 0 ? (lastBytes == 0 ? 16 : lastBytes) : allLength;

    //数据
    byte classCmd = DeviceReminderCmdWrapper.CMD_CLASS;
    byte cmd = DeviceReminderCmdWrapper.CMD_ID_SET_MESSAGE_CONTENT;
    int indexPager = 0;
    byte[] mTempBytes = null;
    for (int i = 0; i < pagers; i++) {
      indexPager = i;
      int len = 20;
      if (i == pagers - 1) len = lastLen + (i == 0 ? (7 + 6) : 4);

      mTempBytes = new byte[len];
      //数据包
      mTempBytes[0] = classCmd;
      mTempBytes[1] = cmd;

      // First packet: bytes 2–5 hold the text length, 6 the packet count as one byte, 7 the type,
      // 8–9 index 0, 10–11 fixed 0x01 and 12 the final packet's data length.
      if (indexPager == 0) {

            //数据总长度
            mTempBytes[2] = (byte) (allLength & 0xFF);
            mTempBytes[3] = (byte) (allLength >> 8 & 0xFF);
            mTempBytes[4] = (byte) (allLength >> 16 & 0xFF);
            mTempBytes[5] = (byte) (allLength >> 24 & 0xFF);
            //总共分多少包
            mTempBytes[6] = (byte) pagers;
            //类型
            mTempBytes[7] = (byte) type;
            //当前第几包
            mTempBytes[8] = (byte) (indexPager & 0xFF);
            mTempBytes[9] = (byte) (indexPager >> 8 & 0xFF);
            //特殊信息
            mTempBytes[10] = 0x01;
            mTempBytes[11] = 0x01;
            //有效数据
            mTempBytes[12] = (byte) (lastLen);
        } else {
            //当前第几包
            mTempBytes[2] = (byte) (indexPager & 0xFF);
            mTempBytes[3] = (byte) (indexPager >> 8 & 0xFF);
        }
        //数据 拷贝数据
        if (i == pagers - 1) {
            if (i == 0) {
                System.arraycopy(bytes, 0, mTempBytes, 13, lastLen);
            } else {
                System.arraycopy(bytes, 7 + (i - 1) * 16, mTempBytes, 4, lastLen);
            }
        } else {
            if (i == 0) {
                System.arraycopy(bytes, 0, mTempBytes, 13, 7);
            } else {
                System.arraycopy(bytes, 7 + (i - 1) * 16, mTempBytes, 4, mTempBytes.length - 4);
            }
        }
        mByteDatas.add(mTempBytes);
    }
    return mByteDatas;
  }

}
