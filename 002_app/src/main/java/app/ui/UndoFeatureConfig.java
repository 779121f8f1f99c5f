/*
 * Holds undo timing options built from a mask, with value equality, hashing and a readable
 * toString over all four fields.
 */
package app.ui;

public final class UndoFeatureConfig {
    public final long deleteCommitGracePeriodMs;
    public final long deleteUndoWindowMs;
    public final boolean enabled;
    public final long recallReEditWindowMs;

    /**
     * Set bits pick fixed values and clear bits give 0: bit 1 forces enabled to false (otherwise
     * z), bit 2 gives 300000, bit 4 gives 3000 and bit 8 gives 1000 ms. Mask 0 keeps z and sets
     * every window to 0.
     */
    public UndoFeatureConfig(boolean z, int i) {
        this.enabled = (i & 1) != 0 ? false : z;
        this.recallReEditWindowMs = (i & 2) != 0 ? 300000L : 0L;
        this.deleteUndoWindowMs = (i & 4) != 0 ? 3000L : 0L;
        this.deleteCommitGracePeriodMs = (i & 8) != 0 ? 1000L : 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoFeatureConfig)) {
            return false;
        }
        UndoFeatureConfig undoFeatureConfig = (UndoFeatureConfig) obj;
        return this.enabled == undoFeatureConfig.enabled && this.recallReEditWindowMs == undoFeatureConfig.recallReEditWindowMs && this.deleteUndoWindowMs == undoFeatureConfig.deleteUndoWindowMs && this.deleteCommitGracePeriodMs == undoFeatureConfig.deleteCommitGracePeriodMs;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order enabled, recall, undo, grace: ((e*31 + r)*31 + u)*31 + g.
        int enabledHash = ViewUtils.hashBoolean(this.enabled);
        return ViewUtils.hashLong(this.deleteCommitGracePeriodMs) + ((ViewUtils.hashLong(this.deleteUndoWindowMs) + ((ViewUtils.hashLong(this.recallReEditWindowMs) + (enabledHash * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("UndoFeatureConfig(enabled=").append(this.enabled).append(", recallReEditWindowMs=").append(this.recallReEditWindowMs).append(", deleteUndoWindowMs=").append(this.deleteUndoWindowMs).append(", deleteCommitGracePeriodMs=").append(this.deleteCommitGracePeriodMs).append(')'));
    }

    /**
     * Mask 15 sets all four bits: enabled is false, and the windows are 300000, 3000 and 1000 ms.
     */
    public UndoFeatureConfig() {
        this(false, 15);
    }
}
