/*
 * Progress callback that converts a fraction into whole steps added to the timeline's progress and
 * keeps the running total in a shared IntRef.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressHandler extends LambdaBase implements Function1 {
    public final boolean isHalf;
    public final IntRef progress;
    public final CutOptimizedVideoHandler timeline;

    @Override
    public final Object invoke(Object p1) {
        int windowSize = CutOptimizedVideoHandler.progressRange;
        // Without isHalf the fraction is doubled: with a range of 100 and p 0.3, raw is 60, and
        // with progress at 20 the delta is 40.
        float raw = this.isHalf ? windowSize * ((Number) p1).floatValue() :
                windowSize * ((Number) p1).floatValue() * 2;

        // Gap between raw progress and current recorded progress
        float remainder = raw - this.progress.element;
        int delta = (int) remainder;

        if (((Number) p1).floatValue() == 1.0f) {
            int rem = windowSize - this.progress.element;
            this.timeline.addProgress(rem);
            this.progress.element = CutOptimizedVideoHandler.progressRange;
        } else if (delta >= 1) {
            this.timeline.addProgress(delta);
            this.progress.element += delta;
        }

        return Unit.INSTANCE;
    }

    public ProgressHandler(boolean isHalf, IntRef progress, CutOptimizedVideoHandler timeline) {
        super(1);
        this.isHalf = isHalf;
        this.progress = progress;
        this.timeline = timeline;
    }
}
