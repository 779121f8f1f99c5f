/*
 * Carries a saved value and the resumed result for a suspended
 * CanvasInnerPushHelper.loadGeckoFailureCoverDrawable call. On resume it records the value, flags
 * the label and calls the loader again with this frame, between trace begin and end.
 */
package app.ui;

public final class CanvasGeckoCoverContinuation extends SuspendMethodFrame {
    public final CanvasInnerPushHelper helper;
    public Object savedValue;
    public Object result;
    public int label;

    public CanvasGeckoCoverContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasGeckoCoverContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.loadGeckoFailureCoverDrawable$1");
        this.result = value;
        // A set sign bit means this frame already exists and is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.loadGeckoFailureCoverDrawable(null, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.loadGeckoFailureCoverDrawable$1");
        return outcome;
    }
}
