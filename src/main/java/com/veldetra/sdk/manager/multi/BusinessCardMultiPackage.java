/*
 * Encodes a list of business cards as a bordered packet. createHeader writes the eight-byte
 * header: total length minus two, one border, border ID 36, data length plus one, and item count.
 * createData writes each card as an id byte, a one-byte name length with the UTF-8 name, then a
 * two-byte URL length with the UTF-8 URL. calculateDataSize walks the stored list to size both the
 * header fields and the data buffer, so both follow the same variable-length layout.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class BusinessCardMultiPackage extends BaseMultiPackage<List<BusinessCardInfo>> {

    private final int HEAD_LEN = 8;

    public BusinessCardMultiPackage(List<BusinessCardInfo> value) {
        super(value);
    }

    @Override
    public byte[] createHeader(List<BusinessCardInfo> businessCardInfos) {
        // An empty list yields an empty header.
        if (businessCardInfos.size() == 0) {
            return new byte[0];
        }

        // Example with one card whose name encodes to 3 bytes and URL to 10 bytes: data size 4 + 3
        // + 10 = 17 and package 25. The first field then carries 23 and the border data length 18.
        byte[] data = new byte[HEAD_LEN];

        // 计算数据 长度
        int dataLength = calculateDataSize();

        // 总包长度
        int packageLength = HEAD_LEN + dataLength;

        // 整个包的长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(packageLength - 2, 2),
                0,
                data,
                0,
                2);

        // Border Number
        data[2] = 1;

        // Border ID
        System.arraycopy(ByteDataConvertUtil.intToBytes(36, 2),
                0,
                data,
                3,
                2);

        // Border 数据长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(dataLength + 1, 2),
                0,
                data,
                5,
                2);
        // 数据个数
        data[7] = (byte) this.data.size();

        return data;
    }

    @Override
    public byte[] createData(List<BusinessCardInfo> businessCardInfo) {
        byte[] bytes = createDataCmd(calculateDataSize());
        // index is a running cursor across the whole buffer, not a per-item offset, because every
        // card has a different length.
        int index = 0;
        for (int i = 0; i < businessCardInfo.size(); i++) {
            BusinessCardInfo info = businessCardInfo.get(i);
            bytes[index] = (byte) info.getId();
            index += 1;
            try {
                byte[] names = info.getName().getBytes("UTF-8");
                // The cast keeps only the low eight bits, so the length byte holds the true size
                // only for names up to 255 encoded bytes.
                bytes[index] = (byte) names.length;
                index += 1;
                System.arraycopy(names, 0, bytes, index, names.length);
                index += names.length;

                byte[] urls = info.getUrl().getBytes("UTF-8");
                // Unlike the name, the URL length takes two bytes, and the URL bytes follow right
                // after it.
                System.arraycopy(
                        ByteDataConvertUtil.intToBytes(urls.length, 2),
                        0, bytes, index, 2);
                index += 2;
                System.arraycopy(urls, 0, bytes, index, urls.length);
                index += urls.length;
            } catch (UnsupportedEncodingException ignored) {
            }
        }


        return bytes;
    }

    private int calculateDataSize() {
        List<BusinessCardInfo> businessCardInfo = data;
        // Each card has four fixed bytes: id (1), name length (1) and URL length (2). The loop
        // then adds the encoded name and URL byte counts.
        int dataSize = 4 * businessCardInfo.size(); // 计算数据 长度 ( id + name length + url length)
        for (int i = 0; i < businessCardInfo.size(); i++) {
            BusinessCardInfo info = businessCardInfo.get(i);
            try {
                byte[] names = info.getName().getBytes("UTF-8");
                dataSize += names.length;
                byte[] urls = info.getUrl().getBytes("UTF-8");
                dataSize += urls.length;
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return dataSize;
    }
}
