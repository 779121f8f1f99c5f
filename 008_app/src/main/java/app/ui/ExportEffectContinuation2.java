/*
 * Continuation for the owner's exportEffect suspend method. On resume it saves the resumed value
 * in result2, marks label and calls exportEffect again with null as the first argument and itself
 * as the continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {344, 345}, m = "exportEffect")
public final class ExportEffectContinuation2 extends ContinuationImpl {
    public Object result;
    public Object result2;
    public int label;
    public final AIEffectPrepareStageComponent owner;

    public ExportEffectContinuation2(AIEffectPrepareStageComponent owner, Continuation<? super ExportEffectContinuation2> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectPrepareStageComponent@58.exportEffect$1");
        this.result2 = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.exportEffect(null, this);
        TraceLogger.endSection("AIEffectPrepareStageComponent@58.exportEffect$1");
        return r;
    }
}
