package com.veldetra.sdk.manager.multi;

/**
 * Body of a new-protocol multi-package command: the header that createHeader builds followed by
 * the data that createData builds, both from the value given to the constructor. The command
 * class, id and CRC16 are added by NewMultiPackCmd.
 */
public abstract class BaseMultiPackage<T> {

    protected T data;

    public BaseMultiPackage(T data) {
        this.data = data;
    }

    public abstract byte[] createHeader(T data);

    public abstract byte[] createData(T data);

    /**
     * Both parts are rebuilt from data on every call, header first, e.g. 3 header bytes and 5 data
     * bytes give 8 with the data at offset 3. Neither may return null.
     */
    public byte[] getData() {
        byte[] header = createHeader(data);
        byte[] body = createData(data);
        byte[] bytes = new byte[header.length + body.length];
        System.arraycopy(header, 0, bytes, 0, header.length);
        System.arraycopy(body, 0, bytes, header.length, body.length);
        return bytes;
    }

    /**
     * A zeroed data buffer of size bytes. Unlike BaseCmdWrapper.createDataCmd, byte 0 is left
     * alone and a size of 0 is allowed (empty lists).
     */
    protected byte[] createDataCmd(int size) {
        return new byte[size];
    }
}
