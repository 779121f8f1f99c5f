/*
 * Coroutine body that posts a FeedbackPanelEvent, built from the captured view's context with the
 * flag true, onto the event bus. create copies the captured view into a fresh instance for each
 * start, and invoke chains create with invokeSuspend, so each launch runs the body once without
 * suspending.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorPanelViewModel$onSubmitAndNotify$1$1$1", f = "CreatorPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreatorPanelSubmitCoroutine extends SuspendLambda implements Function2 {
    public final View $view;

    public CreatorPanelSubmitCoroutine(View view, Continuation<? super CreatorPanelSubmitCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreatorPanelSubmitCoroutine(this.$view, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CreatorPanelSubmitCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The body has a single exit, and every normal return passes through the matching
        // endSection below.
        TraceLogger.beginSection("CreatorPanelViewModel@efb0.onSubmitAndNotify$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure the coroutine was resumed with is rethrown here, before any event is posted.
        ResultUtils.throwOnFailure($result);
        FeedbackEventTracker INSTANCE = FeedbackEventTracker.INSTANCE;
        // The event takes the view's context as it is at the moment the coroutine runs.
        Context context = this.$view.getContext();
        INSTANCE.getClass();
        EventBus9.post(new FeedbackPanelEvent(context, true));
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("CreatorPanelViewModel@efb0.onSubmitAndNotify$1$1$1");
        return unit;
    }
}
