/*
 * Copies a boolean captured at creation into a shared mutable state when the coroutine runs.
 * create rebuilds the lambda with the same captured value and state for each new continuation.
 * invoke chains create and invokeSuspend. The body rethrows a failed result before writing, so the
 * state changes only on a successful resume.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.compose.VibeCheckResultSheetContentKt$GiftAvatarSlot$3$1", f = "VibeCheckResultSheetContent.kt", l = {}, m = "invokeSuspend")
public final class GiftAvatarSlotUpdater extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final MutableState<Boolean> visibleState;

    public GiftAvatarSlotUpdater(boolean isVisible, MutableState<Boolean> mutableState, Continuation<? super GiftAvatarSlotUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.visible = isVisible;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GiftAvatarSlotUpdater(this.visible, this.visibleState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GiftAvatarSlotUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("VibeCheckResultSheetContentKt@16e0.GiftAvatarSlot$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // The captured snapshot is written, not a fresh read, so the state takes the value this
        // block was built with even if the caller's value has changed since.
        this.visibleState.setValue(this.visible);
        Object unit = Unit.INSTANCE;
        MethodTrace.end("VibeCheckResultSheetContentKt@16e0.GiftAvatarSlot$3$1");
        return unit;
    }
}
