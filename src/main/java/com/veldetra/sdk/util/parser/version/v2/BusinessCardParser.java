/*
 * Decodes a count-prefixed list of business cards into BusinessCardInfo objects. After a one-byte
 * count, each card is a one-byte id, a one-byte name length and the UTF-8 name, then a two-byte
 * url length and the UTF-8 url. Parsing stops at the first card that would run past the end, so
 * the list may hold fewer cards than the count.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 解析名片信息
 */
public class BusinessCardParser extends DataParser<List<BusinessCardInfo>> {

    public BusinessCardParser(boolean push) {
        super(201, push);
    }

    public BusinessCardParser(boolean push, int day) {
        super(201, push, day);
    }

    @Override
    public List<BusinessCardInfo> parseToData(byte[] values) {
        List<BusinessCardInfo> businessCardInfoList = new ArrayList<>();
        int totalCount = ByteDataConvertUtil.bytesToInt(values, 0, 1);
        int index = 1;
        for (int i = 0; i < totalCount; i++) {
            // There must be room for the id byte and the name-length byte before either is read.
            if (index + 2 > values.length) {
                break;
            }
            BusinessCardInfo businessCardInfo = new BusinessCardInfo();
            businessCardInfo.setId(ByteDataConvertUtil.bytesToInt(values, index, 1));
            index += 1;
            int nameLen = ByteDataConvertUtil.bytesToInt(values, index, 1);
            index += 1;
            // A name longer than the remaining bytes ends parsing and drops this card.
            if (nameLen < 0 || nameLen > values.length - index) {
                break;
            }
            byte[] nameBytes = new byte[nameLen];
            System.arraycopy(values, index, nameBytes, 0, nameBytes.length);
            try {
                String name = new String(nameBytes, "UTF-8");
                businessCardInfo.setName(name);
            } catch (UnsupportedEncodingException e) {

            }
            index += nameLen;
            // The two url-length bytes must also fit; a card cut off here is dropped as well.
            if (index + 2 > values.length) {
                break;
            }
            int urlLen = ByteDataConvertUtil.bytesToInt(values, index, 2);
            index += 2;
            if (urlLen < 0 || urlLen > values.length - index) {
                break;
            }
            byte[] urlBytes = new byte[urlLen];
            System.arraycopy(values, index, urlBytes, 0, urlBytes.length);
            try {
                String url = new String(urlBytes, "UTF-8");
                businessCardInfo.setUrl(url);
            } catch (UnsupportedEncodingException e) {

            }
            index += urlLen;
            // Only fully read cards are added, e.g. a count of 3 with two complete cards yields a
            // list of 2.
            businessCardInfoList.add(businessCardInfo);
        }
        return businessCardInfoList;
    }
}
