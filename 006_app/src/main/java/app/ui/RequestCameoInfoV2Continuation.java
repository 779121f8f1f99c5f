/*
 * Resumes requestCameoInfo on AiProfileRepositoryImplV2. invokeSuspend records the resume value,
 * marks label as resuming and re-enters the method. It then either passes on the suspension marker
 * or wraps the finished value in a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImplV2", f = "AITheaterProfileRepositoryImplV2.kt", l = 103, m = "requestCameoInfo-BWLJW6A")
public final class RequestCameoInfoV2Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImplV2 repository;

    public RequestCameoInfoV2Continuation(AiProfileRepositoryImplV2 aiProfileRepositoryImplV2, Continuation<? super RequestCameoInfoV2Continuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImplV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImplV2@aedd.requestCameoInfo$1");
        this.result = obj;
        // The sign bit lets requestCameoInfo tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object requestCameoInfo = this.repository.requestCameoInfo(null, false, null, this);
        if (requestCameoInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.requestCameoInfo$1");
            return requestCameoInfo;
        }
        // The completed value comes back unboxed, so it is wrapped into a Result object here.
        Result result = Result.box_impl(requestCameoInfo);
        TraceLogger.endTrace("AITheaterProfileRepositoryImplV2@aedd.requestCameoInfo$1");
        return result;
    }
}
