/*
 * Resume state for ChargeCheckOrderUseCase.doExecute. It keeps the use case, the last resumed
 * value and a label, with timestamp and CheckOrderRequest slots the method can read back.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.checkorder.ChargeCheckOrderUseCase", f = "ChargeCheckOrderUseCase.kt", l = {27}, m = "execute")
public final class ChargeCheckOrderContinuation extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public CheckOrderRequest state;
    public int label;
    public final ChargeCheckOrderUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargeCheckOrderUseCase@b552.execute$1");
        this.result = obj;
        // Setting the sign bit keeps the low bits of the label, so 1 becomes 0x80000001. doExecute
        // is then re-entered with a null request and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.doExecute(null, this);
        TraceLogger.end("ChargeCheckOrderUseCase@b552.execute$1");
        return outcome;
    }

    public ChargeCheckOrderContinuation(ChargeCheckOrderUseCase chargeCheckOrderUseCase, Continuation<? super ChargeCheckOrderContinuation> continuation) {
        super(continuation);
        this.useCase = chargeCheckOrderUseCase;
    }
}
