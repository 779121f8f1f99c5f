/*
 * Zero-argument function that builds a new coroutine scope on each call, from a job made by
 * SupervisorJobFactory combined with the IO dispatcher's context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DispatcherFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        CoroutineJob job = SupervisorJobFactory.create();
        DispatcherSet dispatchers = DispatcherHolder.instance;
        return CoroutineScopeFactory.create(ContextCombiner.combine(job, IoDispatcher.instance.getIoContext()));
    }

    public DispatcherFactory() {
        super(0);
    }
}
