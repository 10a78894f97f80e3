/*
 * Serializes a list of MultiQueryEnum values into a three-byte header and a data block. The header
 * holds a two-byte length and a one-byte count, and the data holds two bytes per enum value.
 * createHeader and createData each size themselves from the list they are given, so both must get
 * the same list.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.constans.MultiQueryEnum;
import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.List;

public class QueryEnumMultiPackage extends BaseMultiPackage<List<MultiQueryEnum>> {

    public QueryEnumMultiPackage(List<MultiQueryEnum> data) {
        super(data);
    }

    @Override
    public byte[] createHeader(List<MultiQueryEnum> multiQueryEnumS) {
        byte[] header = new byte[3];
        // The length is two bytes per entry plus one for the count byte, so three enums give 7.
        byte[] length = ByteDataConvertUtil.intToBytes(multiQueryEnumS.size() * 2+1, 2);
        System.arraycopy(length, 0, header, 0, 2);
        byte[] flag = ByteDataConvertUtil.intToBytes(multiQueryEnumS.size(), 1);
        System.arraycopy(flag, 0, header, 2, 1);
        return header;
    }

    @Override
    public byte[] createData(List<MultiQueryEnum> multiQueryEnums) {

        int size = multiQueryEnums.size();
        byte[] data = createDataCmd(size*2);
        for (int i = 0; i < size; i++)
        {

            MultiQueryEnum multiQueryEnum = multiQueryEnums.get(i);
            byte[] enumByte = ByteDataConvertUtil.intToBytes(multiQueryEnum.getValue(), 2);
            // Entry i occupies bytes i*2 and i*2+1 of the data array.
            System.arraycopy(enumByte,0,data,i*2,enumByte.length);
        }

        return data;
    }

}
