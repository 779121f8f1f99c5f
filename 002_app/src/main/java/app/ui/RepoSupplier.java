/*
 * Opens a Keva repository named "turtle_repo_rep_" plus the wrapped cache's key, each time it is
 * invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Keva Repo Supplier
 */
public final class RepoSupplier extends LambdaBase implements Function0 {
    public final PrefetchCache<Object, CacheResult> source;

    @Override
    public final Object invoke() {
        return Keva.getRepo(new StringBuilder("turtle_repo_rep_").append(source.key).toString());
    }

    public RepoSupplier(PrefetchCache<Object, CacheResult> prefetchCache) {
        // Arity zero matches Function0's no-argument invoke.
        super(0);
        this.source = prefetchCache;
    }
}
