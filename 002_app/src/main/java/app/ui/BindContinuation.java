/*
 * Resumption state for the emit step of a mapped flow. invokeSuspend stores the resumed value in
 * result, flags label and calls back into FlowMapAdapter.emit with this same continuation, between
 * begin and end trace markers.
 */
package app.ui;

import Y.FlowMapAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.datacenter.DCStateBinder$bind$$inlined$map$1$2", f = "DCStateBinder.kt", l = {223}, m = "emit")
public final class BindContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapAdapter this$0;

    public BindContinuation(FlowMapAdapter flowMapAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DCStateBinder@9534.bind$$inlined$map$1$2$1");
        this.result = obj;
        // The sign bit is set on the existing label, so its lower bits survive for the state
        // machine that emit runs.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("DCStateBinder@9534.bind$$inlined$map$1$2$1");
        return emit;
    }
}
