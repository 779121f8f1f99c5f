/*
 * Copies a captured selection flag into a shared mutable state when the coroutine runs. create
 * rebuilds the lambda with the same flag and state for each continuation. invoke chains create and
 * invokeSuspend(Unit). A failed result is rethrown before anything is written, so the state is
 * only updated on a successful resume.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.compose.VibeCheckPickerSheetContentKt$PickerGuestItem$1$1", f = "VibeCheckPickerSheetContent.kt", l = {}, m = "invokeSuspend")
public final class PickerGuestItemUpdater extends SuspendLambda implements Function2 {
    public final boolean selected;
    public final MutableState<Boolean> selectedState;

    public PickerGuestItemUpdater(boolean isSelected, MutableState<Boolean> mutableState, Continuation<? super PickerGuestItemUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.selected = isSelected;
        this.selectedState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PickerGuestItemUpdater(this.selected, this.selectedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PickerGuestItemUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("VibeCheckPickerSheetContentKt@d73d.PickerGuestItem$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // The constant read into defaultValue plays no part in the write below.
        int defaultValue = PickerSheetDefaults.DEFAULT_VALUE;
        // The selection state takes the flag captured at construction, not a value read at run
        // time.
        this.selectedState.setValue(this.selected);
        Object unit = Unit.INSTANCE;
        MethodTrace.end("VibeCheckPickerSheetContentKt@d73d.PickerGuestItem$1$1");
        return unit;
    }
}
