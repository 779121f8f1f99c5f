package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerateClient", f = "PovGenerateClient.kt", l = {35}, m = "generate$tools_camera_editor_sticker_release")
public final class GenerateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PovGenerateClient this$0;

    public GenerateContinuation(PovGenerateClient povGenerateClient, Continuation<? super GenerateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = povGenerateClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("PovGenerateClient@4897.generate$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        // Re-enters generate with this object so execution picks up at the saved label rather than
        // running from the top.
        Object objGenerate$tools_camera_editor_sticker_release = this.this$0.generate$tools_camera_editor_sticker_release(null, this);
        TraceMachine.exitMethod("PovGenerateClient@4897.generate$1");
        return objGenerate$tools_camera_editor_sticker_release;
    }
}
