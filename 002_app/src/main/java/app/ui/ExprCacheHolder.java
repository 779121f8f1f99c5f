package app.ui;

public final class ExprCacheHolder {
    public final LruExprCache store;

    /**
     * Create expression cache
     *
     * @param maxSize Maximum number of expressions to cache
     */
    public ExprCacheHolder(int maxSize) {
        this.store = new LruExprCache(maxSize);
    }

    /**
     * marker is not read; the cache size is always 1000.
     */
    public ExprCacheHolder(Object marker) {
        this(1000);
    }

    public ExprCacheHolder() {
        this(null);
    }
}
