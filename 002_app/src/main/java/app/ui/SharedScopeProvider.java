/*
 * Function0 that builds a new coroutine scope on every invoke, combining a supervisor job with the
 * main dispatcher.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedScopeProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return CoroutineScopeFactory.create(CoroutineContextFactory.combine(SupervisorJobFactory.supervisorJob(), Dispatchers2.mainDispatcher));
    }

    public SharedScopeProvider() {
        super(0);
    }
}
