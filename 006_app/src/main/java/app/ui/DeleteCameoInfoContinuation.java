/*
 * Resumes the suspending deleteCameoInfo call on AiProfileRepositoryImpl. When the coroutine
 * continues, invokeSuspend keeps the resume value, flags the label and calls the method again with
 * itself as continuation, so work carries on from the saved label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = 598, m = "deleteCameoInfo-gIAlu-s")
public final class DeleteCameoInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public DeleteCameoInfoContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super DeleteCameoInfoContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.deleteCameoInfo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteCameoInfo = this.repository.deleteCameoInfo(null, this);
        // The suspension marker has to be passed back unwrapped so the caller keeps waiting;
        // boxing it would look like a finished call.
        if (deleteCameoInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.deleteCameoInfo$1");
            return deleteCameoInfo;
        }
        // Any other return is an unboxed Result value, so it is wrapped into a Result object
        // before being handed up.
        Result result = Result.box_impl(deleteCameoInfo);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.deleteCameoInfo$1");
        return result;
    }
}
