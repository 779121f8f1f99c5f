/*
 * Resumes deleteCameoInfo on AiProfileRepositoryImplV2 after it suspends. The repository reads the
 * resume value from result and its progress from label. The outcome is either passed through as
 * the suspension marker or boxed into a Result for the caller.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImplV2", f = "AITheaterProfileRepositoryImplV2.kt", l = 153, m = "deleteCameoInfo-gIAlu-s")
public final class DeleteCameoInfoV2Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImplV2 repository;

    public DeleteCameoInfoV2Continuation(AiProfileRepositoryImplV2 aiProfileRepositoryImplV2, Continuation<? super DeleteCameoInfoV2Continuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImplV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImplV2@aedd.deleteCameoInfo$1");
        this.result = obj;
        // Setting the sign bit tells deleteCameoInfo it is being resumed, so it reuses this object
        // instead of building a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        Object deleteCameoInfo = this.repository.deleteCameoInfo(null, this);
        if (deleteCameoInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.deleteCameoInfo$1");
            return deleteCameoInfo;
        }
        // Reached only after completion; the raw value is boxed so callers receive a proper Result
        // object.
        Result result = Result.box_impl(deleteCameoInfo);
        TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.deleteCameoInfo$1");
        return result;
    }
}
