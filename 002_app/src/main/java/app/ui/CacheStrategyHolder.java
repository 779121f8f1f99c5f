/*
 * Holds one LazyValue from a StringTable entry and a CacheStrategy built from fixed arguments with
 * an empty string array.
 */
package app.ui;

import com.aweme.storage.CacheStrategy;

public final class CacheStrategyHolder {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(111));
    public static final CacheStrategy strategy = new CacheStrategy(72, new String[]{}, 1024, 10240, 30, 50, 1024);
}
