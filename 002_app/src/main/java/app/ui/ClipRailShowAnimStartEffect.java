/*
 * Begins the show animation once the panel's showSeq is positive. It clears animState first, so no
 * dismissal appears pending. It then logs the start with the sequence number and sets visibleState
 * true. ClipRailShowAnimEndEffect reads the same visibleState and animState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.autopick.scene.cliprail.AutoPickCmpClipRailPanelScene$Content$3$1", f = "AutoPickCmpClipRailPanelScene.kt", l = {}, m = "invokeSuspend")
public final class ClipRailShowAnimStartEffect extends SuspendBlock implements Function2 {
    public final AutoPickPanel tracker;
    public final ObservableState<Boolean> visibleState;
    public final MutableValue<Boolean> animState;

    public ClipRailShowAnimStartEffect(AutoPickPanel autoPickPanel, ObservableState<Boolean> observableState, MutableValue<Boolean> mutableState, SuspendContinuation<? super ClipRailShowAnimStartEffect> flag) {
        super(2, (SuspendContinuation) flag);
        this.tracker = autoPickPanel;
        this.visibleState = observableState;
        this.animState = mutableState;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each launch creates a new block over the same panel and state objects.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClipRailShowAnimStartEffect(this.tracker, this.visibleState, this.animState, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the block for the continuation and runs its body right away.
        return ((ClipRailShowAnimStartEffect) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AutoPickCmpClipRailPanelScene@53dd.Content$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A showSeq of 0 or below leaves state untouched and logs nothing. Any value from 1 up
        // continues.
        if (tracker.getShowSeq() <= 0) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$3$1");
            return unit;
        }
        // Clearing the flag before showing means a later hidden state counts as a finished
        // dismissal only if ClipRailDismissEffect sets the flag again.
        this.animState.setValue(Boolean.FALSE);
        AutoPickPanel autoPickPanel2 = this.tracker;
        // For showSeq 1 the logged text is "event=show_anim_start showSeq=1".
        String LIZIZ = StringBuilderUtils.release(StringBuilderUtils.acquire().append("event=show_anim_start showSeq=").append(autoPickPanel2.getShowSeq()));
        autoPickPanel2.getClass();
        AutoPickPanel.logEvent(LIZIZ);
        // Visibility is set last, after the log entry, which starts the show.
        this.visibleState.set(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$3$1");
        return unit;
    }
}
