/*
 * Resumes the suspending refreshCameoInfoOrUpdateAiSelf call on AiProfileRepositoryImpl.
 * invokeSuspend keeps the resume value in result and sets the sign bit on label. It then calls the
 * method again with itself as continuation, so the method picks up after its single suspension
 * point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = 369, m = "refreshCameoInfoOrUpdateAiSelf")
public final class RefreshCameoInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public RefreshCameoInfoContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super RefreshCameoInfoContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.refreshCameoInfoOrUpdateAiSelf$1");
        this.result = obj;
        // Without this flag the method would treat the call as new and lose its progress.
        this.label |= Integer.MIN_VALUE;
        Object refreshCameoInfoOrUpdateAiSelf = this.repository.refreshCameoInfoOrUpdateAiSelf(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.refreshCameoInfoOrUpdateAiSelf$1");
        return refreshCameoInfoOrUpdateAiSelf;
    }
}
