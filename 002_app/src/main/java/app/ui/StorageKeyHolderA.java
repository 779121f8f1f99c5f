/*
 * Pairs one LazyValue from a StringTable entry with the shared EmptyList.INSTANCE.
 */
package app.ui;

public final class StorageKeyHolderA {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(110));
    public static final EmptyList instance = EmptyList.INSTANCE;
}
