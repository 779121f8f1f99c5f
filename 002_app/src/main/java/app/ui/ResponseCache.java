/*
 * In-memory response cache with per-entry expiry: a lookup reads the LRU map under its lock,
 * returns the response while still fresh and removes it once expired.
 */
package app.ui;

public final class ResponseCache {

    public final LruCache<String, CacheEntry> cache = new LruCache<>(8, 0.5f);

    public final ResponseWrapper<?> getCached(String str) {
        Object cached;
        if (str == null) {
            // A null key never hits and returns null.
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        LruCache<String, CacheEntry> lruCache = this.cache;
        synchronized (lruCache.lock) {
            cached = lruCache.map.get(str);
        }
        CacheEntry cacheEntry = (CacheEntry) cached;
        if (cacheEntry == null) {
            return null;
        }
        // The boundary is inclusive: with expiry 1000, a lookup at time 1000 still hits while one
        // at 1001 misses and evicts.
        if (currentTimeMillis <= cacheEntry.expiryMillis) {
            return cacheEntry.response;
        }
        // Expired entries are dropped on lookup.
        this.cache.remove(str);
        return null;
    }
}
