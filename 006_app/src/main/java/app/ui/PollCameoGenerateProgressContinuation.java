/*
 * Resumes the suspending pollCameoGenerateProgress call on AiProfileRepositoryImpl. Before each of
 * its three suspensions the method stores input, task type and task in these fields. On resume
 * invokeSuspend flags the label and calls the method again, which restores those values and
 * carries on.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {131, 133, 137}, m = "pollCameoGenerateProgress")
public final class PollCameoGenerateProgressContinuation extends ContinuationImpl {
    public Object result;
    public Object input;
    // Typed as CameoGenerateTaskType, so the resumed method gets the type back without a cast.
    public CameoGenerateTaskType taskType;
    public Object task;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public PollCameoGenerateProgressContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super PollCameoGenerateProgressContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollCameoGenerateProgress$1");
        this.task = obj;
        // The sign bit tells the method to reuse this continuation rather than wrap the caller in
        // a new one.
        this.label |= Integer.MIN_VALUE;
        Object pollCameoGenerateProgress = this.repository.pollCameoGenerateProgress(null, null, null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollCameoGenerateProgress$1");
        return pollCameoGenerateProgress;
    }
}
