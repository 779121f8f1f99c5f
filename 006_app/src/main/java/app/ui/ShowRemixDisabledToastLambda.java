/*
 * Shows one fixed toast message on the activity found from the captured context. Like the other
 * lambdas here, it runs to completion in a single invokeSuspend call between the trace begin and
 * end markers. Its result depends on that lookup: Unit when the toast is shown, and null when no
 * activity was found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixFcpDetailPageEntranceInteractorImpl$showRemixDisabledToast$2", f = "AIRemixFcpDetailPageEntranceInteractorImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowRemixDisabledToastLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only to find the activity that hosts the toast.
    public final Context $context;

    public ShowRemixDisabledToastLambda(Context context, Continuation<? super ShowRemixDisabledToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy gets the same context; nothing else is captured.
        return new ShowRemixDisabledToastLambda(this.$context, (Continuation<? super ShowRemixDisabledToastLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowRemixDisabledToastLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixFcpDetailPageEntranceInteractorImpl@d091.showRemixDisabledToast$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in on resumption is rethrown before any lookup or toast.
        ResultUtils.throwOnFailure(obj);
        // This single lookup decides both whether a toast appears and which value is returned.
        Activity activity = ContextUtils.findActivity(this.$context);
        Unit unit;
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(2131847625);
            toastBuilder.show();
            unit = Unit.INSTANCE;
        } else {
            // Without an activity nothing is shown and null is returned
            unit = null;
        }
        // Both branches reach this shared exit, so the trace is always closed.
        TraceLogger.end("AIRemixFcpDetailPageEntranceInteractorImpl@d091.showRemixDisabledToast$2");
        return unit;
    }
}
