/*
 * Opens the Keva repo named storage_info when the class initializes, next to two LazyValues from
 * StringTable entries.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class StorageInfoRepo {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(115));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(114));
    public static final Keva repo = Keva.getRepo("storage_info");
}
