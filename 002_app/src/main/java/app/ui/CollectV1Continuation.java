/*
 * Resume state for ChargePayUseCase.collectV1. It keeps the use case, the resumed value, a label,
 * and slots for the pay collector, request and flow collector.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.ChargePayUseCase", f = "ChargePayUseCase.kt", l = {105}, m = "collectV1")
public final class CollectV1Continuation extends ContinuationImpl {
    public Object result;
    public PayCollector collector;
    public ChargeRequest request;
    public FlowCollector flowState;
    public int label;
    public final ChargePayUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargePayUseCase@8d10.collectV1$1");
        this.result = obj;
        // The sign bit is set on the label, so 0 becomes Integer.MIN_VALUE. collectV1 is then
        // re-entered with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.collectV1(null, null, this);
        TraceLogger.end("ChargePayUseCase@8d10.collectV1$1");
        return outcome;
    }

    public CollectV1Continuation(ChargePayUseCase chargePayUseCase, Continuation<? super CollectV1Continuation> continuation) {
        super(continuation);
        this.useCase = chargePayUseCase;
    }
}
