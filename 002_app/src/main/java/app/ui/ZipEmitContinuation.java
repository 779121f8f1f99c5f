/*
 * Continuation frame for a suspended emit on a collector: it keeps the resumed value and calls
 * that collector's emit again with itself, letting emit continue from the saved label.
 */
package app.ui;

import Y.ScrollStateCollector;

@DebugMetadata(c = "kotlinx.coroutines.flow.internal.CombineKt$zipImpl$1$1$2$1", f = "Combine.kt", l = {128}, m = "emit")
public final class ZipEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScrollStateCollector this$0;

    public ZipEmitContinuation(ScrollStateCollector scrollStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = scrollStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering emit
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
