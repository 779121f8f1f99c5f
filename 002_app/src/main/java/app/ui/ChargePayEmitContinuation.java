/*
 * Resumes a suspended emit of a filter-is-instance collector: invokeSuspend stores the delivered
 * value in result, flags label, and calls emit again with this object so the collector continues
 * from its saved step.
 */
package app.ui;

import app.ui.flow.FilterIsInstanceCollector;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.pay.ChargePayUseCase$attempt$lambda$2$$inlined$filterIsInstance$1$2", f = "ChargePayUseCase.kt", l = {223}, m = "emit")
public final class ChargePayEmitContinuation extends ContinuationImpl {
    public Object result;
    public final FilterIsInstanceCollector collector;
    public int label;

    public ChargePayEmitContinuation(FilterIsInstanceCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChargePayUseCase@8d10.attempt$lambda$2$$inlined$filterIsInstance$1$2$1");
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // Emit gets null as its value; its return value, a result or the suspension marker, passes
        // back unchanged.
        Object emitted = this.collector.emit(null, this);
        TraceLogger.end("ChargePayUseCase@8d10.attempt$lambda$2$$inlined$filterIsInstance$1$2$1");
        return emitted;
    }
}
