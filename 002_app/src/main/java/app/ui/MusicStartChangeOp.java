/*
 * Carries a music start change. The start millis, duration and loop flag are fixed at
 * construction, while the session code, state listener and adjust-finished flag are left for
 * callers to set afterward.
 */
package app.ui;

public final class MusicStartChangeOp {
    public boolean mFinishMusicAdjust;
    public int sessionCode;
    public StickerTaskCallback stateChangeListener;
    public final int mStartMillis;
    public final int mDuration;
    public final boolean isSoundLoop;

    public MusicStartChangeOp(int i, int i2, boolean z) {
        this.mStartMillis = i;
        this.mDuration = i2;
        this.isSoundLoop = z;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VEMusicStartChangeOp{mStartMillis=").append(this.mStartMillis).append(", mDuration=")
                .append(this.mDuration).append(", isSoundLoop=").append(this.isSoundLoop).append(", isFinishMusicAdjust=").append(false)
                .append('}'));
    }
}
