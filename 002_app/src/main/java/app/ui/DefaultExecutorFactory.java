/*
 * Creates a WorkerThreadPool for each name, with core and maximum size 1, a 10-second keep-alive,
 * an unbounded LinkedBlockingQueue, and threads named through NamedThreadFactory.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ExecutorFactory3 {
    @Override
    public final ExecutorService createExecutor(String name) {
        return new WorkerThreadPool(
                1,
                1,
                10L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory(name)
        );
    }
}
