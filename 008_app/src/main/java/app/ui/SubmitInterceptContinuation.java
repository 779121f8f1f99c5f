/*
 * Continuation state for a suspending intercept call on SubmitInterceptor. The fields keep values
 * across suspension points, the last resumed result and the state label, and invokeSuspend stores
 * the resumed result and calls intercept again with this object. Each resumption is wrapped in
 * trace begin and end markers.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment$createSubmitInterceptor$1", f = "TTNewCreatorFragment.kt", l = 1551, m = "intercept")
public final class SubmitInterceptContinuation extends ContinuationBase {
    /**
     * These two fields keep intercept's intermediate values while it is suspended.
     */
    public Object spilledFirst;
    public Object spilledSecond;
    public Object suspendResult;
    public int label;
    public final SubmitInterceptor interceptor;

    public SubmitInterceptContinuation(SubmitInterceptor submitInterceptor, CoroutineContinuation<? super SubmitInterceptContinuation> continuation) {
        super(continuation);
        this.interceptor = submitInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTNewCreatorFragment@9077.createSubmitInterceptor$1$intercept$1");
        this.suspendResult = obj;
        // the sign bit tells intercept() that this call resumes a suspension
        this.label = Integer.MIN_VALUE | this.label;
        Object result = this.interceptor.intercept(null, this);
        TraceLogger.end("TTNewCreatorFragment@9077.createSubmitInterceptor$1$intercept$1");
        return result;
    }
}
