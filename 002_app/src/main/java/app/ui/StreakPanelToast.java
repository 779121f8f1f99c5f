/*
 * Shows a toast on a captured activity when a coroutine step runs, with the text read from one of
 * that activity's string resources. create copies the activity into a new instance for each
 * continuation, and invoke runs invokeSuspend on it. invokeSuspend throws on a failed incoming
 * result, shows the toast and returns Unit, between trace begin and end calls under one tag.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPanelRouter$openPanel$1$2$1", f = "StreakPanelRouter.kt", l = {}, m = "invokeSuspend")
public final class StreakPanelToast extends SuspendLambda implements Function2 {
    public final Activity activity;

    public StreakPanelToast(Activity activity, Continuation<? super StreakPanelToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakPanelToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "StreakPanelRouter@b39d.openPanel$1$2$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // The string is read from the activity with no null check, so the activity field must be
        // non-null when this step runs.
        String string = this.activity.getString(2131832065);
        new ToastBuilder(this.activity)
                .setMessage(string)
                .show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPanelRouter@b39d.openPanel$1$2$1");
        return unit;
    }
}
