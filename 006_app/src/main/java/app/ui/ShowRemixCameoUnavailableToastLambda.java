/*
 * Shows one of two toasts saying that a remix cameo is unavailable, chosen by a setting flag. The
 * captured context is first resolved to an activity, and if there is none the body ends without
 * showing anything. Reading the flag is guarded so that any exception leaves it false, which
 * selects the first message. Every exit returns Unit after closing the trace marker.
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

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixFcpDetailPageEntranceInteractorImpl$showRemixCameoUnavailableToast$2", f = "AIRemixFcpDetailPageEntranceInteractorImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowRemixCameoUnavailableToastLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only to find the activity that hosts the toast.
    public final Context $context;

    public ShowRemixCameoUnavailableToastLambda(Context context, Continuation<? super ShowRemixCameoUnavailableToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new ShowRemixCameoUnavailableToastLambda(this.$context, (Continuation<? super ShowRemixCameoUnavailableToastLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowRemixCameoUnavailableToastLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixFcpDetailPageEntranceInteractorImpl@d091.showRemixCameoUnavailableToast$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The toast needs an activity, so a context that leads to none shows nothing but still
        // returns Unit.
        Activity activity = ContextUtils.findActivity(this.$context);
        if (activity == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AIRemixFcpDetailPageEntranceInteractorImpl@d091.showRemixCameoUnavailableToast$2");
            return unit;
        }
        boolean remixCameoCopywriterOptEnable = false;
        // A failed read is swallowed and the flag stays false, so an error falls back to the first
        // message instead of stopping the toast.
        try {
            remixCameoCopywriterOptEnable = RemixCameoToastSetting.INSTANCE.isEnabled();
        } catch (Exception e) {
        }
        // A false flag shows the first message resource and a true flag shows the second; exactly
        // one toast is shown either way.
        if (!remixCameoCopywriterOptEnable) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(2131847580);
            toastBuilder.show();
        } else {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setMessage(2131847624);
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIRemixFcpDetailPageEntranceInteractorImpl@d091.showRemixCameoUnavailableToast$2");
        return unit;
    }
}
