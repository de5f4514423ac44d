/*
 * Future that wraps a PriorityRunnable and is comparable, so a sorting queue can order tasks; its
 * result is null.
 */
package zb.com.randao.www.zhebao.thread;

import java.util.concurrent.FutureTask;

/**
 * 可按优先级排序的任务：优先级高的排在前面
 */
public class PriorityFutureTask extends FutureTask<PriorityRunnable> implements Comparable<PriorityFutureTask> {
    private final PriorityRunnable priorityRunnable;

    public PriorityFutureTask(PriorityRunnable priorityRunnable) {
        super(priorityRunnable, null);
        this.priorityRunnable = priorityRunnable;
    }

    @Override
    public int compareTo(PriorityFutureTask other) {
        // The larger ordinal sorts first: this at ordinal 0 against other at 2 gives 2, which
        // places this task after the other.
        return other.priorityRunnable.getPriority().ordinal() - priorityRunnable.getPriority().ordinal();
    }
}
