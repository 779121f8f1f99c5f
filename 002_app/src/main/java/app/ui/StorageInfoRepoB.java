/*
 * Opens the Keva repo named storage_info, the same name StorageInfoRepo uses, next to two
 * LazyValues.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class StorageInfoRepoB {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(126));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(125));

    public static final Keva repo = Keva.getRepo("storage_info");
}
