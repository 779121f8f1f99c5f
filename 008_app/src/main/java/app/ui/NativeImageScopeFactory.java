/*
 * Creates a new coroutine scope on each call, from the shared dispatcher plus a job from
 * SupervisorJobFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NativeImageScopeFactory extends Lambda implements Function0 {
    public NativeImageScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory.create(((CoroutineContextHolder) DispatcherHolder.dispatcher).plus(SupervisorJobFactory.supervisorJob()));
    }
}
