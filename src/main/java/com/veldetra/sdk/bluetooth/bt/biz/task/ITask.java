package com.veldetra.sdk.bluetooth.bt.biz.task;

/**
 * Task processing basic functions
 *
 */
 public interface ITask {

    /**
     * delay
     *
     * @return long
     */
    long delay();

    /**
     * Whether added to the main thread task queue
     *
     * @return boolean
     */
    boolean isAdded();

    /**
     * Task add status
     *
     * @param isAdd Whether added
     */
    void setIsAdded(boolean isAdd);


    /**
     * Task to run
     *
     * @return Runnable
     */
    Runnable getRunnable();

}
