/*
 * Wraps one chunking flag, read under enable_chunk, as an immutable value object; equality,
 * hashing and the printed text all depend only on that flag.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreInnerVideoChunkOptConfig {
    @JsonKey("enable_chunk")
    public final boolean enableChunk;

    /**
     * The no-argument form leaves chunking off.
     */
    public ExploreInnerVideoChunkOptConfig() { this(false); }

    public ExploreInnerVideoChunkOptConfig(boolean enableChunk) { this.enableChunk = enableChunk; }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreInnerVideoChunkOptConfig)) { return false; }
        ExploreInnerVideoChunkOptConfig that = (ExploreInnerVideoChunkOptConfig) other;
        return enableChunk == that.enableChunk;
    }

    @Override
    public int hashCode() { return ViewUtils.hashBoolean(enableChunk); }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreInnerVideoChunkOptConfig(enableChunk=")
                        .append(enableChunk)
                        .append(')'));
    }
}
