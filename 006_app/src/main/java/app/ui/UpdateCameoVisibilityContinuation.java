/*
 * Resumes the suspending updateCameoVisibility call on AiProfileRepositoryImpl. invokeSuspend
 * stores the resume value and flags label as resuming. It then re-enters the method, which
 * continues after its single suspension point and returns either the suspension marker or an
 * unboxed Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = 674, m = "updateCameoVisibility-0E7RQCE")
public final class UpdateCameoVisibilityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public UpdateCameoVisibilityContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super UpdateCameoVisibilityContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoVisibility$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first parameter is an int, so 0 is passed where the other arguments take null; on
        // resume the method reads its state from this object.
        Object updateCameoVisibility = this.repository.updateCameoVisibility(0, null, this);
        if (updateCameoVisibility == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoVisibility$1");
            return updateCameoVisibility;
        }
        // A finished call's raw value is boxed into a Result object before being returned.
        Result result = Result.box_impl(updateCameoVisibility);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoVisibility$1");
        return result;
    }
}
