/*
 * Creates a new coroutine scope on each call, from the shared dispatcher plus a job from
 * SupervisorJobFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TFLiteScopeFactory extends Lambda implements Function0 {
    public TFLiteScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory.create(((CoroutineContextHolder) DispatcherHolder.dispatcher).plus(SupervisorJobFactory.supervisorJob()));
    }
}
