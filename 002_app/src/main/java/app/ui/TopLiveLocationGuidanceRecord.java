package app.ui;

public final class TopLiveLocationGuidanceRecord {
    public final long cooldownUntil;
    public final int noInteractionCount;
    public final boolean pendingPreviewEntryWithoutGrant;
    public final int previewCopyIndex;
    public final int previewEntryWithoutGrantCount;
    public final long lastInteractionAt;
    public final long lastShownAt;
    public final int topLiveCopyIndex;
    public final boolean wasLocationGranted;

    public TopLiveLocationGuidanceRecord() {
        this(0L, 0L, 0L, 0, 0, false, 0, 0, false, 511);
    }

    public TopLiveLocationGuidanceRecord(long j, long j2, long j3, int i, int i2, boolean z, int i3, int i4, boolean z2) {
        this.lastShownAt = j;
        this.lastInteractionAt = j2;
        this.cooldownUntil = j3;
        this.noInteractionCount = i;
        this.previewEntryWithoutGrantCount = i2;
        this.pendingPreviewEntryWithoutGrant = z;
        this.topLiveCopyIndex = i3;
        this.previewCopyIndex = i4;
        this.wasLocationGranted = z2;
    }

    public TopLiveLocationGuidanceRecord(long j, long j2, long j3, int i, int i2, boolean z, int i3, int i4, boolean z2, int i5) {
        this((i5 & 1) != 0 ? 0L : j, (i5 & 2) != 0 ? 0L : j2, (i5 & 4) == 0 ? j3 : 0L, (i5 & 8) != 0 ? 0 : i, (i5 & 16) != 0 ? 0 : i2, (i5 & 32) != 0 ? false : z, (i5 & 64) != 0 ? 0 : i3, (i5 & 128) == 0 ? i4 : 0, (i5 & 256) == 0 ? z2 : false);
    }

    // Each set bit in the mask keeps the corresponding value of the given record
    public static TopLiveLocationGuidanceRecord copy$default(TopLiveLocationGuidanceRecord topLiveLocationGuidanceRecord, long j, long j2, long j3, int i, int i2, boolean z, int i3, int i4, int i5) {
        long j4 = (i5 & 1) != 0 ? topLiveLocationGuidanceRecord.lastShownAt : j;
        long j5 = (i5 & 2) != 0 ? topLiveLocationGuidanceRecord.lastInteractionAt : j2;
        long j6 = (i5 & 4) != 0 ? topLiveLocationGuidanceRecord.cooldownUntil : j3;
        int i6 = (i5 & 8) != 0 ? topLiveLocationGuidanceRecord.noInteractionCount : i;
        int i7 = (i5 & 16) != 0 ? topLiveLocationGuidanceRecord.previewEntryWithoutGrantCount : i2;
        boolean z2 = (i5 & 32) != 0 ? topLiveLocationGuidanceRecord.pendingPreviewEntryWithoutGrant : z;
        int i8 = (i5 & 64) != 0 ? topLiveLocationGuidanceRecord.topLiveCopyIndex : i3;
        int i9 = (i5 & 128) != 0 ? topLiveLocationGuidanceRecord.previewCopyIndex : i4;
        boolean z3 = (i5 & 256) != 0 ? topLiveLocationGuidanceRecord.wasLocationGranted : false;
        topLiveLocationGuidanceRecord.getClass();
        return new TopLiveLocationGuidanceRecord(j4, j5, j6, i6, i7, z2, i8, i9, z3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopLiveLocationGuidanceRecord)) {
            return false;
        }
        TopLiveLocationGuidanceRecord other = (TopLiveLocationGuidanceRecord) obj;
        if (this.lastShownAt != other.lastShownAt) {
            return false;
        }
        if (this.lastInteractionAt != other.lastInteractionAt) {
            return false;
        }
        if (this.cooldownUntil != other.cooldownUntil) {
            return false;
        }
        if (this.noInteractionCount != other.noInteractionCount) {
            return false;
        }
        if (this.previewEntryWithoutGrantCount != other.previewEntryWithoutGrantCount) {
            return false;
        }
        if (this.pendingPreviewEntryWithoutGrant != other.pendingPreviewEntryWithoutGrant) {
            return false;
        }
        if (this.topLiveCopyIndex != other.topLiveCopyIndex) {
            return false;
        }
        if (this.previewCopyIndex != other.previewCopyIndex) {
            return false;
        }
        if (this.wasLocationGranted != other.wasLocationGranted) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (((((((ViewUtils.hashLong(this.lastShownAt) * 31 + ViewUtils.hashLong(this.lastInteractionAt)) * 31 + ViewUtils.hashLong(this.cooldownUntil)) * 31 + this.noInteractionCount) * 31 + this.previewEntryWithoutGrantCount) * 31
                + ViewUtils.hashBoolean(this.pendingPreviewEntryWithoutGrant)) * 31 + this.topLiveCopyIndex) * 31 + this.previewCopyIndex) * 31 + ViewUtils.hashBoolean(this.wasLocationGranted);
    }

    public final String toString() {
        StringBuilder m = StringBuilderOpt.get().append("TopLiveLocationGuidanceRecord(lastShownAt=");
        m.append(this.lastShownAt);
        m.append(", lastInteractionAt=");
        m.append(this.lastInteractionAt);
        m.append(", cooldownUntil=");
        m.append(this.cooldownUntil);
        m.append(", noInteractionCount=");
        m.append(this.noInteractionCount);
        m.append(", previewEntryWithoutGrantCount=");
        m.append(this.previewEntryWithoutGrantCount);
        m.append(", pendingPreviewEntryWithoutGrant=");
        m.append(this.pendingPreviewEntryWithoutGrant);
        m.append(", topLiveCopyIndex=");
        m.append(this.topLiveCopyIndex);
        m.append(", previewCopyIndex=");
        m.append(this.previewCopyIndex);
        m.append(", wasLocationGranted=");
        m.append(this.wasLocationGranted);
        m.append(')');
        return StringBuilderOpt.release(m);
    }
}
