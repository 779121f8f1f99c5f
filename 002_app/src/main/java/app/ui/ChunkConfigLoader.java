/*
 * Decides, from the store's in-memory cache and its preferences, whether chunk config must be
 * reloaded or can be read back from the stored string. call() returns null after config.reload()
 * or when nothing is stored. Otherwise it returns a ChunkKeyList whose count is the first part and
 * whose keys are the remaining parts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.b0;

/**
 * Callable that loads current chunk config state from local store.
 */
public final class ChunkConfigLoader implements ConfigCallable {
    public final int version;
    public final ConfigStore2 store;
    public final boolean force;

    public ChunkConfigLoader(ConfigStore2 store, boolean force, int version) {
        this.store = store;
        this.force = force;
        this.version = version;
    }

    @Override
    public final Object call() {
        ConfigStore2 config = this.store;
        boolean force = this.force;
        int localVersion = this.version;
        boolean isEmpty = true;
        Map<String, Object> cache = config.cache;
        if (cache != null && !cache.isEmpty()) {
            isEmpty = false;
        }
        // True only when the cache is null or empty and the stored flag is true; a populated cache
        // skips the flag read.
        boolean hasCache = isEmpty;
        if (hasCache) {
            hasCache = config.prefs().getBoolean(config.flagKey, false);
        }
        int serverVersion = config.prefs().getInt(config.versionKey, -1);
        if (hasCache || force) {
            config.reload();
            return null;
        }
        // A stored version of -1 means the key was never written, so it never forces a reload. For
        // example, version 5 against stored 4 reloads, but 5 against -1 goes on to parsing.
        if (localVersion != config.prefs().getInt(config.versionKey, -1) && serverVersion != -1) {
            config.reload();
            return null;
        }
        String rawData = config.prefs().getString(config.configKey, null);
        if (rawData == null) {
            return null;
        }
        List parts = b0.LJJLIIIJL(rawData, new String[]{","}, 0, 6);
        if (parts == null) {
            return null;
        }
        // An unparseable first part gives count 0; parts ["3","a","b"] give count 3 and keys [a,
        // b].
        String first = (String) ListProtector.get(parts, 0);
        Integer parsed = LongParser.parseInt(first);
        int count = parsed != null ? parsed.intValue() : 0;
        List keys = parts.subList(1, parts.size());
        return new ChunkKeyList(count, new ArrayList(keys));
    }
}
