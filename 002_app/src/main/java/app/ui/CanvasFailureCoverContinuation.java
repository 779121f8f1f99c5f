/*
 * Suspension frame for CanvasInnerPushHelper.buildFailureCoverDrawable, keeping one saved value
 * and the resumed result between steps. Each resume stores the incoming value and re-enters the
 * helper method with this frame inside a trace section.
 */
package app.ui;

public final class CanvasFailureCoverContinuation extends SuspendMethodFrame {
    public final CanvasInnerPushHelper helper;
    public Object savedValue;
    public Object result;
    public int label;

    public CanvasFailureCoverContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasFailureCoverContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.buildFailureCoverDrawable$1");
        this.result = value;
        // The sign bit on label marks a resume of an existing frame, not a first call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.buildFailureCoverDrawable(null, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.buildFailureCoverDrawable$1");
        return outcome;
    }
}
