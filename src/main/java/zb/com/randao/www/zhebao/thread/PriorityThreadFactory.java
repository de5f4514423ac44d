/*
 * Creates threads that switch themselves to the Android priority given at construction before they
 * run the submitted task.
 */
package zb.com.randao.www.zhebao.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    private int threadPriority;

    public PriorityThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {

        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                // Process.setThreadPriority acts on the calling thread, so it runs inside the new
                // thread and takes effect when the thread starts, not when it is created.
                android.os.Process.setThreadPriority(threadPriority);
                r.run();
            }
        };

        return new Thread(wrapperRunnable);
    }
}
