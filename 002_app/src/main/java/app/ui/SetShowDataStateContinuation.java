/*
 * Suspendable block that records a panel result. It calls the view model's trackPanelResult with
 * the captured payload, product context, two products and error, plus the view model's current
 * state. It never suspends: invokeSuspend runs straight through and returns Unit. create makes a
 * fresh copy that carries the same captured values, and invoke runs that copy, so the block can be
 * started more than once.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel$setShowDataState$2", f = "RechargePanelBodyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetShowDataStateContinuation extends SuspendLambda implements Function2 {
    public final ProductContext $productContext;
    public final IapProduct $primaryItem;
    public final IapProduct $secondaryItem;
    public final RechargePayload $payload;
    public final Throwable $error;

    public final RechargePanelBodyViewModel this$0;

    public SetShowDataStateContinuation(
            RechargePanelBodyViewModel rechargePanelBodyViewModel,
            RechargePayload rechargePayload,
            ProductContext productContext,
            IapProduct iapProduct,
            IapProduct iapProduct2,
            Throwable th,
            Continuation<? super SetShowDataStateContinuation> continuation) {
        // Arity 2 matches Function2's receiver and continuation arguments.
        super(2, (Continuation) continuation);
        this.this$0 = rechargePanelBodyViewModel;
        this.$payload = rechargePayload;
        this.$productContext = productContext;
        this.$primaryItem = iapProduct;
        this.$secondaryItem = iapProduct2;
        this.$error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetShowDataStateContinuation(this.this$0, this.$payload, this.$productContext, this.$primaryItem, this.$secondaryItem, this.$error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument goes to create, which does not store it; each call starts a new copy
        // with Unit as the resumed value.
        return ((SetShowDataStateContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.setShowDataState$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before any tracking happens.
        ResultKt.throwOnFailure(obj);
        // State is read when the block runs, so it reflects changes made after the block was
        // created.
        this.this$0.trackPanelResult(this.$payload, this.$productContext, this.$primaryItem, this.$secondaryItem, this.$error, (ProductLoader) this.this$0.getState());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RechargePanelBodyViewModel@d42d.setShowDataState$2");
        return unit;
    }
}
