/*
 * Holds one LazyValue made from a StringTable entry at class initialization.
 */
package app.ui;

public final class StorageKeyHolderN {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(146));
}
