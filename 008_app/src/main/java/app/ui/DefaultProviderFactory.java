/*
 * Creates a new coroutine scope handle bound to the background dispatcher, so each call yields a
 * separate scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderFactory extends LambdaBase implements Function0<ScopeHandle> {
    public DefaultProviderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ScopeHandle invoke() {
        return CoroutineScopeFactory.create(DispatcherProvider.backgroundDispatcher);
    }
}
