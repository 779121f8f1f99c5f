/*
 * Resumes the suspending getTaskFrameworkType call on AiProfileRepositoryImpl. The repository
 * keeps its progress in label and the pending value in result. invokeSuspend sets the sign bit on
 * label so the method picks up its saved state instead of starting over.
 */
package app.ui;

/**
 * Two lines in l mean the method can suspend at two points.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {533, 538}, m = "getTaskFrameworkType")
public final class GetTaskFrameworkTypeContinuation extends ContinuationImpl {
    // Keeps the task type across both suspensions.
    public Object taskType;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public GetTaskFrameworkTypeContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super GetTaskFrameworkTypeContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.getTaskFrameworkType$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object taskFrameworkType = this.repository.getTaskFrameworkType(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.getTaskFrameworkType$1");
        return taskFrameworkType;
    }
}
