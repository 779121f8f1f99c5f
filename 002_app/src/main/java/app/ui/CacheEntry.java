/*
 * Mutable cache record holding a value, an extra string, its byte size and a dirty flag.
 */
package app.ui;

/** 缓存条目（含脏标记和字节大小） */
public final class CacheEntry {

    public boolean dirty;
    public int size;
    public String value;
    public String extra;

    public CacheEntry(int size, String value, String extra) {
        this.size = size;
        this.value = value;
        this.extra = extra;
        // New entries start dirty so the next flush writes them.
        this.dirty = true;
    }
}
