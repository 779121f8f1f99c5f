/*
 * Holds two LazyValues from adjacent StringTable entries and one static map of string lists, which
 * MapUtils2.createMap makes once and every user of the class shares.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class StorageListMapHolderA {
    public static final LazyValue firstKey = LazyFactory.create(StringTable.get(120));
    public static final LazyValue secondKey = LazyFactory.create(StringTable.get(119));
    public static final Map<String, List<String>> listMap = MapUtils2.createMap();
}
