/*
 * Serializes a device control command as a controller-ID byte followed by one byte per parameter.
 * A two-byte header holds that payload size. Both methods compute the size the same way and treat
 * a null parameter array as having no parameters.
 */
package com.veldetra.sdk.manager.multi;

import com.veldetra.sdk.bean.MultiDeviceController;
import com.veldetra.sdk.util.ByteDataConvertUtil;

public class DeviceControllerMultiPackage extends BaseMultiPackage<MultiDeviceController> {

    /**
     * This is the base length before the controller-ID byte. Because it is zero, the payload size
     * is 1 plus the parameter count.
     */
    private final int DATA_LENGTH = 0;

    public DeviceControllerMultiPackage(MultiDeviceController deviceController) {
        super(deviceController);
    }

    @Override
    public byte[] createHeader(MultiDeviceController value) {
        byte[] data = new byte[2];
        int maxLength = DATA_LENGTH;
        // controller id byte plus one byte per parameter
        maxLength = value.getControllerParam() == null ? maxLength + 1 : maxLength + 1 + value.getControllerParam().length;
        System.arraycopy(ByteDataConvertUtil.intToBytes(maxLength, 2), 0, data, 0, 2);
        return data;
    }

    @Override
    public byte[] createData(MultiDeviceController value) {
        int maxLength = DATA_LENGTH;
        maxLength = value.getControllerParam() == null ? maxLength + 1 : maxLength + 1 + value.getControllerParam().length;
        byte[] bytes = createDataCmd(maxLength);
        bytes[0] = (byte) value.getControllerId().getValue();
        // A size of 1 means there are no parameters to write, whether the array is null or empty.
        // For example, params {5, 9} give size 3 and fill bytes 1 and 2.
        if (maxLength == 1) {
            return bytes;
        } else {
            int[] controllerParams = value.getControllerParam();
            for (int i = 0; i < controllerParams.length; i++) {
                bytes[1 + i] = (byte) controllerParams[i];
            }
            return bytes;
        }

    }

}
