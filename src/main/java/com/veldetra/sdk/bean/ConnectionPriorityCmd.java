/*
 * Command subclass of BaseCmd that keeps only an int priority fixed at construction; getData
 * returns an empty array, so it carries no payload bytes.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.protocol.base.BaseCmd;

public class ConnectionPriorityCmd extends BaseCmd {
    private int connectionPriority;

    public ConnectionPriorityCmd(int connectionPriority) {
        super();
        this.connectionPriority = connectionPriority;
    }

    public int getConnectionPriority() {
        return connectionPriority;
    }

    @Override
    public byte[] getData() {
        return new byte[0];
    }
}
