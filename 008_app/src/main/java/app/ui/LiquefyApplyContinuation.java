/*
 * Continuation for the face-stretch repository's apply. On resumption it stores the value in
 * result, marks label, and re-enters apply with itself. A suspension marker is passed through
 * unchanged, while a completed value is boxed into Result2; the trace is ended on both paths.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyFaceStretchRepository", f = "LiquefyFaceStretchRepository.kt", l = {86, 89, 93}, m = "apply-0E7RQCE")
public final class LiquefyApplyContinuation extends ContinuationBase {
    // Not assigned anywhere in this class.
    public Object input;
    public Object result;
    public int label;
    public final LiquefyRepository this$0;

    public LiquefyApplyContinuation(LiquefyRepository repository, ContinuationHandle<? super LiquefyApplyContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiquefyFaceStretchRepository@575f.apply$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object applied = this.this$0.apply(null, null, this);
        // Returning the marker as is tells the resumer the call suspended again; boxing it would
        // hide that.
        if (applied == CoroutineSuspension.suspendedMarker()) {
            TraceLogger.end("LiquefyFaceStretchRepository@575f.apply$1");
            return applied;
        }
        Result2 result2 = Result2.box_impl(applied);
        TraceLogger.end("LiquefyFaceStretchRepository@575f.apply$1");
        return result2;
    }
}
