/*
 * Decodes a bit mask: bit 1 sets enabled, bit 2 gives windowMs 300, and bit 4 gives retentionMs
 * 1209600000 (fourteen days); clear bits give false or 0.
 */
package app.ui;

public final class DraftRetentionConfig {
    public final boolean enabled;
    public final long retentionMs;
    public final long windowMs;

    public DraftRetentionConfig(int i) {
        boolean z = (i & 1) != 0;
        long j = (i & 2) != 0 ? 300L : 0L;
        long j2 = (i & 4) != 0 ? 1209600000L : 0L;
        this.enabled = z;
        this.windowMs = j;
        this.retentionMs = j2;
    }
}
