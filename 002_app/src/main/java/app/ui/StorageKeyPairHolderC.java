/*
 * Holds two LazyValues made from adjacent StringTable entries at class initialization.
 */
package app.ui;

public final class StorageKeyPairHolderC {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(144));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(145));
}
