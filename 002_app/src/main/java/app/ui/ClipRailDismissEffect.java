/*
 * Handles a dismiss request for the clip rail panel once per distinct request. It checks the scene
 * input's dismissRequest against the last one recorded on the panel. A new request clears loading,
 * resets the controller's gate and sends a dismiss event. It then marks animState true and hides
 * visibleState. ClipRailShowAnimEndEffect later reads that same pair, visibility false with
 * animState true, as a finished dismissal and reports completion.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.autopick.scene.cliprail.AutoPickCmpClipRailPanelScene$Content$2$1", f = "AutoPickCmpClipRailPanelScene.kt", l = {}, m = "invokeSuspend")
public final class ClipRailDismissEffect extends SuspendBlock implements Function2 {
    public final AutoPickInput sceneState;
    public final AutoPickPanel panel;
    public final AutoPickSheetController eventSession;
    public final ObservableState<Boolean> visibleState;
    public final MutableValue<Boolean> animState;

    public ClipRailDismissEffect(AutoPickInput autoPickInput, AutoPickPanel autoPickPanel, AutoPickSheetController autoPickSheetController, ObservableState<Boolean> observableState, MutableValue<Boolean> mutableState, SuspendContinuation<? super ClipRailDismissEffect> flag) {
        super(2, (SuspendContinuation) flag);
        this.sceneState = autoPickInput;
        this.panel = autoPickPanel;
        this.eventSession = autoPickSheetController;
        this.visibleState = observableState;
        this.animState = mutableState;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each launch gets a fresh instance that shares the same captured references, so every run
        // sees the current panel and state objects.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClipRailDismissEffect(this.sceneState, this.panel, this.eventSession, this.visibleState, this.animState, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs its body straight away with
        // Unit as the result.
        return ((ClipRailDismissEffect) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AutoPickCmpClipRailPanelScene@53dd.Content$2$1");
        // The body contains no suspension point, so a single call runs it to completion.
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the block was resumed with a failure result, this rethrows that failure before any
        // state is touched.
        ResultUtils.throwOnFailure(obj);
        ValueHolder2<Unit> xw = this.sceneState.dismissRequest;
        if (xw != null) {
            ValueHolder2<Unit> xw2 = panel.onRetryRequest;
            // Reference identity, not equality, decides whether a request is new. Storing it in
            // panel.onRetryRequest makes a re-run with the same holder a no-op.
            if (xw != xw2) {
                panel.onRetryRequest = xw;
                panel.isLoading = false;
                AutoPickSheetController autoPickSheetController = this.eventSession;
                // The gate is reset before the event is built, so buildEvent sees the reset gate.
                // The event is then sent through the controller's own onEvent callback.
                autoPickSheetController.resetGate("dismiss", true);
                AutoPickSheetEvent autoPickSheetEvent = autoPickSheetController.buildEvent(0L, "dismiss_event", "dismiss");
                autoPickSheetController.onEvent.invoke(autoPickSheetEvent);
                // animState must be true before visibleState goes false. Otherwise
                // ClipRailShowAnimEndEffect would see plain hidden visibility and would not call
                // onDismissComplete.
                this.animState.setValue(Boolean.TRUE);
                AutoPickPanel autoPickPanel2 = panel;
                autoPickPanel2.getClass();
                AutoPickPanel.logEvent("event=dismiss_event");
                AutoPickPanel autoPickPanel = panel;
                autoPickPanel.getClass();
                AutoPickPanel.logEvent("event=dismiss_anim_start");
                // Hiding the panel last starts the dismiss animation after both events are logged.
                visibleState.set(false);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$2$1");
        return unit;
    }
}
