/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared by
 * the whole process.
 */
package zb.com.randao.www.zhebao.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单线程依次执行后台任务（如图片的下载与保存）
 */
public class ThreadManager {
    private static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    public static void executeSingleTask(Runnable runnable) {
        singleExecutor.execute(runnable);
    }
}
