/*
 * Keeps string values in memory keyed by string, with a running UTF-8 byte total and a key order
 * that put refreshes. put adds or updates an entry and moves its key to the end of order. It does
 * not evict, so callers run evict afterwards to trim the oldest keys. drainDirty and evict both
 * return (key, value, extra) triples for writing elsewhere.
 */
package app.ui;

import java.util.HashMap;

import kotlin.text.Charsets;

/**
 * 内存缓存（上限 256KB / 64 条，LRU 驱逐）
 * <p>记录脏条目用于 flush，驱逐时脏条目也会产生待写入列表。</p>
 */
public final class BoundedCache {

    /**
     * Holds the live entries; order and totalSize must be kept in step with it by every writer,
     * including code outside this class.
     */
    public final HashMap<String, CacheEntry> entries = new HashMap<>();
    /**
     * Insertion-ordered key set whose first element is the eviction victim; put re-adds a key to
     * move it to the end.
     */
    public final java.util.LinkedHashSet<String> order = new java.util.LinkedHashSet<String>();
    public int totalSize;

    /** 导出所有脏条目并标记为干净（用于 flush） */
    public final java.util.List<Triple<String, String, String>> drainDirty() {
        // Clearing the dirty flag while iterating means a second call returns nothing until some
        // entry is put again.
        java.util.ArrayList<Triple<String, String, String>> result = new java.util.ArrayList<Triple<String, String, String>>();
        for (java.util.Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            String key = entry.getKey();
            CacheEntry cached = entry.getValue();
            if (cached.dirty) {
                result.add(new Triple<String, String, String>(key, cached.value, cached.extra));
                cached.dirty = false;
            }
        }
        return result;
    }

    /** 按 LRU + 大小/数量上限驱逐条目，返回被驱逐的脏条目 */
    public final java.util.List<Triple<String, String, String>> evict() {
        java.util.ArrayList<Triple<String, String, String>> flushed = new java.util.ArrayList<Triple<String, String, String>>();
        // 总字节数超过 256KB 或条目数超过 64 时，驱逐最早的条目
        while (totalSize > 262144 || entries.size() > 64) {
            String oldestKey = (String) ListUtils2.first(order);
            order.remove(oldestKey);
            CacheEntry oldest = entries.remove(oldestKey);
            if (oldest != null) {
                totalSize -= oldest.size;
                // Clean entries are dropped silently; only dirty ones are handed back so their
                // latest value can still be written.
                if (oldest.dirty) {
                    flushed.add(new Triple<String, String, String>(oldestKey, oldest.value, oldest.extra));
                }
            }
        }
        return flushed;
    }

    /** 写入或更新条目，并将其移到最近使用的位置 */
    public static void put(BoundedCache cache, String key, String value, String extra) {
        // Size is measured in UTF-8 bytes, so "é" counts as 2, not 1.
        int newSize = value.getBytes(Charsets.UTF_8).length;
        CacheEntry existing = cache.entries.get(key);
        if (existing != null) {
            // Adjusts the total by the difference: replacing a 10-byte value with a 4-byte one
            // subtracts 6.
            cache.totalSize += newSize - existing.size;
            existing.value = value;
            existing.extra = extra;
            existing.size = newSize;
            existing.dirty = true;
            // Removing then re-adding is needed because adding an existing key to a LinkedHashSet
            // keeps its old position.
            cache.order.remove(key);
            cache.order.add(key);
        } else {
            CacheEntry entry = new CacheEntry(newSize, value, extra);
            cache.entries.put(key, entry);
            cache.totalSize += newSize;
            cache.order.add(key);
        }
    }
}
