/*
 * Continuation for the owner's prepareFeature suspend method. On resume it saves the resumed value
 * in result2, marks label and calls prepareFeature again with null as the first argument and
 * itself as the continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPrepareStageComponent", f = "AIEffectPrepareStageComponent.kt", l = {211}, m = "prepareFeature")
public final class PrepareFeatureContinuation extends ContinuationImpl {
    public Object result;
    public Object result2;
    public int label;
    public final AIEffectPrepareStageComponent owner;

    public PrepareFeatureContinuation(AIEffectPrepareStageComponent owner, Continuation<? super PrepareFeatureContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectPrepareStageComponent@58.prepareFeature$1");
        this.result2 = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.prepareFeature(null, this);
        TraceLogger.endSection("AIEffectPrepareStageComponent@58.prepareFeature$1");
        return r;
    }
}
