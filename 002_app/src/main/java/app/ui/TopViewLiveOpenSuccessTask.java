/*
 * Shows a plain toast with a fixed text resource on the activity behind a captured context when a
 * coroutine step runs. create carries the context into a new instance for each continuation, and
 * invoke runs invokeSuspend on that instance. invokeSuspend throws if the incoming result is a
 * failure and otherwise returns Unit whether or not a toast appeared.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.commercialize.utils.TopViewUtils$topViewLiveOpen$1$onResponse$1", f = "TopViewUtils.kt", l = {}, m = "invokeSuspend")
public final class TopViewLiveOpenSuccessTask extends SuspendLambda implements Function2 {
    public final Context context;

    public TopViewLiveOpenSuccessTask(Context ctx, Continuation<? super TopViewLiveOpenSuccessTask> c) {
        super(2, (Continuation) c);
        this.context = ctx;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new TopViewLiveOpenSuccessTask(this.context, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "TopViewUtils@5e6a.topViewLiveOpen$1$onResponse$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // If the context resolves to no activity, the toast is skipped and only the trace calls
        // run.
        Activity activity = ContextUtils.findActivity(this.context);
        if (activity != null) {
            new ToastBuilder(activity)
                    .setText(2131860240)
                    .show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TopViewUtils@5e6a.topViewLiveOpen$1$onResponse$1");
        return unit;
    }
}
