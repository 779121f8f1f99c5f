/*
 * Suspension frame for TemplateMattingTask.replaceNewModels that keeps model objects, an effect
 * snapshot and five ObjectRef holders between suspensions.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {243, 252, 260, 294}, m = "replaceNewModels")
public final class MattingReplaceModelsContinuation extends ContinuationImpl {
    public Object models;
    public Object rawResult;
    public Object extraModels;
    public Object effectSnapshot;
    public int labelBits;
    public ObjectRef onFirstEffect;
    public ObjectRef onSecondEffect;
    public ObjectRef onThirdEffect;
    public ObjectRef onFourthEffect;
    public ObjectRef onFifthEffect;
    public final TemplateMattingTask owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateMattingTask@e9a9.replaceNewModels$1");
        this.rawResult = result;
        // Mark the resume so the suspend function continues from its saved label
        this.labelBits |= 0x80000000;
        // After rawResult takes the resume value and the resume bit is set, replaceNewModels is
        // called again with a null argument, so this frame, with its refs and saved objects, is
        // the only thing passed along.
        Object r = this.owner.replaceNewModels(null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.replaceNewModels$1");
        return r;
    }

    public MattingReplaceModelsContinuation(TemplateMattingTask owner, Continuation<? super MattingReplaceModelsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

}
