/*
 * Keeps the request queue and the resumed result of a suspended
 * CanvasInnerPushHelper.drainRequests call. Each resume stores the value, marks the frame as
 * resumed and calls drainRequests again, traced.
 */
package app.ui;

public final class CanvasDrainContinuation extends SuspendMethodFrame {
    public CanvasPushRequest queue;
    public final CanvasInnerPushHelper helper;
    public Object result;
    public int label;

    public CanvasDrainContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasDrainContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.drainRequests$1");
        this.result = value;
        // With the sign bit of label set, drainRequests sees this as a continuing run rather than
        // a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.drainRequests(this);
        TraceLogger.end("CanvasInnerPushHelper@d860.drainRequests$1");
        return outcome;
    }
}
