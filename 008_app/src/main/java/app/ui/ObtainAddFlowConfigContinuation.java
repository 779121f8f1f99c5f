/*
 * Carries the state of FaceInsetResFlowImpl.obtainAddFlowConfigInner across a suspension. When
 * resumed it saves the value in result, sets label's top bit and calls
 * obtainAddFlowConfigInner(null, this). It returns that value, which may be the suspension marker,
 * inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl", f = "FaceInsetResFlowImpl.kt", l = {309}, m = "obtainAddFlowConfigInner")
public final class ObtainAddFlowConfigContinuation extends ContinuationImpl {
    public final FaceInsetResFlowImpl flow;
    public Object result;
    public int label;
    public Object state;

    public ObtainAddFlowConfigContinuation(FaceInsetResFlowImpl faceInsetResFlowImpl, Continuation<? super ObtainAddFlowConfigContinuation> continuation) {
        super(continuation);
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceInsetResFlowImpl@5b2e.obtainAddFlowConfigInner$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The value is returned unboxed.
        Object obtainAddFlowConfigInner = this.flow.obtainAddFlowConfigInner(null, this);
        TraceLogger.end(str);
        return obtainAddFlowConfigInner;
    }
}
