/*
 * Resume state for ChargePayUseCase.handleFailed. It keeps the use case, the resumed value, a
 * label, and slots for a flow collector, a step and a GenericError.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.ChargePayUseCase", f = "ChargePayUseCase.kt", l = {277, 286, 296, 306}, m = "handleFailed")
public final class HandleFailedContinuation extends ContinuationImpl {
    public Object result;
    public FlowCollector flowState;
    public ChargeStep step;
    public GenericError failure;
    public int label;
    public final ChargePayUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargePayUseCase@8d10.handleFailed$1");
        this.result = obj;
        // After the sign bit is set, label 4 reads 0x80000004. handleFailed is then re-entered
        // with four nulls and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.handleFailed(null, null, null, null, this);
        TraceLogger.end("ChargePayUseCase@8d10.handleFailed$1");
        return outcome;
    }

    public HandleFailedContinuation(ChargePayUseCase chargePayUseCase, Continuation<? super HandleFailedContinuation> continuation) {
        super(continuation);
        this.useCase = chargePayUseCase;
    }
}
