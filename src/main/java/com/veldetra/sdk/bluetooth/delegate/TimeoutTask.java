/*
 * Tracks pending timeout tasks by tag in one static map. postDelayRunnable records a task and
 * schedules it through HandlerUtil. The tag is then removed either by the task's own run on
 * timeout or by removeDelayRunnable when the command finishes.
 */
package com.veldetra.sdk.bluetooth.delegate;

import com.veldetra.sdk.util.HandlerUtil;

import java.util.HashMap;

public class TimeoutTask {

    /**
     * Shared by all callers; posting a task whose tag already exists replaces the earlier entry.
     */
    private static HashMap<String, ThreadTask> mThreadTaskMap = new HashMap<>();

    /**
     * 超时时间到了，之前的任务还未完成，移除该未完成的任务
     * tag 唯一
     */
    public static class ThreadTask implements Runnable{
        public String tag;
        public ThreadTask(String tag){
            this.tag = tag;
        }
        @Override
        public void run() {
            //线程超时，移除
            mThreadTaskMap.remove(tag);
        }
    }

    /**
     * 发起指令，如果在传入时间内都没有结束就直接移除该task
     */
    public static void postDelayRunnable(long time, ThreadTask task) {
        //将该任务记录到容器中
        // 超时时间到了该任务还未执行，则从容器中移除之前的task,从handler中移除该等待执行的task
        mThreadTaskMap.put(task.tag,task);
        HandlerUtil.postDelayed(task,time);
    }

    /**
     * 指令结束即移除该task
     */
    public static void removeDelayRunnable(ThreadTask task) {
        //指令执行结束，将该任务从容器中移除
        //该任务在已经执行了，就不需要再执行超时的操作了
        mThreadTaskMap.remove(task.tag);
        HandlerUtil.removeRunnable(task);
    }
}
