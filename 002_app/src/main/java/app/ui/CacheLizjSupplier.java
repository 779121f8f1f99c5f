/*
 * Fetches the holder for the given LazyValue and returns what its extras provider creates.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizjSupplier implements Function0 {
    public final LazyValue cache;

    public CacheLizjSupplier(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        Function0<CreationExtras2> extrasProvider = AssemVMLazyFactory.holderOf(this.cache).extrasProvider;
        // A null extras provider yields null instead of failing.
        return extrasProvider != null ? extrasProvider.invoke() : null;
    }
}
