package app.ui;

import kotlin.jvm.functions.Function1;

import X._02pH;

// Turns the state into one with a visible seek bar at the given progress
public final class SeekBarProgressMapper extends _02pH implements Function1 {
    public final float progress;
    public final int dot;

    public SeekBarProgressMapper(float progress, int dot) {
        super(1);
        this.progress = progress;
        this.dot = dot;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentProgress;
        FilterState2 state = (FilterState2) obj;
        boolean atFullDot = true;
        // The fraction is scaled to a percent and truncated, so 0.456 gives 45 and 1.0 gives 100.
        currentProgress = (int) (this.progress * 100);
        Integer dotValue = Integer.valueOf(this.dot);
        int dotPercent = this.dot;
        // Only a dot of exactly 100 counts as full; 99 or 101 keeps its value.
        if (dotPercent != 100) {
            atFullDot = false;
        }
        // no progress dot is shown at 100
        return FilterState2.copyDefault(state, true, currentProgress, atFullDot ? null : dotValue, null, null, 24);
    }
}
