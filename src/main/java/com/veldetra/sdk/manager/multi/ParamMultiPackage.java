/*
 * Builds a fixed three-byte request that reads the parameters selected by a MultiParamEnum. A
 * two-byte header holding the size 3 comes before it.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.constans.MultiParamEnum;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class ParamMultiPackage extends BaseMultiPackage<MultiParamEnum> {

    public ParamMultiPackage(MultiParamEnum data) {
        super(data);
    }

    @Override
    public byte[] createHeader(MultiParamEnum value) {
        byte[] data = new byte[2];
        System.arraycopy(ByteDataConvertUtil.intToBytes(3, 2), 0, data, 0, 2);
        return data;
    }

    @Override
    public byte[] createData(MultiParamEnum data) {
        byte[] bytes = createDataCmd(3);
        // The first byte is the constant 1, and the enum's value fills the next two bytes.
        bytes[0] = 1;
        //读哪些数据
        System.arraycopy(ByteDataConvertUtil.intToBytes(data.getValue(), 2), 0, bytes, 1, 2);
        return bytes;
    }

}
