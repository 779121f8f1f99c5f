/*
 * Holds two LazyValues made from adjacent StringTable entries at class initialization.
 */
package app.ui;

public final class StorageKeyPairHolderB {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(142));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(141));
}
