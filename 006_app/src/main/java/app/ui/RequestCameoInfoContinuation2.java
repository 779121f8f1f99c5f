/*
 * Resumes the suspending requestCameoInfo call on AiProfileRepositoryImpl. Stage, force-refresh
 * flag, scope and dispatcher event are kept here across its two suspension points. When the method
 * finishes, its unboxed Result is wrapped for the caller; the suspension marker is passed back
 * untouched.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {383, 427}, m = "requestCameoInfo-BWLJW6A")
public final class RequestCameoInfoContinuation2 extends ContinuationImpl {
    public int stage;
    // Saved so the resumed request still honours the refresh choice.
    public boolean forceRefresh;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;
    public TaskScope scope;
    public Object mDispatcherEvent;

    public RequestCameoInfoContinuation2(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super RequestCameoInfoContinuation2> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.requestCameoInfo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestCameoInfo = this.repository.requestCameoInfo(null, false, null, this);
        // The marker must stay unwrapped so the caller keeps waiting instead of treating it as a
        // value.
        if (requestCameoInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.requestCameoInfo$1");
            return requestCameoInfo;
        }
        // A finished call's raw value is boxed into a Result object.
        Result result = Result.box_impl(requestCameoInfo);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.requestCameoInfo$1");
        return result;
    }
}
