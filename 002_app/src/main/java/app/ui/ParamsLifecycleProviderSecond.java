/*
 * Invokes the optional hostFactory held by the holder from AssemVMLazyFactory.holderOf and returns
 * its AbilityHost, or null when none is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsLifecycleProviderSecond implements Function0 {
    public final LazyValue holder;

    public ParamsLifecycleProviderSecond(final LazyValue lazyVar) {
        super();
        this.holder = lazyVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<AbilityHost> hostFactory = AssemVMLazyFactory.holderOf(this.holder).hostFactory;
        // Without a hostFactory the result is null rather than an exception.
        if (hostFactory != null) {
            return hostFactory.invoke();
        }
        return null;
    }
}
