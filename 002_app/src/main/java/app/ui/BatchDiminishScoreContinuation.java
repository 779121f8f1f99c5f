/*
 * Holds the suspended state of the score updater's refreshPriorityScores. The index, conversation,
 * score and group fields keep that function's values between suspension points. invokeSuspend
 * re-enters the function with this object on each resumption.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {422, 461, 469}, m = "batchDiminishScoreByTime")
public final class BatchDiminishScoreContinuation extends ContinuationImpl {
    public int index;

    public Object conversation;

    public Object configResult;
    public Object scoreValue;

    public Object scores;
    public Object groups;

    public Object stale;
    public Object changed;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public BatchDiminishScoreContinuation(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super BatchDiminishScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.batchDiminishScoreByTime$1");
        this.result = obj;
        // The sign bit on resumeLabel marks this object as a resumption. By the Kotlin
        // continuation convention, the re-entered function then reuses it rather than starting
        // afresh.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objRefreshPriorityScores = this.scoreUpdater.refreshPriorityScores(null, this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.batchDiminishScoreByTime$1");
        return objRefreshPriorityScores;
    }
}
