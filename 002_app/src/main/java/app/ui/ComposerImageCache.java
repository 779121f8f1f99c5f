package app.ui;

import android.util.LruCache;

// In-memory LRU cache (capacity 16) of CachedImageEntry keyed by String.
public final class ComposerImageCache {

    // Synchronized by the instance itself (synchronized(cache){...} blocks).
    public static final LruCache<String, CachedImageEntry> cache = new LruCache<>(16);

    // Empties the cache; guarded so it only logs/clears when there is something to clear.
    public static void clear() {
        LruCache<String, CachedImageEntry> lruCache = cache;
        // Size check, log and evictAll run under one lock, so the logged size is the size that
        // gets evicted.
        synchronized (lruCache) {
            // Skipping an empty cache avoids a log line on every clear call.
            if (lruCache.size() != 0) {
                AiImageLog.log(AiImageLog.obtainBuilder().append("clear: size=").append(lruCache.size()));
                lruCache.evictAll();
            }
        }
    }
}
