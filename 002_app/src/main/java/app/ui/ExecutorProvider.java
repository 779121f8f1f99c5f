/*
 * Creates one shared thread pool on first use and returns that same instance afterwards.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    final public static ThreadPoolExecutor getExecutor() {
        // Double-checked locking on the volatile field lets later calls skip the lock while only
        // one thread builds the pool.
        if (ExecutorProvider.executor == null) {
            synchronized (ExecutorProvider.class) {
                if (ExecutorProvider.executor == null) {
                    // Core size is the processor count plus one, and the work queue holds at most
                    // 10 waiting tasks.
                    ExecutorProvider.executor = new ManagedThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new ThreadPoolRejectHandler());
                    // Lets even core threads end after 60 idle seconds, so an unused pool keeps no
                    // threads.
                    ExecutorProvider.executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return ExecutorProvider.executor;
    }

    public static volatile ManagedThreadPoolExecutor executor;
}
