/*
 * Holds one shared set of executors: three thread pools whose threads run at different Android
 * priorities, plus a main-thread executor.
 */
package zb.com.randao.www.zhebao.thread;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolExecutorSupplier {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ThreadPoolExecutorSupplier instance; //单例模式
    private static final int NUMBER_CORE = Runtime.getRuntime().availableProcessors();  //CPU数量
    private ThreadPoolExecutor backgroundTasks;
    private ThreadPoolExecutor lightWeightTasks;
    private ThreadPoolExecutor highPriorityTasks;
    private MainThreadExecutor mainThreadExecutor;

    public static ThreadPoolExecutorSupplier getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolExecutorSupplier.class) {
                if (instance == null) {
                    instance = new ThreadPoolExecutorSupplier();
                }
            }
        }
        return instance;
    }

    private ThreadPoolExecutorSupplier() {
        // Each pool keeps NUMBER_CORE core threads, for example 8 on an 8-core device with a
        // maximum of 16. The no-argument LinkedBlockingDeque is unbounded, so the queue never
        // fills and ThreadPoolExecutor never grows past the core count.
        backgroundTasks = new ThreadPoolExecutor(NUMBER_CORE, NUMBER_CORE * 2, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND));

        // Android priorities are nice values, where a larger number means less CPU preference, so
        // 15 runs below the background pool's 10 and 5 runs above it.
        lightWeightTasks = new ThreadPoolExecutor(NUMBER_CORE, NUMBER_CORE * 2, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new PriorityThreadFactory(15));
        highPriorityTasks = new ThreadPoolExecutor(NUMBER_CORE, NUMBER_CORE * 2, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new PriorityThreadFactory(5));
        mainThreadExecutor =new MainThreadExecutor();
    }

    public ThreadPoolExecutor getBackgroundTasks() {
        return backgroundTasks;
    }

    public ThreadPoolExecutor getLightWeightTasks() {
        return lightWeightTasks;
    }

    public ThreadPoolExecutor getHighPriorityTasks() {
        return highPriorityTasks;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
