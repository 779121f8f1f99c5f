package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerationOrchestrator", f = "PovGenerationOrchestrator.kt", l = { 123, 125, 134, 137 }, m = "generateAndDeliver$tools_camera_editor_sticker_release")
public final class GenerateAndDeliverContinuation extends ContinuationImpl {
    public Object L$0;
    public _02pF L$1;
    public Function1 L$2;
    public Object result;
    public int label;
    public final PovGenerationOrchestrator orchestrator;

    public GenerateAndDeliverContinuation(PovGenerationOrchestrator povGenerationOrchestrator, Continuation<? super GenerateAndDeliverContinuation> continuation) {
        super(continuation);
        this.orchestrator = povGenerationOrchestrator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovGenerationOrchestrator@ee30.generateAndDeliver$1");
        this.result = object;
        // The sign bit flags a resume, so the callee restores its arguments from this object
        // instead of the nulls below.
        this.label |= Integer.MIN_VALUE;
        object = this.orchestrator.generateAndDeliver(null, null, null, this);
        TraceLogger.end("PovGenerationOrchestrator@ee30.generateAndDeliver$1");
        return object;
    }
}
