/*
 * Reads the first payload byte as a one-byte integer and returns it; any further bytes are
 * ignored.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.util.ByteDataConvertUtil;

public class MeasureDialogFunctionParser extends DataParser<Integer> {

    public MeasureDialogFunctionParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureDialogFunctionParser(boolean isCMD, int day) {
        super(201, isCMD, day);
    }

    @Override
    public Integer parseToData(byte[] datas) {
        return ByteDataConvertUtil.bytesToInt(datas, 0, 1);
    }
}
