/*
 * Produces default args by calling the args provider stored in the holder for the given LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLizLllProvider implements Function0 {
    public final LazyValue cache;

    public CacheLizLllProvider(LazyValue cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        Function0<DefaultArgs> argsProvider = AssemVMLazyFactory.holderOf(cache).argsProvider;
        // When the holder has no args provider, the result is null rather than an exception.
        DefaultArgs defaultArgs = argsProvider != null ? argsProvider.invoke() : null;
        return defaultArgs;
    }
}
