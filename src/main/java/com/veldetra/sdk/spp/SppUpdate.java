/*
 * Exposes the SPP link through ISppDelegate by forwarding each call unchanged to one SppDelegate,
 * which holds the socket, streams and read thread.
 */
package com.veldetra.sdk.spp;

import android.bluetooth.BluetoothDevice;

public class SppUpdate implements ISppDelegate {
    private SppDelegate mDelegate;

    public SppUpdate(BluetoothDevice device, SppDelegate.CallBack callBack) {
        // The delegate is built once; after release clears its connect callback, a later connect
        // through this object reports no result.
        mDelegate = new SppDelegate(device, callBack);
    }

    @Override
    public boolean connect() {
        return mDelegate.connect();
    }

    @Override
    public void disconnect() {
        mDelegate.disconnect();
    }

    @Override
    public void startReadThread() {
        mDelegate.startReadThread();
    }

    @Override
    public void writeByte(byte[] data) {
        mDelegate.writeByte(data);
    }

    @Override
    public byte[] readByte() {
        return mDelegate.readByte();
    }

    @Override
    public boolean isConnected() {
        return mDelegate.isConnected();
    }

    @Override
    public void release() {
        mDelegate.release();
    }

}
