/*
 * Keeps the suspended state of ProgressMappedFlowCollector.emit, the collector of a map step in
 * the provider's observeProgress flow, so emit can resume once its downstream call completes.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider$observeProgress$job$1$invokeSuspend$$inlined$map$1$2", f = "AIChatEditorAutoCutFeatureProvider.kt", l = 223, m = "emit")
public final class ObserveProgressMapEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProgressMappedFlowCollector flow;

    public ObserveProgressMapEmitContinuation(ProgressMappedFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorAutoCutFeatureProvider@10a7.observeProgress$job$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null item and this continuation. After the trace section is closed,
        // emit's result, or the suspension marker if it suspends again, is returned unchanged.
        Object emitResult = this.flow.emit(null, this);
        TraceLogger.end("AIChatEditorAutoCutFeatureProvider@10a7.observeProgress$job$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
