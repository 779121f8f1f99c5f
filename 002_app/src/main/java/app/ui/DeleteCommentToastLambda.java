/*
 * Shows a fixed string-resource toast on the current top activity, as a one-shot coroutine body
 * with no suspension points. Each invoke wraps only the continuation in a new instance and runs it
 * at once; the first argument is ignored. The call returns Unit whether or not the toast appears.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel$deleteComment$1$2", f = "BulletinCommentActionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteCommentToastLambda extends SuspendLambda implements Function2 {
    public DeleteCommentToastLambda(Continuation<? super DeleteCommentToastLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new DeleteCommentToastLambda((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteCommentToastLambda((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity activity;
        TraceLogger.begin("BulletinCommentActionViewModel@c42c.deleteComment$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The top activity is passed through ActivityResolver before use; if there is no reference
        // or the reference holds no activity, activity stays null.
        ActivityRef activityRef = ActivityProvider.getTopActivityRef();
        if (activityRef == null || (activity = activityRef.getActivity()) == null) {
            activity = null;
        } else {
            activity = ActivityResolver.resolve(activity);
        }
        // The toast appears only when the resolved activity is a HostActivity; any other activity
        // type, or none at all, skips it and still returns Unit.
        if ((activity instanceof HostActivity) && activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setTextRes(2131829493);
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinCommentActionViewModel@c42c.deleteComment$1$2");
        return unit;
    }
}
