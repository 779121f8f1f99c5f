/*
 * Keeps the state of the suspending checkAndPollGeneratingTask call on AiProfileRepositoryImpl and
 * re-enters that method when the coroutine continues. Before each suspension the repository saves
 * its working values in the public fields and reads them back after resuming. invokeSuspend stores
 * the value it was resumed with and sets the label's sign bit, so the method knows it is resuming
 * rather than starting.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType;

/**
 * The l array lists one source line per suspension point, so this call can pause at three places.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl", f = "AITheaterProfileRepositoryImpl.kt", l = {484, 485, 513}, m = "checkAndPollGeneratingTask")
public final class CheckAndPollGeneratingTaskContinuation extends ContinuationImpl {
    public Object taskResult;
    public TaskScope scope;
    public Object task;
    public CameoGenerateTaskType taskType;
    // Saved across suspensions together with the task and type fields above, so the generating
    // check survives a pause.
    public boolean isGenerating;
    public Object result;
    public int label;
    public final AiProfileRepositoryImpl repository;

    public CheckAndPollGeneratingTaskContinuation(AiProfileRepositoryImpl aiProfileRepositoryImpl, Continuation<? super CheckAndPollGeneratingTaskContinuation> continuation) {
        super(continuation);
        this.repository = aiProfileRepositoryImpl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.checkAndPollGeneratingTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkAndPollGeneratingTask = this.repository.checkAndPollGeneratingTask(null, false, null, null, null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.checkAndPollGeneratingTask$1");
        return checkAndPollGeneratingTask;
    }
}
