/*
 * Continuation that re-enters GroupPollUpdateActionUtil.refreshPollMsg after a suspension.
 * invokeSuspend saves the result, sets the sign bit of label so the callee sees a resumption, and
 * returns whatever refreshPollMsg gives, the suspended marker included. Unlike the other
 * continuations here, it does not box the outcome in Result2. The trace section is closed before
 * returning.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.poll.util.GroupPollUpdateActionUtil",
        f = "GroupPollUpdateActionUtil.kt",
        l = {66},
        m = "refreshPollMsg$im_group_chat_release")
public final class RefreshPollMsgContinuation extends ContinuationBase {
    public Object L$0;
    public Object result;
    public int label;
    public final GroupPollUpdateActionUtil util;

    public RefreshPollMsgContinuation(GroupPollUpdateActionUtil groupPollUpdateActionUtil, CoroutineContinuation<? super RefreshPollMsgContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.util = groupPollUpdateActionUtil;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupPollUpdateActionUtil@ffca.refreshPollMsg$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object objRefreshPollMsg = this.util.refreshPollMsg(null, this);
        TraceLogger.end("GroupPollUpdateActionUtil@ffca.refreshPollMsg$1");
        return objRefreshPollMsg;
    }
}
