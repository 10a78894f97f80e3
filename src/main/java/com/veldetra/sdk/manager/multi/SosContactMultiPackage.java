/*
 * Encodes one SOS contact, a name and a phone number, into a seven-byte header and a body. The
 * header carries command 0x1A, and the body holds the name and phone bytes, each after a length
 * byte. createHeader and createData both pass the fields through getMaxStringByte, so their sizes
 * agree. An empty or null field adds no bytes but still gets a zero length byte in the body.
 */
package com.veldetra.sdk.manager.multi;

import android.text.TextUtils;

import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.io.UnsupportedEncodingException;

public class SosContactMultiPackage extends BaseMultiPackage<SosContact> {
    private final int HEAD_LEN = 7;

    public SosContactMultiPackage(SosContact data) {
        super(data);
    }

    @Override
    public byte[] createHeader(SosContact data) {
        byte[] header = new byte[HEAD_LEN];
        int bytesSize = 0;

        if (!TextUtils.isEmpty(data.getContactName())) {
            bytesSize += getMaxStringByte(data.getContactName(), 64).length;
        }
        if (!TextUtils.isEmpty(data.getContactPhoneNumber())) {
            bytesSize += getMaxStringByte(data.getContactPhoneNumber(), 32).length;
        }

        // With a 4-byte name and an 11-byte phone, bytesSize is 15, this length is 20, and the
        // next length, 2 + bytesSize, is 17.
        byte[] length = ByteDataConvertUtil.intToBytes(HEAD_LEN + bytesSize - 2, 2); // 计算新的长度
        System.arraycopy(length, 0, header, 0, length.length);

        header[2] = (byte) 0x01;
        System.arraycopy(ByteDataConvertUtil.intToBytes(0x1A, 2), 0, header, 3, 2);
        byte[] flag = ByteDataConvertUtil.intToBytes(2 + bytesSize, 2);
        System.arraycopy(flag, 0, header, 5, 2);
        return header;
    }

    @Override
    public byte[] createData(SosContact data) {
        // Starts at 2 to reserve the two length bytes, one before the name and one before the
        // phone.
        int offset = 2;
        byte[] bytesName = new byte[]{};
        byte[] bytesPhone = new byte[]{};

        if (!TextUtils.isEmpty(data.getContactName())) {
            bytesName = getMaxStringByte(data.getContactName(), 64);
            offset += bytesName.length;
        }
        if (!TextUtils.isEmpty(data.getContactPhoneNumber())) {
            bytesPhone = getMaxStringByte(data.getContactPhoneNumber(), 32);
            offset += bytesPhone.length;
        }

        byte[] dataSum = createDataCmd(offset);
        dataSum[0] = (byte) bytesName.length;
        System.arraycopy(bytesName, 0, dataSum, 1, bytesName.length);
        dataSum[(bytesName.length) + 1] = (byte) bytesPhone.length;
        System.arraycopy(bytesPhone, 0, dataSum, (bytesName.length) + 2, bytesPhone.length);
        return dataSum;
    }

    /**
     * First cuts the string to maxLen characters and encodes it as UTF-8. While the result is over
     * 64 bytes, it drops two characters at a time and encodes again.
     */
    private byte[] getMaxStringByte(String string, int maxLen) {
        if (string.length() > maxLen) {
            string = string.substring(0, maxLen);
        }
        byte[] dataBytes = new byte[]{};
        try {
            dataBytes = string.getBytes("UTF-8");
            while (dataBytes.length > 64) {
                string = string.substring(0, string.length() - 2);
                dataBytes = string.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return dataBytes;
    }

    @Override
    public byte[] getData() {
        return super.getData();
    }
}
