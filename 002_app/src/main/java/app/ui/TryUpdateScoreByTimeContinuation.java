/*
 * Holds the suspended state of the score updater's updateStaleScores. The loop index, current
 * conversation and score, the stale and changed markers and the score lists persist here across
 * suspension, and invokeSuspend re-enters that function with this object on each resumption.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {298, 333}, m = "tryUpdateScoreByTime")
public final class TryUpdateScoreByTimeContinuation extends ContinuationImpl {
    public int index;
    public double scoreValue;
    public Object scores;

    public Object groups;

    public boolean changed;
    public Object configResult;
    public Object stale;
    public Conversation conversation;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public TryUpdateScoreByTimeContinuation(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super TryUpdateScoreByTimeContinuation> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.tryUpdateScoreByTime$1");

        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The trace span closes when this call returns, whether it completed or suspended, so it
        // times only this resumption.
        Object objUpdateStaleScores = this.scoreUpdater.updateStaleScores(null, this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.tryUpdateScoreByTime$1");
        return objUpdateStaleScores;
    }
}
