/*
 * True only for PRELOAD_CACHE, CLICK_CACHE and LAST_CACHE; null and every other key give false.
 */
package app.ui;

public final class CacheTypeUtils {

    public static final boolean isCacheType(DataTypeKey key) {
        return key == DataTypeKey.PRELOAD_CACHE
                || key == DataTypeKey.CLICK_CACHE
                || key == DataTypeKey.LAST_CACHE;
    }
}
