/*
 * Keeps two small in-memory LRU caches keyed by collection id and can drop every cached video list
 * for one collection.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse;

import kotlin.Pair;

public final class PaidContentCache {
    public static final PaidContentCache INSTANCE = new PaidContentCache();
    public static final LruCache<Pair<Long, Integer>, Pair<PaidContentVideoListResponse, Long>> videoListCache;
    public static final LruCache<Long, Integer> countCache;

    static {
        ReflectionFactory.getKotlinClass(PaidContentCache.class).getSimpleName();
        // Android's LruCache counts each entry as size 1 by default, so each cache holds at most
        // three entries before evicting the least recently used.
        videoListCache = new LruCache<>(3);
        countCache = new LruCache<>(3);
    }

    public static void evictCollection(long collectionId) {
        // Iterating a snapshot lets remove run without changing the map being walked. For keys
        // (7,0), (7,1) and (9,0), evicting 7 leaves only (9,0), and countCache is left as it was.
        for (Pair<Long, Integer> key : videoListCache.snapshot().keySet()) {
            if (((Number) key.getFirst()).longValue() == collectionId) {
                videoListCache.remove(key);
            }
        }
    }
}
