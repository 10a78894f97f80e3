/*
 * Decodes an SOS contact from one record: byte 0 is the name length n, the next n bytes are the
 * UTF-8 name, byte 1+n is the phone length m, and the next m bytes are the phone. For example,
 * {2,'L','i',3,'1','1','0'} gives the name "Li" and the phone "110".
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.nio.charset.StandardCharsets;

/**
 * 紧急联系人解析器：姓名长度、姓名、电话长度、电话，与 SosContactMultiPackage 写入的格式相同
 */
public class SosContactParser extends DataParser<SosContact> {

    public SosContactParser(boolean isNew) {
        super(201, isNew);
    }

    public SosContactParser(boolean isNew, int day) {
        super(201, isNew, day);
    }

    @Override
    public SosContact parseToData(byte[] values) {
        SosContact sosContact = new SosContact();
        // Lengths are single unsigned bytes counting bytes, not characters, so each field holds at
        // most 255 bytes. A record shorter than its lengths claim throws
        // IndexOutOfBoundsException.
        int nameLength = ByteDataConvertUtil.bytesToInt(values, 0, 1);
        sosContact.setContactName(new String(values, 1, nameLength, StandardCharsets.UTF_8));
        // The phone length byte comes right after the name, at index 1 + nameLength, so the phone
        // text starts one byte later.
        int phoneLength = ByteDataConvertUtil.bytesToInt(values, 1 + nameLength, 1);
        sosContact.setContactPhoneNumber(new String(values, 2 + nameLength, phoneLength, StandardCharsets.UTF_8));
        return sosContact;
    }
}
