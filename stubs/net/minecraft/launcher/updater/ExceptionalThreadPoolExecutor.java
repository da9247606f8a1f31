/*
 * Stand-in for the launcher library's ExceptionalThreadPoolExecutor (not served): a fixed pool
 * of daemon threads that prints what a task threw, which a submitted task would otherwise keep
 * silently in its Future. Idle threads end, so the pool does not keep the program alive.
 */
package net.minecraft.launcher.updater;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExceptionalThreadPoolExecutor extends ThreadPoolExecutor {

    public ExceptionalThreadPoolExecutor(final int threadCount) {
        super(threadCount, threadCount, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable task) {
                final Thread thread = new Thread(task);
                thread.setDaemon(true);
                return thread;
            }
        });
        allowCoreThreadTimeOut(true);
    }

    @Override
    protected void afterExecute(final Runnable task, final Throwable thrown) {
        super.afterExecute(task, thrown);
        if (thrown == null && task instanceof Future<?> && ((Future<?>) task).isDone()) {
            try {
                ((Future<?>) task).get();
            } catch (ExecutionException e) {
                e.getCause().printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (thrown != null) {
            thrown.printStackTrace();
        }
    }
}
