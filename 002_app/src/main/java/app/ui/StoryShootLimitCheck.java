/*
 * Runs once per effect start. When recording has reached full progress and the limit was not
 * already flagged, it flags the limit and calls the callback. create passes the same captured
 * state, flag, callback, progress holder and mutable state to a new instance. invoke chains create
 * and invokeSuspend, and the body returns Unit with no suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.record.view.StoryShootButtonKt$StoryShootButton$1$1", f = "StoryShootButton.kt", l = {}, m = "invokeSuspend")
public final class StoryShootLimitCheck extends SuspendLambda implements Function2 {
    public final boolean alreadyReached;
    public final Function0<Unit> onLimitReached;
    public final ShootButtonState recordState;
    public final MutableState<Boolean> limitReachedState;
    public final ValueHolder<Float> progress;

    public StoryShootLimitCheck(ShootButtonState recordButtonState, boolean reached, Function0<Unit> function0, ValueHolder<Float> valueHolder, MutableState<Boolean> mutableState, Continuation<? super StoryShootLimitCheck> continuation) {
        super(2, (Continuation) continuation);
        this.recordState = recordButtonState;
        this.alreadyReached = reached;
        this.onLimitReached = function0;
        this.progress = valueHolder;
        this.limitReachedState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryShootLimitCheck(recordState, alreadyReached, onLimitReached, progress, limitReachedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StoryShootLimitCheck) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("StoryShootButtonKt@dd25.StoryShootButton$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // All three must hold. Progress 1.0 while recording triggers and 0.99 does not.
        // alreadyReached is fixed at construction, so a block created after the limit was flagged
        // never fires again.
        if (this.recordState == ShootButtonState.RECORDING && ((Number) this.progress.getValue()).floatValue() >= 1.0f && !this.alreadyReached) {
            // The flag is set before the callback runs, so the state is already true by the time
            // onLimitReached is called.
            this.limitReachedState.setValue(Boolean.TRUE);
            this.onLimitReached.invoke();
        }
        Object unit = Unit.INSTANCE;
        MethodTrace.end("StoryShootButtonKt@dd25.StoryShootButton$1$1");
        return unit;
    }
}
