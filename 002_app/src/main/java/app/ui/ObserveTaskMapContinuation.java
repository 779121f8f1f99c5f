/*
 * Holds the resumable state of one suspended emit call on a MappingFunction collector. When it is
 * resumed, invokeSuspend stores the incoming result in value and sets the top bit of label while
 * keeping its low bits. It then calls the collector's emit again with this object, so the
 * collector can continue from the saved label, and returns whatever emit returns.
 */
package app.ui;

import Y.MappingFunction;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.genaifoundation.core.handler.BaseAIGCHandler$observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "BaseAIGCHandler.kt", l = {225}, m = "emit")
public final class ObserveTaskMapContinuation extends ContinuationImpl {
    public final MappingFunction collector;
    public Object value;
    public int label;

    public ObserveTaskMapContinuation(MappingFunction mappingFunction, Continuation continuation) {
        super(continuation);
        this.collector = mappingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCHandler@c43d.observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        this.value = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("BaseAIGCHandler@c43d.observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        return objEmit;
    }
}
