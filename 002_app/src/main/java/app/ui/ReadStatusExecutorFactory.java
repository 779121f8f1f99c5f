package app.ui;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Lazy factory for the repository executor: the IO dispatcher as an Executor,
 * wrapped in an {@link ExecutorWrapper}.
 */
public final class ReadStatusExecutorFactory extends Lambda implements Function0 {

    /** Returns an Executor backed by the IO dispatcher */
    @Override
    public final Object invoke() {
        // Every task run through the result goes to the IO dispatcher, wrapped in a
        // GuardedRunnable by ExecutorWrapper.
        Executor executor = ThreadPools.asExecutor(CoroutineDispatchers.ioDispatcher);
        return new ExecutorWrapper(executor);
    }

    public ReadStatusExecutorFactory() {
        super(0);
    }
}
