/*
 * Carries FaceInsetResFlowImpl.changeTrackingType across a suspension. Resuming stores the value
 * in result, sets label's top bit and calls changeTrackingType(0, null, this). It returns whatever
 * that call gives, including the suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl", f = "FaceInsetResFlowImpl.kt", l = {303}, m = "changeTrackingType")
public final class ChangeTrackingTypeContinuation extends ContinuationImpl {
    public final FaceInsetResFlowImpl flow;
    public Object result;
    public int label;
    public Object state;

    public ChangeTrackingTypeContinuation(FaceInsetResFlowImpl faceInsetResFlowImpl, Continuation<? super ChangeTrackingTypeContinuation> continuation) {
        super(continuation);
        this.flow = faceInsetResFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceInsetResFlowImpl@5b2e.changeTrackingType$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The arguments 0 and null are fixed, so only this continuation differs between calls.
        Object changeTrackingType = this.flow.changeTrackingType(0, null, this);
        TraceLogger.end(str);
        return changeTrackingType;
    }
}
