/*
 * Continuation frame for a suspended emit on a collector: it saves the resumed value and calls the
 * collector's emit again with itself, so emit can pick up from the stored label.
 */
package app.ui;

import Y.ZipCollector;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__DelayKt$sample$2$values$1$1", f = "Delay.kt", l = {279}, m = "emit")
public final class SampleEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ZipCollector this$0;

    public SampleEmitContinuation(ZipCollector zipCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = zipCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering emit
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
