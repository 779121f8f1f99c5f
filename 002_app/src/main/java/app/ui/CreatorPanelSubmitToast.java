/*
 * Shows a toast on a given view when a coroutine step runs, using a string resource read from that
 * view's context. The view is captured once and passed into each fresh instance that create makes
 * for a new continuation. invoke builds that instance and calls invokeSuspend, which throws if the
 * incoming result is a failure, shows the toast and returns Unit. The work sits between trace
 * begin and end calls that share one tag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorPanelViewModel$onSubmit$1$1$1", f = "CreatorPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreatorPanelSubmitToast extends SuspendLambda implements Function2 {
    public final View view;

    public CreatorPanelSubmitToast(View view, Continuation<? super CreatorPanelSubmitToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreatorPanelSubmitToast(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "CreatorPanelViewModel@efb0.onSubmit$1$1$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        Context context = this.view.getContext();
        // When the view has no context, the builder receives a null message instead of the call
        // throwing here.
        String string = context != null ? context.getString(2131847818) : null;
        new ToastBuilder(this.view)
                .setMessage(string)
                .show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreatorPanelViewModel@efb0.onSubmit$1$1$1");
        return unit;
    }
}
