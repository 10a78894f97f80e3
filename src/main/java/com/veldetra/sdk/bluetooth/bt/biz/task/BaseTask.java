/*
 * Base for delayed tasks: it builds its Runnable once, holds a target device and an added flag,
 * and supplies the default delay of 5000 that TaskProvider posts it with.
 */
package com.veldetra.sdk.bluetooth.bt.biz.task;

import android.bluetooth.BluetoothDevice;

public abstract class BaseTask implements ITask{

    protected BluetoothDevice device;
    protected Runnable mRunnable;
    protected boolean isAdded = false;

    public BaseTask() {
        // This runs before subclass field initializers, so initRunnable must not depend on
        // subclass fields.
        mRunnable = initRunnable();
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public long delay() {
        return 5000L;
    }

    @Override
    public Runnable getRunnable() {
        return mRunnable;
    }

    @Override
    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    @Override
    public boolean isAdded() {
        return isAdded;
    }

    /**
     * Initialize the task
     *
     * @return Runnable
     */
    protected abstract Runnable initRunnable();

}
