/*
 * Invokes the optional argsFactory held by the holder from AssemVMLazyFactory.holderOf and returns
 * its DefaultViewModelFactory, or null when none is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsFactoryProvider implements Function0 {
    public final LazyValue holder;

    public ParamsFactoryProvider(final LazyValue lazyVar) {
        super();
        this.holder = lazyVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<DefaultViewModelFactory> argsFactory = AssemVMLazyFactory.holderOf(this.holder).argsFactory;
        // Without an argsFactory the result is null rather than an exception.
        if (argsFactory != null) {
            return argsFactory.invoke();
        }
        return null;
    }
}
