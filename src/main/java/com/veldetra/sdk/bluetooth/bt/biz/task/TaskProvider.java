/*
 * Posts tasks through HandlerUtil with each task's own delay and cancels them, using the task's
 * added flag so each task has one pending post at most.
 */
package com.veldetra.sdk.bluetooth.bt.biz.task;

import com.veldetra.sdk.util.HandlerUtil;

/**
 * Task management
 *
 */

public class TaskProvider {

    private TaskProvider() {

    }

    public static TaskProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private static final class SingletonHolder {
        private static final TaskProvider INSTANCE = new TaskProvider();
    }

    /**
     * 添加任务
     *
     * @param task
     */
    public void addTask(ITask task) {
        // A task already marked added is skipped, so calling addTask twice posts it once; the flag
        // stays set until removeTask clears it.
        if (task.isAdded()) return;
        task.setIsAdded(true);
        HandlerUtil.postDelayed(task.getRunnable(), task.delay());
    }

    /**
     * Remove task
     *
     * @param task
     */
    public void removeTask(ITask task) {

        task.setIsAdded(false);
        // Removal relies on getRunnable returning the same object that addTask posted.
        HandlerUtil.removeRunnable(task.getRunnable());

    }

}
