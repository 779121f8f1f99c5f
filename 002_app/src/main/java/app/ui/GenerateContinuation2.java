package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationOrchestrator", f = "PovGenerationOrchestrator.kt", l = { 113 }, m = "generate$tools_camera_editor_sticker_release")
public final class GenerateContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PovGenerationOrchestrator orchestrator;

    public GenerateContinuation2(PovGenerationOrchestrator povGenerationOrchestrator, Continuation<? super GenerateContinuation2> continuation) {
        super(continuation);
        this.orchestrator = povGenerationOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovGenerationOrchestrator@ee30.generate$1");
        this.result = object;
        // The sign bit distinguishes a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        object = this.orchestrator.generate(null, this);
        TraceLogger.end("PovGenerationOrchestrator@ee30.generate$1");
        return object;
    }
}
