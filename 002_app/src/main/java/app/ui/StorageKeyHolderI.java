/*
 * Holds one LazyValue made from a StringTable entry at class initialization.
 */
package app.ui;

public final class StorageKeyHolderI {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(130));
}
