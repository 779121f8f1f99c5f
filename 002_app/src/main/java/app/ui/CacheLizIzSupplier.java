/*
 * Hands back the ownerValue from the holder tied to the given LazyValue; the holder is fetched
 * again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizIzSupplier implements Function0 {
    public final LazyValue cache;

    public CacheLizIzSupplier(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.holderOf(this.cache).ownerValue;
    }
}
