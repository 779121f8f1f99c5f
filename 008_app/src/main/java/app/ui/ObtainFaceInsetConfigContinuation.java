/*
 * Holds the resumable state of FaceInsetResFlowImpl.obtainFaceInsetConfig. invokeSuspend saves the
 * resume value in result, sets label's top bit and re-enters obtainFaceInsetConfig with null and
 * itself. It returns the result unchanged between trace begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl", f = "FaceInsetResFlowImpl.kt", l = {242, 246}, m = "obtainFaceInsetConfig")
public final class ObtainFaceInsetConfigContinuation extends ContinuationImpl {
    public final FaceInsetResFlowImpl flow;
    public Object result;
    public int label;
    public Object state;

    public ObtainFaceInsetConfigContinuation(FaceInsetResFlowImpl faceInsetResFlowImpl, Continuation<? super ObtainFaceInsetConfigContinuation> continuation) {
        super(continuation);
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceInsetResFlowImpl@5b2e.obtainFaceInsetConfig$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The value is returned unboxed, so a suspension marker reaches the caller directly.
        Object obtainFaceInsetConfig = this.flow.obtainFaceInsetConfig(null, this);
        TraceLogger.end(str);
        return obtainFaceInsetConfig;
    }
}
