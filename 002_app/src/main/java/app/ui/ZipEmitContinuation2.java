/*
 * A continuation frame for a zip collector's suspending emit, which on resume records the result,
 * marks itself and calls emit again with itself so the saved label picks up where emit stopped.
 */
package app.ui;

import Y.ZipCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.internal.CombineKt$zipImpl$1$1$second$1$1", f = "Combine.kt", l = {90}, m = "emit")
public final class ZipEmitContinuation2 extends ContinuationImpl {
    
    public final ZipCollector collector;
    
    public Object result;
    
    public int label;
    
    public ZipEmitContinuation2(ZipCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells emit() to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The value emit returns, including the suspension marker, is passed up unchanged.
        return collector.emit(null, this);
    }
}
