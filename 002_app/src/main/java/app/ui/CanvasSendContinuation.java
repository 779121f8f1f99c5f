/*
 * Suspension frame for CanvasInnerPushHelper.send, keeping two saved objects, the
 * CanvasPushRequest, the GeneratingTask and the resumed result between steps. Each resume records
 * the incoming value and re-enters send with this frame, traced.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;

public final class CanvasSendContinuation extends SuspendMethodFrame {
    public Object first;
    public CanvasPushRequest request;
    public final CanvasInnerPushHelper helper;
    public GeneratingTask task;
    public Object second;
    public Object result;
    public int label;
    public int flags;

    public CanvasSendContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasSendContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.send$1");
        this.result = value;
        // Unlike the sibling frames, the resume bit is set on flags here, and label is left
        // unchanged.
        this.flags |= Integer.MIN_VALUE;
        Object outcome = this.helper.send(null, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.send$1");
        return outcome;
    }
}
