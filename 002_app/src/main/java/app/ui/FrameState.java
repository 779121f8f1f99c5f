package app.ui;

/**
 * Bounds of a frame together with its presentation state and timestamp.
 */
public final class FrameState {
    public PresentState phase = PresentState.IRRELEVANT;
    /**
     * -1 means no timestamp yet. The bounds are fixed, while phase and timestamp can change.
     */
    public long timestamp = -1;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public FrameState(int l, int t, int r, int b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }
}
