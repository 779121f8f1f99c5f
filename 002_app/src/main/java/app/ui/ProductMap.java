/*
 * A LinkedHashMap from product id to CustomUrlSource that keeps at most three entries. Its typed
 * accessors delegate straight to the map.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProductMap extends LinkedHashMap<String, CustomUrlSource> {
    public Set<Map.Entry<String, CustomUrlSource>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<CustomUrlSource> getValues() {
        return super.values();
    }

    public CustomUrlSource remove(String productId) {
        return super.remove(productId);
    }

    public boolean containsKey(String productId) {
        return super.containsKey(productId);
    }

    public boolean containsValue(CustomUrlSource customUrlSource) {
        return super.containsValue(customUrlSource);
    }

    public CustomUrlSource get(String productId) {
        return super.get(productId);
    }

    public boolean remove(String productId, CustomUrlSource customUrlSource) {
        return super.remove(productId, customUrlSource);
    }

    // 最多保留 3 条，超出时移除最早的条目
    @Override
    public boolean removeEldestEntry(Map.Entry<String, CustomUrlSource> eldestEntry) {
        // LinkedHashMap calls this after each insertion, and the default constructor keeps
        // insertion order. For example, inserting keys a, b, c and then d evicts a, leaving b, c,
        // d.
        return size() > 3;
    }

    public CustomUrlSource getOrDefault(String productId, CustomUrlSource customUrlSource) {
        return super.getOrDefault(productId, customUrlSource);
    }

}
