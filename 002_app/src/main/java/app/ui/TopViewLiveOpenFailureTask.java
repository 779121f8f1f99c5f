/*
 * Shows an error-styled toast with a fixed string resource on the activity behind a captured
 * context when a coroutine step runs. create copies the context into a new instance for each
 * continuation, and invoke runs invokeSuspend on it. invokeSuspend throws on a failed incoming
 * result and then shows the toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

import online.lihon.tiktok.R;

@DebugInfo(c = "com.ss.android.ugc.aweme.commercialize.utils.TopViewUtils$topViewLiveOpen$1$onFailure$1", f = "TopViewUtils.kt", l = {}, m = "invokeSuspend")
public final class TopViewLiveOpenFailureTask extends SuspendLambda implements Function2 {
    public final Context context;

    public TopViewLiveOpenFailureTask(Context ctx, Continuation<? super TopViewLiveOpenFailureTask> c) {
        super(2, (Continuation) c);
        this.context = ctx;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new TopViewLiveOpenFailureTask(this.context, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "TopViewUtils@5e6a.topViewLiveOpen$1$onFailure$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // The context may not lead to an activity. In that case the helper yields null, no toast
        // is shown and the step still returns Unit.
        Activity activity = ContextUtils.findActivity(this.context);
        if (activity != null) {
            new ToastBuilder(activity)
                    .setError(true)
                    .setText(R.string.mvp)
                    .show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TopViewUtils@5e6a.topViewLiveOpen$1$onFailure$1");
        return unit;
    }
}
