/*
 * Runnable that carries a fixed Priority, which PriorityFutureTask reads when it compares tasks.
 */
package zb.com.randao.www.zhebao.thread;

/**
 * 带优先级的任务
 */
public class PriorityRunnable implements Runnable {
    private final Priority priority;

    public PriorityRunnable(Priority priority) {
        this.priority = priority;
    }

    @Override
    public void run() {

    }

    public Priority getPriority() {
        return priority;
    }
}
