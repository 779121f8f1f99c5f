/*
 * Declares a keyed cache that also receives playback start and stop callbacks, with operations for
 * lookup, insert, removal, size and count reporting, trimming and a limit.
 */
package app.ui;

import java.util.Map;

public interface CacheStore extends PlaybackSessionCallback {

    CacheStats getStats();

    long getSize();

    long getCount();

    CacheEntry getEntry(CacheKey paramKey);

    boolean isCached(CacheKey key);

    Map<String, String> getMetadata(CacheKey paramKey);

    boolean containsKey(CacheKey paramKey);

    CacheEntry put(CacheKey key, CacheValue value);

    void remove(CacheKey key);

    void clearAll();

    long trimToSize(long byteCount);

    void setLimit(Double fraction);
}
