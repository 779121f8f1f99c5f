/*
 * Counts taps in a burst. Each run compares the current time with the last tap time: a tap within
 * intervalMillis adds one, and a later tap resets the count to 1. The new time is then recorded.
 * invoke ignores its receiver and position arguments and runs a fresh instance that shares the two
 * states, which makes repeated taps accumulate there.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedCellKt$SocialThoughtAggregatedCell$5$4$1$3", f = "SocialThoughtAggregatedCell.kt", l = {}, m = "invokeSuspend")
public final class TapCountUpdater extends SuspendLambda implements Function3 {
    public final long intervalMillis;
    public final MutableState<Long> lastTapTime;
    public final MutableState<Integer> tapCount;

    public TapCountUpdater(long interval, MutableState<Long> mutableState, MutableState<Integer> mutableState2, Continuation<? super TapCountUpdater> continuation) {
        super(3, (Continuation) continuation);
        this.intervalMillis = interval;
        this.lastTapTime = mutableState;
        this.tapCount = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object position, Object completion) {
        return new TapCountUpdater(this.intervalMillis, this.lastTapTime, this.tapCount, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$5$4$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        long currentTimeMillis = System.currentTimeMillis();
        // The float read here is not used by the count update.
        float bubbleOffsetYDp = ThoughtFloatCardKt.BubbleOffsetYDp;
        // Example: interval 300, last tap 1000, now 1250 gives count + 1, while now 1400 resets to
        // 1. The limit is inclusive, so a gap of exactly 300 still counts.
        this.tapCount.setValue(currentTimeMillis - ((Number) this.lastTapTime.getValue()).longValue() <= this.intervalMillis ? ((Number) this.tapCount.getValue()).intValue() + 1 : 1);
        // The time is written after the comparison. Reversing the two steps would always compare
        // against now and never reset the count.
        this.lastTapTime.setValue(currentTimeMillis);
        Object unit = Unit.INSTANCE;
        MethodTrace.end("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$5$4$1$3");
        return unit;
    }
}
