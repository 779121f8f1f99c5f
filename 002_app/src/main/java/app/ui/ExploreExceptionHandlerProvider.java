/*
 * Builds a new ExploreExceptionHandler keyed by CoroutineExceptionHandler.Key on each invoke, so
 * it can be added to a coroutine context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExploreExceptionHandlerProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExceptionHandlerKey xh = CoroutineExceptionHandler.Key;
        return new ExploreExceptionHandler(xh);
    }

    public ExploreExceptionHandlerProvider() {
        super(0);
    }
}
