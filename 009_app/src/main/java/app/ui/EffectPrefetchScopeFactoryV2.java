/*
 * Builds a fresh coroutine scope on each call from Dispatchers2.defaultDispatcher, a new
 * JobFactory.supervisorJob and an EffectPrefetchExceptionHandlerV2. Uncaught failures of
 * coroutines launched in that scope end up in that handler's log.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EffectPrefetchScopeFactoryV2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        CoroutineContext cc = ((CoroutineContextHolder)Dispatchers2.defaultDispatcher).plus(JobFactory.supervisorJob());
        CoroutineExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        return CoroutineScopeFactory.create(cc.plus(new EffectPrefetchExceptionHandlerV2(key)));
    }

    public EffectPrefetchScopeFactoryV2() {
        super(0);
    }
}
