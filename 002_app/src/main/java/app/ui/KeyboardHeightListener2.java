package app.ui;

public final class KeyboardHeightListener2 implements HeightListener {
    public final KeyboardHeightTracker owner;

    public KeyboardHeightListener2(KeyboardHeightTracker owner) {
        this.owner = owner;
    }

    // Remembers the last non-zero height unless the tracker is locked
    @Override
    public final void onHeightChanged(int height) {
        KeyboardHeightTracker tracker = this.owner;
        // Zero is skipped, so a closed keyboard keeps the last open height.
        if (!tracker.locked && height != 0) {
            tracker.currentHeight = height;
        }
    }
}
