/*
 * Holds two LazyValues made from adjacent StringTable entries at class initialization.
 */
package app.ui;

public final class StorageKeyPairHolder {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(135));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(136));
}
