/*
 * Keeps a key-to-(value, dataType) map in memory and writes it to one file as JSON. The
 * constructor loads the file and sums the UTF-8 size of all values. put updates the map and that
 * byte total. Nothing reaches disk until save writes the whole map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.b0;

/** 文件存储：持久化 key-value 到存储文件 */
public final class PersistentStore {

    public final FileSystemApi fileSystem;
    public final String path;
    public final Gson gson;
    /** 存储数据：key → (value, dataType) */
    public final Map<String, Pair<String, String>> entries;
    /** 当前总字节数 */
    public volatile long totalBytes;

    @SuppressWarnings("unchecked")
    public PersistentStore(FileSystemApi fileSystem, String path) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.gson = new Gson();
        // Concurrent map, so reads and puts from different threads do not corrupt it.
        this.entries = new ConcurrentHashMap<>();

        // 启动时从文件恢复数据
        TextReadResult readResult = fileSystem.readText(0, -1, path, Charsets.UTF_8).result;
        // A failed read, or empty or non-string data, leaves the store empty rather than failing.
        if (readResult.success) {
            Map<String, Object> values = readResult.values;
            Object dataValue = values != null ? values.get("data") : null;
            String text = dataValue instanceof String ? (String) dataValue : null;
            if (text != null && text.length() > 0) {
                Map<String, Pair<String, String>> restored = (Map<String, Pair<String, String>>) GsonProtectorUtils.fromJson(
                        gson, text, new PairMapTypeToken().getType());
                entries.putAll(restored);
            }
        }

        // 计算初始字节数
        long bytes = 0;
        for (Pair<String, String> entry : entries.values()) {
            String value = entry.getFirst();
            // Only values are counted; keys and data types are left out of the total, and null
            // values count 0.
            bytes += value != null ? value.getBytes(Charsets.UTF_8).length : 0;
        }
        this.totalBytes = bytes;
    }

    public final void put(String key, String value, String dataType) {
        // Replacing "ab" with "abcd" gives oldBytes 2 and newBytes 4, so the total rises by 2.
        Pair<String, String> existing = entries.put(key, new Pair<String, String>(value, dataType));
        // 更新字节计数
        long oldBytes = 0;
        if (existing != null) {
            String prev = existing.getFirst();
            oldBytes = prev != null ? ByteSizes.utf8Length(prev) : 0;
        }
        long newBytes = ByteSizes.utf8Length(value);
        totalBytes += newBytes - oldBytes;
        // Clamped at zero, as in LocalStorage.remove.
        if (totalBytes < 0) totalBytes = 0;
    }

    /** 写回到存储文件 */
    public final boolean save() {
        String parentPath = b0.LJLIIL('/', path, path);
        // Directories are created before writing so a missing parent does not fail the write.
        fileSystem.mkdirs(parentPath, true);

        // The full map is serialized on every save, not just changed keys.
        String json = GsonProtectorUtils.toJson(gson, entries);
        return fileSystem.writeText(path, json).result.success;
    }
}
