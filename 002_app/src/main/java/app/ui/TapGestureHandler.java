package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Press and release handler that uses a threshold timer. On press it records the time. A press
 * within thresholdMillis of the last one cancels the pending job and leaves none. Otherwise it
 * starts ThoughtAggregatedDelayCoroutine with the threshold and onLongPress. On the other branch
 * it calls onLongPress directly when the shared tap count is at most 1.
 */
public final class TapGestureHandler extends LambdaBase implements Function1<Object, Object> {
    public final boolean isPressed;
    public final long thresholdMillis;
    public final CoroutineScope scope;
    public final MutableState<Long> lastTapTime;
    public final MutableState<Job> pendingJob;
    public final ValueHolder<Function0<Unit>> onLongPress;
    public final MutableState<Integer> tapCount;

    public TapGestureHandler(boolean pressed, long threshold, CoroutineScope coroutineScope, MutableState<Long> mutableState, MutableState<Job> mutableState2, ValueHolder<? extends Function0<Unit>> valueHolder, MutableState<Integer> mutableState3) {
        super(1);
        this.isPressed = pressed;
        this.thresholdMillis = threshold;
        this.scope = coroutineScope;
        this.lastTapTime = mutableState;
        this.pendingJob = mutableState2;
        this.onLongPress = (ValueHolder<Function0<Unit>>) (ValueHolder) valueHolder;
        this.tapCount = mutableState3;
    }

    @Override
    public final Object invoke(Object arg) {
        DensityScope detectTapGestures = (DensityScope) arg;
        if (this.isPressed) {
            long currentTimeMillis = System.currentTimeMillis();
            float bubbleOffsetYDp = ThoughtFloatCardKt.BubbleOffsetYDp;
            // The gap is measured before lastTapTime is overwritten on the next line, so it
            // compares with the previous tap.
            boolean withinThreshold = currentTimeMillis - ((Number) this.lastTapTime.getValue()).longValue() <= this.thresholdMillis;
            this.lastTapTime.setValue(Long.valueOf(currentTimeMillis));
            Job job = this.pendingJob.getValue();
            if (job != null) {
                job.cancel(null);
            }
            // Example, threshold 300: a press at 1000 starts a delayed job. A press at 1200
            // cancels that job and leaves the slot null, so the job's delay is cut short and no
            // new one is scheduled.
            this.pendingJob.setValue(withinThreshold ? null : CoroutineLauncher.launch(this.scope, null, null, new ThoughtAggregatedDelayCoroutine(this.thresholdMillis, this.onLongPress, null), 3));
        } else {
            float bubbleOffsetYDp = ThoughtFloatCardKt.BubbleOffsetYDp;
            // A tap count of 0 or 1 invokes the callback, and 2 or more skips it.
            if (((Number) this.tapCount.getValue()).intValue() <= 1) {
                this.onLongPress.getValue().invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
