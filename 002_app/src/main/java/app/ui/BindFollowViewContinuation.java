/*
 * Logs a follow click for a title panel as the body of a coroutine lambda. invoke builds a new
 * continuation bound to the same assem and runs invokeSuspend with Unit. That run records the
 * "click_follow" event for the assem's comment context source and finishes with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem$bindFollowView$1", f = "TitlePanelDescAssem.kt", l = {}, m = "invokeSuspend")
public final class BindFollowViewContinuation extends SuspendLambda implements Function1 {
    public final TitlePanelDescAssem assem;

    public BindFollowViewContinuation(TitlePanelDescAssem assem, Continuation<? super BindFollowViewContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each invoke gets its own instance, so nothing but the shared assem carries over from one
        // run to the next.
        return (Continuation<Unit>) (Continuation) new BindFollowViewContinuation(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((BindFollowViewContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends. Inside one trace span it rethrows a failed resume result, sends
        // the event and returns Boolean false.
        TraceLogger.begin("TitlePanelDescAssem@5c87.bindFollowView$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CommentTracker commentTracker = CommentTracker.INSTANCE;
        CommentContextSource contextSource = this.assem.getContextSource();
        commentTracker.getClass();
        CommentTracker.logEvent(contextSource, "click_follow");
        Boolean result = false;
        TraceLogger.end("TitlePanelDescAssem@5c87.bindFollowView$1");
        return result;
    }
}
