/*
 * Reacts to the end of a show or dismiss animation using the visibility state and the animation
 * flag. Unset visibility does nothing. Visible logs a show-end event with the current showSeq.
 * Hidden with animState true finishes a dismissal: it clears the flag, logs the event and invokes
 * onDismissComplete. ClipRailDismissEffect sets that flag, and ClipRailShowAnimStartEffect clears
 * it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.autopick.scene.cliprail.AutoPickCmpClipRailPanelScene$Content$4$1", f = "AutoPickCmpClipRailPanelScene.kt", l = {}, m = "invokeSuspend")
public final class ClipRailShowAnimEndEffect extends SuspendBlock implements Function2 {
    public final AutoPickPanel panel;
    public final AutocutViewModel sceneCallbacks;
    public final ObservableState<Boolean> visibleState;
    public final MutableValue<Boolean> animState;

    public ClipRailShowAnimEndEffect(ObservableState<Boolean> observableState, AutoPickPanel autoPickPanel, AutocutViewModel autocutViewModel, MutableValue<Boolean> mutableState, SuspendContinuation<? super ClipRailShowAnimEndEffect> flag) {
        super(2, (SuspendContinuation) flag);
        this.visibleState = observableState;
        this.panel = autoPickPanel;
        this.sceneCallbacks = autocutViewModel;
        this.animState = mutableState;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Creates a new block for each launch that holds the same state objects.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClipRailShowAnimEndEffect(this.visibleState, this.panel, this.sceneCallbacks, this.animState, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates and immediately runs the block with Unit as the resume value.
        return ((ClipRailShowAnimEndEffect) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AutoPickCmpClipRailPanelScene@53dd.Content$4$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Until visibleState holds a value, neither branch applies, so both logging and completion
        // are skipped.
        if (!visibleState.isSet()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$4$1");
            return unit;
        }
        if (visibleState.get().booleanValue()) {
            AutoPickPanel autoPickPanel2 = this.panel;
            // Builds the log text from a pooled builder. For example, showSeq 2 gives
            // "event=show_anim_end showSeq=2".
            String LIZIZ = StringBuilderUtils.release(StringBuilderUtils.acquire().append("event=show_anim_end showSeq=").append(autoPickPanel2.getShowSeq()));
            autoPickPanel2.getClass();
            AutoPickPanel.logEvent(LIZIZ);
            Unit unit = Unit.INSTANCE;
            TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$4$1");
            return unit;
        }
        // Hidden with animState false means the panel is hidden but no dismissal is pending, so
        // completion is not reported.
        if (animState.getValue().booleanValue()) {
            // The flag is cleared before the callback, so a later run with the panel still hidden
            // does not call onDismissComplete again.
            this.animState.setValue(Boolean.FALSE);
            AutoPickPanel autoPickPanel = this.panel;
            autoPickPanel.getClass();
            AutoPickPanel.logEvent("event=dismiss_anim_end");
            sceneCallbacks.onDismissComplete.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$4$1");
        return unit;
    }
}
