/*
 * Shows a toast on a given view when a coroutine step runs, with the message taken from a string
 * resource of the view's context. The view is stored at construction, and create copies it into a
 * new instance for each continuation. invoke runs invokeSuspend on that copy, which throws on a
 * failed incoming result, shows the toast and returns Unit between trace begin and end calls that
 * share one tag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.user.UserPanelViewModel$onSubmit$1$1$1", f = "UserPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserPanelSubmitToast extends SuspendLambda implements Function2 {
    public final View view;

    public UserPanelSubmitToast(View view, Continuation<? super UserPanelSubmitToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserPanelSubmitToast(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "UserPanelViewModel@664a.onSubmit$1$1$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        Context context = this.view.getContext();
        // A view with no context gives the builder a null message instead of failing at this line.
        String string = context != null ? context.getString(2131847818) : null;
        new ToastBuilder(this.view)
                .setMessage(string)
                .show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UserPanelViewModel@664a.onSubmit$1$1$1");
        return unit;
    }
}
