/*
 * Converts a frame timestamp in nanoseconds into the seconds elapsed since startTimeNanos and
 * stores that value in the observable elapsedSeconds state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressAnimationUpdater extends LambdaBase implements Function1<Long, Unit> {
    public final long startTimeNanos;
    public final ObservableState<Float> elapsedSeconds;

    public ProgressAnimationUpdater(long j, ObservableState<Float> mutableState) {
        super(1);
        this.startTimeNanos = j;
        this.elapsedSeconds = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        ObservableState<Float> mutableState = this.elapsedSeconds;
        float[] fArr = BubbleRenderer.ALPHA_KEYFRAMES;
        // The division is by 1e9 as a float, so a timestamp 1,500,000,000 ns after the start
        // stores 1.5.
        mutableState.setValue(Float.valueOf((longValue - this.startTimeNanos) / 1000000000.0f));
        return Unit.INSTANCE;
    }
}
