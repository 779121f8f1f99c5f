/*
 * Returns the ownerValue of the holder bound to the given LazyValue, looking the holder up afresh
 * each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizIzProvider implements Function0 {
    public final LazyValue cache;

    public CacheLizIzProvider(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.holderOf(cache).ownerValue;
    }
}
