/*
 * Saved state for a suspended call of the orchestrator's two-argument executeGeneration. L$0 and
 * L$1 keep the request and the payload across the suspension, and label records the resume point.
 * invokeSuspend stores the resumed value and re-enters executeGeneration with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationOrchestrator", f = "PovGenerationOrchestrator.kt", l = { 223 }, m = "executeGeneration")
public final class ExecuteGenerationContinuation extends ContinuationImpl {
    public PovGenerationRequest L$0;
    public PovGenerationPayload L$1;
    public Object result;
    public int label;
    public final PovGenerationOrchestrator orchestrator;

    public ExecuteGenerationContinuation(PovGenerationOrchestrator povGenerationOrchestrator, Continuation<? super ExecuteGenerationContinuation> continuation) {
        super(continuation);
        this.orchestrator = povGenerationOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovGenerationOrchestrator@ee30.executeGeneration$2");
        this.result = object;
        // The sign bit of label marks this entry as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        object = this.orchestrator.executeGeneration(null, null, this);
        TraceLogger.end("PovGenerationOrchestrator@ee30.executeGeneration$2");
        return object;
    }
}
