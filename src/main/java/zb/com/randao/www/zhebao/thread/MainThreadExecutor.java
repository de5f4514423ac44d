/*
 * Executor that posts each task to a Handler on the main looper. Tasks therefore run later on the
 * UI thread in posting order, even when they are submitted from that thread.
 */
package zb.com.randao.www.zhebao.thread;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 在主线程执行任务
 */
public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable runnable) {
        handler.post(runnable);
    }
}
