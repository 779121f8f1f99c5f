/*
 * Starts a fresh event session when the scene input carries a new reset request. Each distinct
 * request is handled once, with the last one kept in panel.onDismissRequest. For a new request it
 * clears loading and builds the content element and toolbar state from the input. It then resets
 * the controller's gate, increments sessionId, zeroes version and records the content text.
 * Finally it emits one reset event carrying that single element.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.autopick.scene.cliprail.AutoPickCmpClipRailPanelScene$Content$1$1", f = "AutoPickCmpClipRailPanelScene.kt", l = {}, m = "invokeSuspend")
public final class ClipRailSessionResetEffect extends SuspendBlock implements Function2 {
    public final AutoPickInput sceneState;
    public final AutoPickPanel panel;
    public final AutoPickSheetController eventSession;

    public ClipRailSessionResetEffect(AutoPickInput autoPickInput, AutoPickPanel autoPickPanel, AutoPickSheetController autoPickSheetController, SuspendContinuation<? super ClipRailSessionResetEffect> flag) {
        super(2, (SuspendContinuation) flag);
        this.sceneState = autoPickInput;
        this.panel = autoPickPanel;
        this.eventSession = autoPickSheetController;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // A fresh block for each launch, reusing the same input, panel and controller references.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClipRailSessionResetEffect(this.sceneState, this.panel, this.eventSession, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance for the continuation and runs its body at once with Unit.
        return ((ClipRailSessionResetEffect) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AutoPickCmpClipRailPanelScene@53dd.Content$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any panel or controller state changes.
        ResultUtils.throwOnFailure(obj);
        AutoPickInput autoPickInput = this.sceneState;
        ValueHolder2<Unit> xw = autoPickInput.resetRequest;
        // No reset requested means nothing to do. Each early return closes the trace section it
        // opened.
        if (xw == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$1$1");
            return unit;
        }
        ValueHolder2<Unit> xw2 = panel.onDismissRequest;
        // A request identical by reference to the stored one has already been handled, so
        // re-running the effect does not start a second session.
        if (xw == xw2) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$1$1");
            return unit;
        }
        panel.onDismissRequest = xw;
        panel.isLoading = false;
        AutoPickSheetController autoPickSheetController = eventSession;
        // The element and toolbar state are built before the gate reset and counter changes, so
        // they are derived from the input alone.
        KeyedItem content = panel.createElement(this.sceneState);
        AutoPickSheetChrome buildToolbarState = panel.buildToolbarState(this.sceneState);
        autoPickSheetController.resetGate("session_reset", true);
        // sessionId goes up by one per new request, and version restarts at 0. For example,
        // sessionId 4 becomes 5 with version 0.
        autoPickSheetController.sessionId++;
        autoPickSheetController.version = 0L;
        // Only an AutoPickContent element supplies body text. Any other KeyedItem leaves
        // contentText empty.
        autoPickSheetController.contentText = content instanceof AutoPickContent ? ((AutoPickContent) content).body : "";
        // Collections.singletonList wraps the element in an immutable one-item list. The remaining
        // arguments are the toolbar state, event names and fixed values passed to emitEvent.
        AutoPickSheetController.emitEvent(autoPickSheetController, Collections.singletonList(content), buildToolbarState, "resetSessionEvent", "session_reset", 0L, true, 16);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content$1$1");
        return unit;
    }
}
