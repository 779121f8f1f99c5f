/*
 * Continuation that resumes GroupPollResultActionUtil.loadResult after a suspension, keeping a
 * saved value in L$0. invokeSuspend stores the incoming result, sets the sign bit of label to mark
 * a resumption, and calls loadResult with itself. A suspended outcome goes back as is, and
 * anything else is boxed in Result2. Each exit closes the trace section opened at the start.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.poll.util.GroupPollResultActionUtil",
        f = "GroupPollResultActionUtil.kt",
        l = {51},
        m = "loadResult-BWLJW6A$im_group_chat_release")
public final class LoadResultContinuation extends ContinuationBase {
    public Object L$0;
    public Object result;
    public int label;
    public final GroupPollResultActionUtil util;

    public LoadResultContinuation(GroupPollResultActionUtil groupPollResultActionUtil, CoroutineContinuation<? super LoadResultContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.util = groupPollResultActionUtil;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupPollResultActionUtil@4f10.loadResult$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.util.loadResult(0L, 0L, null, this);
        if (outcome == SuspendMarkers.coroutineSuspended()) {
            TraceLogger.end("GroupPollResultActionUtil@4f10.loadResult$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("GroupPollResultActionUtil@4f10.loadResult$1");
        return boxed;
    }
}
