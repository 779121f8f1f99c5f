/*
 * Carries the state of FaceInsetResFlowImpl.applyFaceInset across its suspension points. The
 * constructor only binds the flow. invokeSuspend records the resume value, sets label's top bit
 * and calls applyFaceInset(null, this), then returns the result unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl", f = "FaceInsetResFlowImpl.kt", l = {100, 103, 105, 141, 154, 157}, m = "applyFaceInset")
public final class ApplyFaceInsetContinuation extends ContinuationImpl {
    public final FaceInsetResFlowImpl flow;
    // ValueRef slot that this class never reads or writes.
    public ValueRef isNewSelection;
    public int label;
    public Object result;
    public Object state;
    public Object temp;
    public Object savedState;
    public Object savedInput;
    public Object savedConfig;
    public Object savedTarget;

    public ApplyFaceInsetContinuation(FaceInsetResFlowImpl faceInsetResFlowImpl, Continuation<? super ApplyFaceInsetContinuation> continuation) {
        super(continuation);
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceInsetResFlowImpl@5b2e.applyFaceInset$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever comes back is returned as is, including the suspension marker.
        Object applyFaceInset = this.flow.applyFaceInset(null, this);
        TraceLogger.end(str);
        return applyFaceInset;
    }
}
