/*
 * Serialises a contact list into one byte block and cuts it into set-contacts packets.
 * createContact encodes each contact as a record. getMultiPackData puts a 4-byte length-and-count
 * header before the records, then splits the block into a 20-byte first packet carrying 7 data
 * bytes and later packets carrying 16 each. MultiPackCmd.getData joins the packets into one array.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.bean.Contact;
import com.veldetra.sdk.protocol.wrapper.DeviceReminderCmdWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */

public class ContactCmd extends MultiPackCmd {
    protected List<Contact> contacts;

    public ContactCmd(List<Contact> contacts) {
        super();
        this.contacts = contacts;
    }

    @Override
    public List<byte[]> getMultiPackData() {
        List<byte[]> mByteDatas = new ArrayList<>();
        // Starts at 4 for the header, so an empty list still yields a 4-byte block.
        int allLength = 4;
        List<byte[]> mContactList = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            byte[] mBytes = createContact(i, contacts.get(i));
            if (null != mBytes) {
                mContactList.add(mBytes);
                allLength += mBytes.length;
            }
        }
        //4个字节（数据长度2个字节+联系人数2个字节）+ 各联系人数据
        byte[] contactDatas = new byte[allLength];
        int index = 4;
        contactDatas[0] = (byte) (allLength & 0xFF);
        contactDatas[1] = (byte) (allLength >> 8 & 0xFF);

        // Counts the input list, including any contact whose record came back null and was left
        // out.
        int count = contacts.size();
        contactDatas[2] = (byte) (count & 0xFF);
        contactDatas[3] = (byte) (count >> 8 & 0xFF);

        for (int i = 0; i< mContactList.size(); i++){
            byte[] mContact = mContactList.get(i);
            System.arraycopy(mContact, 0, contactDatas, index, mContact.length);
            index += mContact.length;
        }
        // The first packet holds 7 data bytes and each later one holds 16, so packets = 1 +
        // ceil((n - 7) / 16). For example, n = 30 gives 1 + 38 / 16 = 3 packets carrying 7, 16 and
        // 7 bytes.
        int pagers = 1 + (allLength + 8) / 16;
        int lastBytes = (allLength - 7) % 16;
        // Data bytes in the last packet. A block of 7 bytes or fewer fits wholly in the first
        // packet, and a remainder of 0 means a full 16.
        int lastLen = allLength - 7 > 0 ? (lastBytes == 0 ? 16 : lastBytes) : allLength;


        //数据
        byte classCmd = DeviceReminderCmdWrapper.CMD_CLASS;
        byte cmd = DeviceReminderCmdWrapper.CMD_ID_SET_CONTACTS;
        int indexPager = 0;
        byte[] mTempBytes = null;
        for (int i = 0; i < pagers; i++) {
            indexPager = i;
            int len = 20;
            // Only the last packet is shorter: its data plus 13 header bytes if it is also the
            // first, otherwise plus 4. With n = 30 it is 11 bytes.
            if (i == pagers - 1) len = lastLen + (i == 0 ? (7 + 6) : 4);

            mTempBytes = new byte[len];
            //数据包
            mTempBytes[0] = classCmd;
            mTempBytes[1] = cmd;

            // In the first packet, bytes 2–5 hold the block length, 6–7 the packet count, 8–9
            // index 0, 10–11 fixed 0x01 and 12 the data length of the final packet. Data starts at
            // byte 13.
            if (indexPager == 0) {

                //数据总长度
                mTempBytes[2] = (byte) (allLength & 0xFF);
                mTempBytes[3] = (byte) (allLength >> 8 & 0xFF);
                mTempBytes[4] = (byte) (allLength >> 16 & 0xFF);
                mTempBytes[5] = (byte) (allLength >> 24 & 0xFF);
                //总共分多少包
                mTempBytes[6] = (byte) (pagers & 0xFF);
                mTempBytes[7] = (byte) (pagers >> 8 & 0xFF);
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
                    System.arraycopy(contactDatas, 0, mTempBytes, 13, lastLen);
                } else {
                    // Packet i ≥ 1 reads from offset 7 + (i - 1) * 16, past the 7 bytes sent in
                    // the first packet.
                    System.arraycopy(contactDatas, 7 + (i - 1) * 16, mTempBytes, 4, lastLen);
                }
            } else {
                if (i == 0) {
                    System.arraycopy(contactDatas, 0, mTempBytes, 13, 7);
                } else {
                    System.arraycopy(contactDatas, 7 + (i - 1) * 16, mTempBytes, 4, mTempBytes.length - 4);
                }
            }
            mByteDatas.add(mTempBytes);
        }
        return mByteDatas;
    }

    /**
     * A record is two bytes both set to the low byte of index, then the name byte length, the
     * number byte length, the name bytes and the number bytes. "Ann" with "123" gives 10 bytes,
     * and the most a record can take is 100.
     */
    private byte[] createContact(int index, Contact contact) {
        try {
            byte[] mBytes = new byte[2];
            mBytes[0] = (byte) (index & 0xFF);
            mBytes[1] = (byte) (index & 0xFF);
            String name = contact.getName();
            //限制字符长度应该是 最大64字符 但是这里不能超过 | 255 要不指令包装编码会出错！
            if(name.length() > 64){
                name = name.substring(0, 64);
            }
            byte[] nameBytes = name.getBytes("UTF-8");
            // Characters are counted before encoding, so multi-byte text can still exceed 64
            // bytes. Two characters are dropped per pass until it fits.
            while (nameBytes.length > 64){
                name = name.substring(0, name.length() - 2);
                nameBytes = name.getBytes("UTF-8");
            }

            int nameLen = nameBytes.length;
            String number = contact.getPhoneNumber();
            if(number.length() > 32){
                number = number.substring(0, 32);
            }
            byte[] numberBytes = number.getBytes("UTF-8");
            // Applies the same trimming to the number, capped at 32 bytes.
            while (numberBytes.length > 32){
                number = number.substring(0, number.length() - 2);
                numberBytes = number.getBytes("UTF-8");
            }

            byte[] realBytes = new byte[mBytes.length + nameBytes.length + numberBytes.length + 2];

            int dataIndex = 0;
            System.arraycopy(mBytes, 0, realBytes, dataIndex, mBytes.length);
            dataIndex += mBytes.length;
            realBytes[dataIndex++] = (byte) (nameLen);
            realBytes[dataIndex++] = (byte) (numberBytes.length);
            System.arraycopy(nameBytes, 0, realBytes, dataIndex, nameBytes.length);
            dataIndex += nameBytes.length;
            System.arraycopy(numberBytes, 0, realBytes, dataIndex, numberBytes.length);
            return realBytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
