/*
 * Returns the creation extras produced by the extras provider held for the given LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizjProvider implements Function0 {
    public final LazyValue cache;

    public CacheLizjProvider(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        Function0<CreationExtras2> extrasProvider = AssemVMLazyFactory.holderOf(this.cache).extrasProvider;
        // If no extras provider is set, this returns null and invokes nothing.
        return extrasProvider != null ? extrasProvider.invoke() : null;
    }
}
