/*
 * Coroutine body that posts a FeedbackPanelEvent with the flag true onto the event bus. It uses
 * the captured context, or, when that is null, the activity of the last tracked activity holder.
 * create copies the captured context into a fresh instance, and invoke runs create and then
 * invokeSuspend, so the body completes without suspending.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelOpenHelper$notifyMsgDislikeFeedback$1$3", f = "FeedbackPanelOpenHelper.kt", l = {}, m = "invokeSuspend")
public final class DislikeFeedbackNotifyCoroutineOne extends SuspendLambda implements Function2 {
    public final Context $context;

    public DislikeFeedbackNotifyCoroutineOne(Context $context, Continuation<? super DislikeFeedbackNotifyCoroutineOne> completion) {
        super(2, (Continuation) completion);
        this.$context = $context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DislikeFeedbackNotifyCoroutineOne(this.$context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DislikeFeedbackNotifyCoroutineOne) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure the coroutine was resumed with is rethrown before any work is done.
        ResultUtils.throwOnFailure($result);
        Context context = this.$context;
        // Without a captured context the code falls back to the last tracked activity; if the
        // holder or its activity is missing, no event is posted and the coroutine simply ends with
        // Unit.
        if (context == null) {
            ActivityHolder lastHolder = ActivityTracker.getLastHolder();
            if (lastHolder == null) {
                Unit unit = Unit.INSTANCE;
                // Each early return closes the trace section itself, because the endSection at the
                // end of the method is not reached on these paths.
                TraceLogger.endSection("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$3");
                return unit;
            }
            context = lastHolder.getActivity();
            if (context == null) {
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.endSection("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$3");
                return unit2;
            }
        }
        FeedbackEventTracker INSTANCE = FeedbackEventTracker.INSTANCE;
        INSTANCE.getClass();
        // The chosen context is only carried inside the event; posting happens on whatever
        // dispatcher runs this coroutine.
        EventBus9.post(new FeedbackPanelEvent((Context) context, true));
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.endSection("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$3");
        return unit3;
    }
}
