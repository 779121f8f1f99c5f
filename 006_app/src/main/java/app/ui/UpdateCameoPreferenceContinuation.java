/*
 * Resumes the suspending updateCameoPreference call on AiProfileRepositoryImpl. Each resume stores
 * the incoming value, sets the sign bit on label and re-enters the method. The outcome is either
 * the suspension marker, passed on as is, or an unboxed Result that is wrapped before returning.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = 685, m = "updateCameoPreference-0E7RQCE")
public final class UpdateCameoPreferenceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public UpdateCameoPreferenceContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super UpdateCameoPreferenceContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoPreference$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateCameoPreference = this.repository.updateCameoPreference(null, null, this);
        // Boxing the marker would make the caller see a finished update, so it is returned
        // unchanged.
        if (updateCameoPreference == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoPreference$1");
            return updateCameoPreference;
        }
        // The update has finished, so its raw value becomes a Result object.
        Result result = Result.box_impl(updateCameoPreference);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.updateCameoPreference$1");
        return result;
    }
}
