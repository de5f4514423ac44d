/*
 * A thread pool executor whose submit wraps each task in a PriorityFutureTask, passes it to
 * execute, and returns that same object as the Future.
 */
package zb.com.randao.www.zhebao.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public Future<?> submit(Runnable task) {
        // Only PriorityRunnable tasks are accepted; any other Runnable fails this cast with a
        // ClassCastException before anything is queued.
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask((PriorityRunnable) task);

        execute(priorityFutureTask);
        return priorityFutureTask;
    }
}
