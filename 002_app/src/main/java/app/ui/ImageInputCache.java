package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/** Cached input snapshots by key. */
public final class ImageInputCache {
    public MainInputSnapshot current;
    /**
     * Insertion-ordered; putting an existing key replaces the snapshot without moving it.
     */
    public final Map<String, CachedInputSnapshot> entries = new LinkedHashMap<>();
}
