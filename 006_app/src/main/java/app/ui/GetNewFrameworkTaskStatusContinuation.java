/*
 * Resumes the suspending getNewFrameworkTaskStatus call on AiProfileRepositoryImpl. invokeSuspend
 * saves the resume value, flags the label as resuming and calls the method again with itself. The
 * method then continues from its one suspension point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = 554, m = "getNewFrameworkTaskStatus")
public final class GetNewFrameworkTaskStatusContinuation extends ContinuationImpl {
    /**
     * Holds the task across the single suspension recorded in l, since the method's parameters are
     * not passed again on resumption.
     */
    public Object task;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public GetNewFrameworkTaskStatusContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super GetNewFrameworkTaskStatusContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.getNewFrameworkTaskStatus$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object newFrameworkTaskStatus = this.repository.getNewFrameworkTaskStatus(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.getNewFrameworkTaskStatus$1");
        return newFrameworkTaskStatus;
    }
}
