/*
 * Resumes the suspending pollAudioGenerateProgress call on AiProfileRepositoryImpl. The method
 * saves the task, input and task type here before pausing and reloads them after. invokeSuspend
 * records the resume value and flags the label, then re-enters the method with itself as
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {230, 233, 235, 235}, m = "pollAudioGenerateProgress")
public final class PollAudioGenerateProgressContinuation extends ContinuationImpl {
    public Object task;
    public Object input;
    public Object taskType;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public PollAudioGenerateProgressContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super PollAudioGenerateProgressContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollAudioGenerateProgress$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object pollAudioGenerateProgress = this.repository.pollAudioGenerateProgress(null, null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollAudioGenerateProgress$1");
        return pollAudioGenerateProgress;
    }
}
