/*
 * Resume state for CreateOrderErrorUseCase.dispatch. It keeps the use case, the resumed value, a
 * label, and two untyped slots named arg and activity that dispatch can read back.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.dispatcher.CreateOrderErrorUseCase", f = "CreateOrderErrorUseCase.kt", l = {42, 46}, m = "dispatch")
public final class CreateOrderErrorDispatchContinuation extends ContinuationImpl {
    public Object arg;
    public Object activity;
    public Object result;
    public int label;
    public final CreateOrderErrorUseCase dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateOrderErrorUseCase@50db.dispatch$1");
        this.result = obj;
        // After the sign bit is set, label 2 reads 0x80000002. dispatch is then called with four
        // nulls and this object, between matching trace tags.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.dispatcher.dispatch(null, null, null, null, this);
        TraceLogger.end("CreateOrderErrorUseCase@50db.dispatch$1");
        return outcome;
    }

    public CreateOrderErrorDispatchContinuation(CreateOrderErrorUseCase createOrderErrorUseCase, Continuation<? super CreateOrderErrorDispatchContinuation> continuation) {
        super(continuation);
        this.dispatcher = createOrderErrorUseCase;
    }
}
