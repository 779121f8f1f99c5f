/*
 * Keeps the suspended state of CoverFlowCollector.emit in the provider's observeCover flow.
 * Besides label and result, it has slots for a CoverUpdate and for another object kept across the
 * suspension.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.CoverUpdate;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider$observeCover$job$1$1", f = "AIChatEditorAutoCutFeatureProvider.kt", l = 410, m = "emit")
public final class ObserveCoverEmitContinuation extends ContinuationImpl {
    public CoverUpdate cover;
    public int label;
    public Object update;
    public Object result;
    public final CoverFlowCollector flow;

    public ObserveCoverEmitContinuation(CoverFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorAutoCutFeatureProvider@10a7.observeCover$job$1$1$emit$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null item and this continuation after the label is flagged, and
        // returns its result or the suspension marker unchanged.
        Object emitResult = this.flow.emit(null, this);
        TraceLogger.end("AIChatEditorAutoCutFeatureProvider@10a7.observeCover$job$1$1$emit$1");
        return emitResult;
    }
}
