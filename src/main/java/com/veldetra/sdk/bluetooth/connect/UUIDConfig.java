/*
 * Holds the fixed GATT UUIDs for two device families: for each, the service to look up, the
 * characteristic to write to and the characteristic to get notifications from. It also holds the
 * descriptor that is written to turn notifications on.
 */
package com.veldetra.sdk.bluetooth.connect;

import java.util.UUID;

/**
 * desc   : 蓝牙连接UUID
 */
public final class UUIDConfig {

    /** nordic平台 */
    public static final UUID UUID_SERVICE_NORDIC = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UUID_WRITE_NORDIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UUID_NOTIFY_NORDIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Shared by both families. onDescriptorWrite only moves the connection forward after a
     * successful write to this descriptor.
     */
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_SERVICE_REALTEK = UUID.fromString("000001ff-3c17-d293-8e48-14fe2e4da212");
    public static final UUID UUID_WRITE_REALTEK = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_READ_REALTEK = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");


}
