/*
 * Holds the suspended state of the score updater's collectScores. The loop index and count, the
 * current conversation with its priority, collaboration and potential scores, the mock flag and
 * the gathered lists all persist here across suspension. invokeSuspend re-enters collectScores
 * with this object each time the coroutine resumes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {352, 382, 384, 401}, m = "getPriorityScoreInitGroups")
public final class PriorityScoreInitGroupsContinuation extends ContinuationImpl {
    public int count;
    public boolean hasMock;
    public int index;
    public Object listA;
    public Object listB;
    public Conversation conversation;
    public double priorityScore;
    public double collabScore;
    public double potentialScore;
    public Object conversations;
    public Object groups;
    public Object scores;
    public Object configResult;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public PriorityScoreInitGroupsContinuation(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super PriorityScoreInitGroupsContinuation> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.getPriorityScoreInitGroups$1");

        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The trace ends when this call returns, finished or suspended, so one span covers one
        // resumption.
        Object objCollectScores = this.scoreUpdater.collectScores(null, this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.getPriorityScoreInitGroups$1");
        return objCollectScores;
    }
}
