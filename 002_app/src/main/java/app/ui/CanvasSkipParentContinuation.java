/*
 * Holds the GeneratingTask, a saved value and the resumed result of a suspended
 * CanvasInnerPushHelper.shouldSkipUnavailableParent call. On resume it stores the value, marks the
 * label and runs the check again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;

public final class CanvasSkipParentContinuation extends SuspendMethodFrame {
    public final CanvasInnerPushHelper helper;
    public GeneratingTask task;
    public Object savedValue;
    public Object result;
    public int label;

    public CanvasSkipParentContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasSkipParentContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.shouldSkipUnavailableParent$1");
        this.result = value;
        // The sign bit marks a resume, so shouldSkipUnavailableParent continues from the state
        // kept in this frame.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.shouldSkipUnavailableParent(null, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.shouldSkipUnavailableParent$1");
        return outcome;
    }
}
