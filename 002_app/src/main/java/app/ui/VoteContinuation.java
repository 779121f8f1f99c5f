/*
 * Continuation that resumes GroupPollUpdateActionUtil.vote after a suspension. invokeSuspend keeps
 * the incoming result, sets the sign bit of label to mark a resumption, and calls vote with
 * itself. The suspended-coroutine marker is passed back untouched, and any other outcome is boxed
 * in Result2. Both exits end the trace section opened on entry.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.poll.util.GroupPollUpdateActionUtil",
        f = "GroupPollUpdateActionUtil.kt",
        l = {34},
        m = "vote-hUnOzRk$im_group_chat_release")
public final class VoteContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final GroupPollUpdateActionUtil util;

    public VoteContinuation(GroupPollUpdateActionUtil groupPollUpdateActionUtil, CoroutineContinuation<? super VoteContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.util = groupPollUpdateActionUtil;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupPollUpdateActionUtil@ffca.vote$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.util.vote(0L, 0L, 0, null, 0L, this);
        if (outcome == SuspendMarkers.coroutineSuspended()) {
            TraceLogger.end("GroupPollUpdateActionUtil@ffca.vote$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("GroupPollUpdateActionUtil@ffca.vote$1");
        return boxed;
    }
}
