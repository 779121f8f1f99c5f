/*
 * Suspension frame for CanvasInnerPushHelper.preloadThumb, holding a context, a CanvasPushRequest
 * and the resumed result across suspensions. Each resume stores the value and re-runs preloadThumb
 * with this frame, traced under its own section name.
 */
package app.ui;

public final class CanvasPreloadThumbContinuation extends SuspendMethodFrame {
    public Object context;
    public CanvasPushRequest holder;
    public final CanvasInnerPushHelper helper;
    public Object result;
    public int label;

    public CanvasPreloadThumbContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasPreloadThumbContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.preloadThumb$1");
        this.result = value;
        // The sign bit of label tells preloadThumb that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.preloadThumb(null, null, null, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.preloadThumb$1");
        return outcome;
    }
}
