/*
 * Resume state for PayRetryUseCase.decide. It holds the use case, the last resumed value and a
 * label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.retry.PayRetryUseCase", f = "PayRetryUseCase.kt", l = {46}, m = "decide")
public final class PayRetryDecideContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PayRetryUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PayRetryUseCase@1f5.decide$1");
        this.result = obj;
        // After the sign bit is set, label 1 reads 0x80000001. decide is then re-entered with four
        // nulls and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.decide(null, null, null, null, this);
        TraceLogger.end("PayRetryUseCase@1f5.decide$1");
        return outcome;
    }

    public PayRetryDecideContinuation(PayRetryUseCase payRetryUseCase, Continuation<? super PayRetryDecideContinuation> continuation) {
        super(continuation);
        this.useCase = payRetryUseCase;
    }
}
