/*
 * Thin wrapper over a LevelInterestStruct that exposes its children as wrappers, one level at a
 * time.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.journey.LevelInterestStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around a LevelInterestStruct that can wrap its sub-interests.
 */
public final class LevelInterestWrapper {

    public final LevelInterestStruct struct;

    public LevelInterestWrapper(final LevelInterestStruct struct) {
        this.struct = struct;
    }

    /** Wraps an empty LevelInterestStruct. */
    public LevelInterestWrapper() {
        // All six struct fields are null, so getSubInterests on this wrapper returns null.
        this(new LevelInterestStruct(null, null, null, null, null, null));
    }

    /**
     * Null means the struct has no sub-set, which is kept apart from an empty list. Each call
     * builds fresh wrappers, and each child only wraps deeper levels when asked.
     */
    public List<LevelInterestWrapper> getSubInterests() {
        List<LevelInterestStruct> raw = struct.subSet;
        if (raw == null) return null;
        List<LevelInterestWrapper> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(raw, 10));
        for (LevelInterestStruct s : raw) result.add(new LevelInterestWrapper(s));
        return result;
    }
}
