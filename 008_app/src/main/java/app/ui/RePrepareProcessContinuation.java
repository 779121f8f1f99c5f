/*
 * Continuation for the owner's rePrepareProcess suspend method; its fields, elapsed among them,
 * carry values across suspensions. On resume it saves the resumed value in result2, marks label
 * and calls rePrepareProcess again with only itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {107, 108, 109, 110, 111, 112, 113}, m = "rePrepareProcess")
public final class RePrepareProcessContinuation extends ContinuationImpl {
    public long elapsed;
    public Object result;
    public Object result2;
    public int label;
    public final AIEffectPrepareStageComponent owner;

    public RePrepareProcessContinuation(AIEffectPrepareStageComponent owner, Continuation<? super RePrepareProcessContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectPrepareStageComponent@58.rePrepareProcess$1");
        this.result2 = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.rePrepareProcess(this);
        TraceLogger.endSection("AIEffectPrepareStageComponent@58.rePrepareProcess$1");
        return r;
    }
}
