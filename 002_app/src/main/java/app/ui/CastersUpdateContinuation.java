/*
 * Holds the resume point for the widget's suspending casters-list update. invokeSuspend records
 * the awaited result, flags the label and calls updateCastersList again with this object, so that
 * method picks up from its saved state.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget;

@DebugMetadata(c = "com.bytedance.android.livesdk.programmedlive.ui.CastersWidget", f = "CastersWidget.kt", l = {244}, m = "updateCastersList")
public final class CastersUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This widget's updateCastersList owns the state machine and is the receiver of every
    // re-entry.
    public final CastersWidget widget;

    public CastersUpdateContinuation(CastersWidget castersWidget, Continuation<? super CastersUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.widget = castersWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CastersWidget@cbe4.updateCastersList$1");
        this.result = result;
        // sign bit marks the continuation as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        Object updateCastersList = this.widget.updateCastersList(this);
        TraceLogger.end("CastersWidget@cbe4.updateCastersList$1");
        return updateCastersList;
    }
}
