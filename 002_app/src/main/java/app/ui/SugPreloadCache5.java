/*
 * Static cache of ConversationEntry values, keyed either by a raw string or by buildKey's id#group
 * form. Each setter reads the current entry and puts back a changed copy built by
 * ConversationEntry.copy. A setter does nothing when no entry exists, so only putEntry can add a
 * key. The visibility checks combine isHidden with a rule that hides a pending entry with no
 * retries while TakoExperiment is enabled.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话条目 LRU 缓存
 */
public final class SugPreloadCache5 {

    /**
     * Built with 20 as the LruCache2 size argument. An entry no longer held reads back as null,
     * which counts as not visible.
     */
    public static final LruCache2<String, ConversationEntry> entryCache = new LruCache2<>(20);
    public static final List<TypewriterEventListener> listeners = new ArrayList<>();

    // 返回指定key的配置信息
    public static ConversationEntry getEntry(String entryKey) {
        if (entryKey == null) return null;
        return entryCache.get(entryKey);
    }

    // 是否可见
    public static boolean isVisible(String entryKey) {
        ConversationEntry entry = getEntry(entryKey);
        if (entry == null) return false;

        // Example: isPending true and retryCount 0 with the experiment on gives false even when
        // isHidden is false. With retryCount 1, the result is just the negation of isHidden.
        if (entry.isPending && entry.retryCount == 0 && TakoExperiment.isEnabled()) {
            return false;
        }

        return !entry.isHidden;
    }

    public static void hideEntry(String entryKey) {
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, false, true, 0, 0, false, 59));
        }
    }

    // 格式化SugPreloadCache5的key
    public static String buildKey(int group, String key) {
        // A null key becomes empty. Group 3 with abc gives abc#3, and with null gives #3, so all
        // null keys in one group share an entry.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(key != null ? key : "").append('#').append(group));
    }

    /**
     * Same rule as isVisible, applied to the built key.
     */
    public static boolean isKeyVisible(int group, String id) {
        String key = buildKey(group, id);
        ConversationEntry entry = getEntry(key);
        if (entry != null) {
            if (entry.isPending && entry.retryCount == 0 && TakoExperiment.isEnabled()) {
                return false;
            }
            return !entry.isHidden;
        }
        return false;
    }

    public static void setEntryFlag(String entryKey, boolean value) {
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, false, false, 0, 0, value, 31));
        }
    }

    public static void blockKey(int group, String key) {
        String entryKey = buildKey(group, key);
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, true, true, 0, 0, false, 57));
        }
    }

    /**
     * Passes the same copy arguments as hideEntry; only the way the key is formed differs.
     */
    public static void hideKey(int group, String key) {
        String entryKey = buildKey(group, key);
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, false, true, 0, 0, false, 59));
        }
    }

    public static void setEntryBlocked(String entryKey, boolean value) {
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, value, false, 0, 0, false, 61));
        }
    }

    // 更新SugPreloadCache5的配置信息
    public static void putEntry(String key, ConversationEntry next) {
        // A null key is ignored, so no entry is ever stored under null.
        if (key == null) return;
        entryCache.put(key, next);
    }

    public static void setKeyBlocked(int group, String key, boolean blocked) {
        String entryKey = buildKey(group, key);
        ConversationEntry entry = getEntry(entryKey);
        if (entry != null) {
            putEntry(entryKey, ConversationEntry.copy(entry, blocked, false, 0, 0, false, 61));
        }
    }
}
