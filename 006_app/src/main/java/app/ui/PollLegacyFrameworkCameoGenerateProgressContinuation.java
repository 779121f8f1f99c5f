/*
 * Resumes the suspending pollLegacyFrameworkCameoGenerateProgress call on AiProfileRepositoryImpl.
 * The task, input and task type survive its two suspension points in the fields below. Each resume
 * stores the incoming value in result, sets the sign bit of label so the method knows it is
 * continuing, and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {284, 289}, m = "pollLegacyFrameworkCameoGenerateProgress")
public final class PollLegacyFrameworkCameoGenerateProgressContinuation extends ContinuationImpl {
    public Object task;
    public Object input;
    // Keeps the cameo task type across both suspensions.
    public CameoGenerateTaskType taskType;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public PollLegacyFrameworkCameoGenerateProgressContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super PollLegacyFrameworkCameoGenerateProgressContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollLegacyFrameworkCameoGenerateProgress$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object pollLegacyFrameworkCameoGenerateProgress = this.repository.pollLegacyFrameworkCameoGenerateProgress(null, null, null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollLegacyFrameworkCameoGenerateProgress$1");
        return pollLegacyFrameworkCameoGenerateProgress;
    }
}
