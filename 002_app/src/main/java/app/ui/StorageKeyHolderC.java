/*
 * Holds two LazyValues made from adjacent StringTable entries at class initialization.
 */
package app.ui;

public final class StorageKeyHolderC {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(118));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(117));
}
