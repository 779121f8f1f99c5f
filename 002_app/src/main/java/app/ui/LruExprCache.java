/*
 * Wraps an Android LruCache that maps expression text to compiled expressions and holds at most
 * maxSize entries.
 */
package app.ui;

import android.util.LruCache;

/**
 * LRU-based cache of compiled expressions
 */
public final class LruExprCache {
    public final LruCache<String, CompiledExpr> lru;

    public LruExprCache(int maxSize) {
        this.lru = new LruCache<>(maxSize);
    }
}
