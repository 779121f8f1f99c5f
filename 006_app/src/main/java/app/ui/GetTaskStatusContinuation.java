/*
 * Resumes the suspending getTaskStatus call on AiProfileRepositoryImpl. Each resume stores the
 * incoming value and marks the label as resuming before handing itself back to the method. The
 * method then continues after whichever of its three suspension points it stopped at.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {546, 547, 548}, m = "getTaskStatus")
public final class GetTaskStatusContinuation extends ContinuationImpl {
    // Carries the status value between suspensions so later steps can still read it.
    public Object taskStatus;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public GetTaskStatusContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super GetTaskStatusContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.getTaskStatus$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object taskStatus = this.repository.getTaskStatus(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.getTaskStatus$1");
        return taskStatus;
    }
}
