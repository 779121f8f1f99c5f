/*
 * Returns the ability host that the holder's ability provider yields for the given LazyValue,
 * looking the holder up on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLjSupplier implements Function0 {

    public final LazyValue cache;

    public CacheLjSupplier(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        Function0<? extends AbilityHost> abilityProvider = AssemVMLazyFactory.holderOf(this.cache).abilityProvider;
        // With no provider the result is null. The provider itself is called only when it is
        // present.
        return abilityProvider != null ? abilityProvider.invoke() : null;
    }
}
