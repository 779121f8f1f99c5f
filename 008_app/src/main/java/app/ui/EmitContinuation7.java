/*
 * Holds the state of a suspended emit call on an EmitterNode and, when resumed, stores the
 * incoming result and calls emit again with this object, between trace begin and end markers.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution$initialize$1$2", f = "TarsStreamPipelineExecution.kt", l = 268, m = "emit")
public final class EmitContinuation7 extends _03X5 {
    public final EmitterNode emitter;
    public Object result;
    public int label;
    public VoiceInputEvent savedEvent;

    public EmitContinuation7(EmitterNode emitter, _03X3 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution@1e2.initialize$1$2$emit$1");
        this.result = obj;
        // Only the top bit is set here; the lower bits already held in label stay as they were
        // when emit reads it back.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.emitter.emit(null, this);
        TraceLogger.end("TarsStreamPipelineExecution@1e2.initialize$1$2$emit$1");
        return emit;
    }
}
