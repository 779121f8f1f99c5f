/*
 * Resume hook for the emit step of a firstOrNull collector. On resume it calls collector.emit
 * again with itself.
 */
package app.ui;

@CoroutineMetadata(l = 142, m = "emit", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2", f = "Reduce.kt")
public final class FirstOrNullEmitContinuation extends ContinuationImpl {
    public Object Companion;
    public int Key;
    public Object emittedValue;
    public final FirstOrNullCollector collector;
    public FirstOrNullCollector reason;

    public FirstOrNullEmitContinuation(FirstOrNullCollector firstOrNullCollector, Continuation continuation) {
        super(continuation);
        this.collector = firstOrNullCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here Companion receives the resumed value and Key carries the flag bits, in place of the
        // result and resultState fields used by the other hooks.
        this.Companion = obj;
        this.Key |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
