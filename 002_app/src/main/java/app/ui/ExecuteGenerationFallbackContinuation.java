/*
 * Saved state for a suspended call of the executeGeneration overload that takes only a request and
 * a continuation. L$0 keeps the request and label the resume point. invokeSuspend records the
 * resumed value and re-enters that overload with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationOrchestrator", f = "PovGenerationOrchestrator.kt", l = { 173 }, m = "executeGeneration")
public final class ExecuteGenerationFallbackContinuation extends ContinuationImpl {
    public PovGenerationRequest L$0;
    public Object result;
    public int label;
    public final PovGenerationOrchestrator orchestrator;

    public ExecuteGenerationFallbackContinuation(PovGenerationOrchestrator povGenerationOrchestrator, Continuation<? super ExecuteGenerationFallbackContinuation> continuation) {
        super(continuation);
        this.orchestrator = povGenerationOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovGenerationOrchestrator@ee30.executeGeneration$1");
        this.result = object;
        // Calls the one-argument overload, not the one that ExecuteGenerationContinuation resumes.
        this.label |= Integer.MIN_VALUE;
        object = this.orchestrator.executeGeneration(null, this);
        TraceLogger.end("PovGenerationOrchestrator@ee30.executeGeneration$1");
        return object;
    }
}
