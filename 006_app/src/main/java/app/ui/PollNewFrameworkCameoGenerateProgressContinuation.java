/*
 * Resumes the suspending pollNewFrameworkCameoGenerateProgress call on AiProfileRepositoryImpl.
 * Besides task, input and task type, the method also saves the current PollState here, so polling
 * can continue after a pause. invokeSuspend records the resume value, sets the resuming flag on
 * label and calls the method again.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {155, 157, 157}, m = "pollNewFrameworkCameoGenerateProgress")
public final class PollNewFrameworkCameoGenerateProgressContinuation extends ContinuationImpl {
    public Object task;
    public Object input;
    public CameoGenerateTaskType taskType;
    // The last poll state, kept so the resumed method can read it.
    public PollState taskStatus;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public PollNewFrameworkCameoGenerateProgressContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super PollNewFrameworkCameoGenerateProgressContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollNewFrameworkCameoGenerateProgress$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object pollNewFrameworkCameoGenerateProgress = this.repository.pollNewFrameworkCameoGenerateProgress(null, null, null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollNewFrameworkCameoGenerateProgress$1");
        return pollNewFrameworkCameoGenerateProgress;
    }
}
