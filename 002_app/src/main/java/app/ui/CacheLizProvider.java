/*
 * Returns the stateValue stored in the holder for the given LazyValue, fetching the holder anew on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizProvider implements Function0 {

    public final LazyValue cache;

    public CacheLizProvider(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.holderOf(cache).stateValue;
    }
}
