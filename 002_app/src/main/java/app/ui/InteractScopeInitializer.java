/*
 * Builds a coroutine scope through CoroutineScopeFactory. Its context joins IoDispatcher.INSTANCE
 * with a new context from ContextFactory on each invoke. InteractLazyHolder uses it for its scope
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InteractScopeInitializer extends LambdaBase implements Function0 {
    public InteractScopeInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DispatcherSet dispatchers = Dispatchers2.DEFAULT;
        return CoroutineScopeFactory.createScope(IoDispatcher.INSTANCE.plus(ContextFactory.createContext()));
    }
}
