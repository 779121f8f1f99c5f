/*
 * Resume state for ChargePayUseCase.handleCreateOrderFailure. It keeps the use case, the resumed
 * value, a label, and slots for an argument, an ApiError2 order and a flow collector.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.ChargePayUseCase", f = "ChargePayUseCase.kt", l = {245, 257, 266}, m = "handleCreateOrderFailure")
public final class CreateOrderFailureContinuation extends ContinuationImpl {
    public Object result;
    public Object arg;
    public ApiError2 order;
    public FlowCollector flowState;
    public int label;
    public final ChargePayUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargePayUseCase@8d10.handleCreateOrderFailure$1");
        this.result = obj;
        // The sign bit is set on the label, for example 1 to 0x80000001. handleCreateOrderFailure
        // is then re-entered with three nulls and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.handleCreateOrderFailure(null, null, null, this);
        TraceLogger.end("ChargePayUseCase@8d10.handleCreateOrderFailure$1");
        return outcome;
    }

    public CreateOrderFailureContinuation(ChargePayUseCase chargePayUseCase, Continuation<? super CreateOrderFailureContinuation> continuation) {
        super(continuation);
        this.useCase = chargePayUseCase;
    }
}
