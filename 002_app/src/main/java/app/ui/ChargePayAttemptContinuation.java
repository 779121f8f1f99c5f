/*
 * Resume state for ChargePayUseCase.attempt. It keeps the use case, the last resumed value, a
 * label, and flow collector, request and step slots that the method can read back.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.ChargePayUseCase", f = "ChargePayUseCase.kt", l = {150, 165, 168, 202, 210, 221, 232, 235}, m = "attempt")
public final class ChargePayAttemptContinuation extends ContinuationImpl {
    public Object result;
    public FlowCollector flowState;
    public ChargeRequest request;
    public ChargeStep step;
    public int label;
    public final ChargePayUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargePayUseCase@8d10.attempt$1");
        this.result = obj;
        // After the sign bit is set, label 3 reads 0x80000003. attempt is then re-entered with
        // three null arguments and this object, between matching trace tags.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.attempt(null, null, null, this);
        TraceLogger.end("ChargePayUseCase@8d10.attempt$1");
        return outcome;
    }

    public ChargePayAttemptContinuation(ChargePayUseCase chargePayUseCase, Continuation<? super ChargePayAttemptContinuation> continuation) {
        super(continuation);
        this.useCase = chargePayUseCase;
    }
}
