/*
 * Continuation used when FlowMapAdapter.emit suspends on the effect path. On resume it records the
 * incoming value, marks label's sign bit and re-enters emit with itself, wrapped in matching trace
 * begin and end calls.
 */
package app.ui;

import Y.FlowMapAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.datacenter.DCStateBinder$bindWithEffect$$inlined$map$1$2", f = "DCStateBinder.kt", l = {223}, m = "emit")
public final class BindWithEffectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapAdapter this$0;

    public BindWithEffectContinuation(FlowMapAdapter flowMapAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DCStateBinder@9534.bindWithEffect$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null value is passed. emit works from this continuation's result and label, and its
        // return value goes straight back to the resumer.
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("DCStateBinder@9534.bindWithEffect$$inlined$map$1$2$1");
        return emit;
    }
}
