/*
 * Builds a request to read measurement parameters. It has a two-byte header holding the payload
 * size, then a payload of type, a mode byte, a day count and one byte per day. The header takes
 * the days from the argument. The payload reads type and days from the stored object and the mode
 * from the argument.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MeasureMode;
import com.veldetra.sdk.bean.MeasureParamsGetInfo;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class MeasureParamsInfoGetMultiPackage extends BaseMultiPackage<MeasureParamsGetInfo> {

    public MeasureParamsInfoGetMultiPackage(MeasureParamsGetInfo measureParamsGetInfo) {
        super(measureParamsGetInfo);
    }

    /**
     * Three fixed payload bytes: type, mode and day count.
     */
    private final int HEAD_LEN = 3;

    @Override
    public byte[] createHeader(MeasureParamsGetInfo measureParamsGetInfo) {
        // Example: days {1, 2, 3} give a size of 3 + 3 = 6.
        byte[] data = new byte[2];


        // 总包长度
        int packageLength = HEAD_LEN + measureParamsGetInfo.getDays().length;

        // 整个包的长度
        System.arraycopy(ByteDataConvertUtil.intToBytes(packageLength, 2),
                0,
                data,
                0,
                2);


        return data;
    }

    @Override
    public byte[] createData(MeasureParamsGetInfo measureParamsGetInfo) {

        byte[] bytes = createDataCmd(HEAD_LEN + data.getDays().length);
        bytes[0] = (byte) data.getType().getValue();

        // All-day mode is sent as 1, and any other mode, including null, as 2.
        bytes[1] = (byte) ((MeasureMode.MeasureModeType.ALL_DAY == measureParamsGetInfo.getMeasureModeType()) ? 1 : 2);

        bytes[2] = (byte) data.getDays().length;

        int[] days = data.getDays();
        for (int i = 0; i < days.length; i++) {
            bytes[3 + i] = (byte) days[i];
        }

        return bytes;
    }

    @Override
    public byte[] getData() {
        // Returns whatever the base class builds, so the override adds no behavior.
        return super.getData();
    }
}
