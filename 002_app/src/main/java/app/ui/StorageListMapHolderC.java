/*
 * Holds one LazyValue from a StringTable entry and one shared static map of string lists from
 * MapUtils2.createMap.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class StorageListMapHolderC {
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(127));

    public static final Map<String, List<String>> listMap = MapUtils2.createMap();
}
