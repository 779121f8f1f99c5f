/*
 * Holds the suspended state of the score updater's updateFollowerNum. The follower counts, flag,
 * scores and config persist here across suspension, and invokeSuspend re-enters that function with
 * this object whenever the coroutine resumes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater", f = "MessageRequestKvUpdater.kt", l = {103, 122, 135}, m = "updateFollowerNum")
public final class UpdateFollowerNumContinuation extends ContinuationImpl {
    public long lastNum;
    public long total;
    public long followerNum;

    public boolean flag;
    public Object scores;
    public Object config;
    public final app.ui.PriorityScoreUpdater scoreUpdater;
    public Object result;
    public int resumeLabel;

    public UpdateFollowerNumContinuation(PriorityScoreUpdater priorityScoreUpdater, Continuation<? super UpdateFollowerNumContinuation> continuation) {
        super((Continuation) continuation);
        this.scoreUpdater = priorityScoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestKvUpdater@d42f.updateFollowerNum$1");

        this.result = obj;
        // The sign bit marks this as a resumption, so under the Kotlin continuation convention the
        // function picks up at its saved label.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objUpdateFollowerNum = this.scoreUpdater.updateFollowerNum(this);
        TraceLogger.endTrace("MessageRequestKvUpdater@d42f.updateFollowerNum$1");
        return objUpdateFollowerNum;
    }
}
