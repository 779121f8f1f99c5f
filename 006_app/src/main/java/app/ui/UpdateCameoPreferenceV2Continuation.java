/*
 * Resumes updateCameoPreference on AiProfileRepositoryImplV2 after it suspends. invokeSuspend
 * keeps the resume value in result and flags label as resuming, then calls the method again with
 * itself. The method continues from its one recorded suspension point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImplV2", f = "AITheaterProfileRepositoryImplV2.kt", l = 234, m = "updateCameoPreference-0E7RQCE")
public final class UpdateCameoPreferenceV2Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImplV2 repository;

    public UpdateCameoPreferenceV2Continuation(AiProfileRepositoryImplV2 aiProfileRepositoryImplV2, Continuation<? super UpdateCameoPreferenceV2Continuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImplV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImplV2@aedd.updateCameoPreference$1");
        this.result = obj;
        // Setting this bit makes the method reuse this object instead of wrapping it in a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object updateCameoPreference = this.repository.updateCameoPreference(null, null, this);
        // While suspended, the marker is returned as is so the caller keeps waiting.
        if (updateCameoPreference == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.updateCameoPreference$1");
            return updateCameoPreference;
        }
        // After completion, the raw value is wrapped into a Result for the caller.
        Result result = Result.box_impl(updateCameoPreference);
        TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.updateCameoPreference$1");
        return result;
    }
}
