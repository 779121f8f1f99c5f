/*
 * Holds the resumable state of FaceInsetResFlowImpl.changeFaceInsetType. invokeSuspend keeps the
 * incoming value, sets label's top bit and re-enters changeFaceInsetType with three null arguments
 * and itself. It returns that call's value inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl", f = "FaceInsetResFlowImpl.kt", l = {257, 268}, m = "changeFaceInsetType")
public final class ChangeFaceInsetTypeContinuation extends ContinuationImpl {
    public final FaceInsetResFlowImpl flow;
    public int label;
    public Object state;
    public Object temp;
    public Object savedState;
    public Object savedInput;

    public ChangeFaceInsetTypeContinuation(FaceInsetResFlowImpl faceInsetResFlowImpl, Continuation<? super ChangeFaceInsetTypeContinuation> continuation) {
        super(continuation);
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceInsetResFlowImpl@5b2e.changeFaceInsetType$1";
        TraceLogger.begin(str);
        // Here the resume value goes into temp, because this class has no field named result.
        this.temp = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The value is returned unboxed.
        Object changeFaceInsetType = this.flow.changeFaceInsetType(null, null, null, this);
        TraceLogger.end(str);
        return changeFaceInsetType;
    }
}
