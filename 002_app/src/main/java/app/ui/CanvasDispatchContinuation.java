/*
 * Holds the state of a suspended call to CanvasInnerPushHelper.dispatchToInterceptor between
 * resumes: the interceptor, input, allowed flag, scene and the last resumed result. Each resume
 * records the incoming value and re-enters dispatchToInterceptor with this frame, wrapped in a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasInnerPushInterceptor;

public final class CanvasDispatchContinuation extends SuspendMethodFrame {
    public IAiCanvasInnerPushInterceptor interceptor;
    public final CanvasInnerPushHelper helper;
    public Object input;
    public boolean allowed;
    public Object result;
    public int label;
    public Object scene;

    public CanvasDispatchContinuation(CanvasInnerPushHelper canvasInnerPushHelper, ContinuationHandle<? super CanvasDispatchContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.helper = canvasInnerPushHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CanvasInnerPushHelper@d860.dispatchToInterceptor$1");
        this.result = value;
        // Setting the sign bit of label marks this frame as being resumed, so the re-entered
        // method can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.dispatchToInterceptor(null, false, this);
        TraceLogger.end("CanvasInnerPushHelper@d860.dispatchToInterceptor$1");
        return outcome;
    }
}
