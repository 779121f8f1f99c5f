/*
 * Suspend lambda that, once resumed, hands a completed checkout input and session back to the view
 * model and then emits the view model's state. create makes a fresh instance carrying the same
 * captured values, invoke builds one and runs its body with Unit, and the body does all its work
 * in one pass, always returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel$continueCompleteCheckout$1$1", f = "CheckoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContinueCompleteCheckout extends SuspendLambda implements Function2 {

    public final CheckoutViewModel viewModel;
    public final CompleteCheckoutInput2 input;
    public final CheckoutSession session;

    public ContinueCompleteCheckout(CheckoutViewModel checkoutViewModel, CompleteCheckoutInput2 completeCheckoutInput, CheckoutSession checkoutSession, Continuation<? super ContinueCompleteCheckout> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = checkoutViewModel;
        this.input = completeCheckoutInput;
        this.session = checkoutSession;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContinueCompleteCheckout(viewModel, input, session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResumableContinuation) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CheckoutViewModel@65b6.continueCompleteCheckout$1$1");
        CoroutineSingletons.suspended();
        // The resume value goes through the failure check before the view model is touched.
        ResultUtils.throwOnFailure(obj);
        // The result is applied before emitState so the emitted state already reflects it.
        this.viewModel.onCompleteCheckoutResult(this.input, this.session);
        this.viewModel.emitState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CheckoutViewModel@65b6.continueCompleteCheckout$1$1");
        return unit;
    }
}
