/*
 * Continuation that resumes GroupPollResultActionUtil.loadMoreVoters after a suspension, keeping
 * saved values in L$0 and I$0. invokeSuspend stores the incoming result, sets the sign bit of
 * label to mark the call as a resumption, and calls loadMoreVoters with itself. A suspended
 * outcome is returned untouched, and any other outcome is boxed in Result2. Both exits end the
 * trace section opened on entry.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.poll.util.GroupPollResultActionUtil",
        f = "GroupPollResultActionUtil.kt",
        l = {93},
        m = "loadMoreVoters-hUnOzRk$im_group_chat_release")
public final class LoadMoreVotersContinuation extends ContinuationBase {
    public Object L$0;
    public int I$0;
    public Object result;
    public int label;
    public final GroupPollResultActionUtil util;

    public LoadMoreVotersContinuation(GroupPollResultActionUtil groupPollResultActionUtil, CoroutineContinuation<? super LoadMoreVotersContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.util = groupPollResultActionUtil;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupPollResultActionUtil@4f10.loadMoreVoters$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.util.loadMoreVoters(0L, 0L, 0, null, null, this);
        if (outcome == SuspendMarkers.coroutineSuspended()) {
            TraceLogger.end("GroupPollResultActionUtil@4f10.loadMoreVoters$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("GroupPollResultActionUtil@4f10.loadMoreVoters$1");
        return boxed;
    }
}
