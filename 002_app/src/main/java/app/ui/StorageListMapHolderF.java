/*
 * Holds two LazyValues from StringTable entries and one static map of string lists, which
 * MapUtils2.createMap makes once and every user of the class shares.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class StorageListMapHolderF {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(140));

    public static final Map<String, List<String>> listMap = MapUtils2.createMap();

    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(139));
}
