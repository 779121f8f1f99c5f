/*
 * Continuation for the owner's prepareProcess suspend method; its fields, elapsed among them,
 * carry values across suspensions. On resume it saves the resumed value in result2, marks label
 * and calls prepareProcess again with null and itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {86, 87, 88, 89, 90, 91}, m = "prepareProcess")
public final class PrepareProcessContinuation extends ContinuationImpl {
    public long elapsed;
    public Object result;
    public Object result2;
    public int label;
    public final AIEffectPrepareStageComponent owner;

    public PrepareProcessContinuation(AIEffectPrepareStageComponent owner, Continuation<? super PrepareProcessContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectPrepareStageComponent@58.prepareProcess$1");
        this.result2 = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.prepareProcess(null, this);
        TraceLogger.endSection("AIEffectPrepareStageComponent@58.prepareProcess$1");
        return r;
    }
}
