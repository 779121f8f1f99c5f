/*
 * Hands back the stateValue of the holder that AssemVMLazyFactory keeps for the given LazyValue,
 * read on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizSupplier implements Function0 {
    public final LazyValue cache;

    public CacheLizSupplier(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.holderOf(this.cache).stateValue;
    }
}
