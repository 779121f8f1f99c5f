/*
 * Shows a toast on the app's current activity when a coroutine step runs, and holds no state of
 * its own. invokeSuspend asks the tracker for the current holder, takes its activity and resolves
 * it through the context helper. It builds the toast only when the result is a HostActivity.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel$deleteComment$1$1", f = "BulletinCommentActionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteCommentTask extends SuspendLambda implements Function2 {
    public DeleteCommentTask(Continuation<? super DeleteCommentTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteCommentTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke ignores its first argument and runs a new instance built straight from the
        // continuation.
        return new DeleteCommentTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "BulletinCommentActionViewModel@c42c.deleteComment$1$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        ActivityHolder currentHolder = ActivityTracker.getCurrentHolder();
        // unit stays null unless the toast is shown. For example, with no current holder, every
        // lookup yields null, no toast appears and the method returns null instead of Unit.
        Unit unit = null;
        Activity activity = null;
        Activity topActivity = currentHolder != null ? currentHolder.getActivity() : null;
        if (topActivity != null) {
            activity = ContextUtils.findActivity(topActivity);
        }
        if (activity instanceof HostActivity && activity != null) {
            new ToastBuilder(activity)
                    .setText(2131829494)
                    .show();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("BulletinCommentActionViewModel@c42c.deleteComment$1$1");
        return unit;
    }
}
