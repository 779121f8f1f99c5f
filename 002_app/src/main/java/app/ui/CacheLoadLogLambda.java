/*
 * Builds the log line, only when invoked, that reports all caches loaded, along with the loader's
 * remaining and checked counts.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheLoadLogLambda extends Lambda implements Function0 {
    /**
     * The counts are read at invoke time, so the text reflects the loader's state at that moment
     * rather than at construction.
     */
    public final CacheLoader $loaderState;

    public CacheLoadLogLambda(CacheLoader cacheLoader) {
        super(0);
        this.$loaderState = cacheLoader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.create()
            .append("loader: All cache loaded, remain count: ")
            .append($loaderState.remainCount)
            .append(", check ")
            .append($loaderState.checkCount));
    }
}
