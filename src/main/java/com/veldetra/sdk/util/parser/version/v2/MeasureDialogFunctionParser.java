package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.util.ByteDataConvertUtil;

public class MeasureDialogFunctionParser extends DataParser<Integer> {

    public MeasureDialogFunctionParser(boolean isCMD) {
        super(201, isCMD);
    }

    public MeasureDialogFunctionParser(boolean isCMD, int num) {
        super(201, isCMD, num);
    }

    @Override
    public Integer parseToData(byte[] datas) {
        // Only the first byte is read; an empty array cannot be parsed here.
        int value = ByteDataConvertUtil.bytesToInt(datas, 0, 1);

        return value;
    }
}
