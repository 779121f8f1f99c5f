/*
 * Saved state for a suspended call of the orchestrator's resolveFallbackFrameUpload. L$0 keeps the
 * PovFallbackFrame and L$1 the FrameUploadSource across the suspension, and label records the
 * resume point. invokeSuspend stores the resumed value and re-enters resolveFallbackFrameUpload
 * with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationOrchestrator", f = "PovGenerationOrchestrator.kt", l = { 472 }, m = "resolveFallbackFrameUpload")
public final class ResolveFallbackFrameUploadContinuation extends ContinuationImpl {
    public PovFallbackFrame L$0;
    public FrameUploadSource L$1;
    public Object result;
    public int label;
    public final PovGenerationOrchestrator orchestrator;

    public ResolveFallbackFrameUploadContinuation(PovGenerationOrchestrator povGenerationOrchestrator, Continuation<? super ResolveFallbackFrameUploadContinuation> continuation) {
        super(continuation);
        this.orchestrator = povGenerationOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovGenerationOrchestrator@ee30.resolveFallbackFrameUpload$1");
        this.result = object;
        // The sign bit marks the coming call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        object = this.orchestrator.resolveFallbackFrameUpload(null, null, null, this);
        TraceLogger.end("PovGenerationOrchestrator@ee30.resolveFallbackFrameUpload$1");
        return object;
    }
}
