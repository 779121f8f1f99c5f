/*
 * Copies a boolean captured at creation into a shared mutable state when the coroutine runs.
 * create rebuilds the lambda with the same captured value and state for each new continuation.
 * invoke chains create and invokeSuspend. A failed result is rethrown before the write, so the
 * state is only set on a successful resume.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.compose.VibeCheckJoinSheetContentKt$JoinAvatarSlot$2$1", f = "VibeCheckJoinSheetContent.kt", l = {}, m = "invokeSuspend")
public final class JoinAvatarSlotUpdater extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final MutableState<Boolean> visibleState;

    public JoinAvatarSlotUpdater(boolean isVisible, MutableState<Boolean> mutableState, Continuation<? super JoinAvatarSlotUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.visible = isVisible;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JoinAvatarSlotUpdater(this.visible, this.visibleState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((JoinAvatarSlotUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("VibeCheckJoinSheetContentKt@8073.JoinAvatarSlot$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // The captured snapshot is written, so the state ends up with the value current when this
        // block was created, not any later one.
        this.visibleState.setValue(this.visible);
        Object unit = Unit.INSTANCE;
        MethodTrace.end("VibeCheckJoinSheetContentKt@8073.JoinAvatarSlot$2$1");
        return unit;
    }
}
