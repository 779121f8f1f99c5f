/*
 * Shows a caller-supplied message as an error-styled toast on a given view when a coroutine step
 * runs. The constructor keeps the view and message, and create copies them into a new instance for
 * each continuation. invoke runs invokeSuspend on that instance. That method throws if the
 * incoming result is a failure, otherwise shows the toast and returns Unit, with trace begin and
 * end calls that share one tag around the work.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentAssem$showEnableResultToast$1", f = "GeneralPostPaymentAssem.kt", l = {}, m = "invokeSuspend")
public final class ShowEnableResultToast extends SuspendLambda implements Function2 {
    public final View view;
    public final String message;

    public ShowEnableResultToast(View view, String str, Continuation<? super ShowEnableResultToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowEnableResultToast(this.view, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "GeneralPostPaymentAssem@9dc0.showEnableResultToast$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        new ToastBuilder(this.view)
                .setMessage(this.message)
                .setError(true)
                .show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GeneralPostPaymentAssem@9dc0.showEnableResultToast$1");
        return unit;
    }
}
