/*
 * Re-entry object for EffectFeatureComponent.createFeatureFromDraft when it suspends. On resume it
 * stores the delivered value in result, sets the sign bit of label without touching the lower
 * bits, and calls createFeatureFromDraft with only this object. Whatever comes back, including the
 * suspension marker, is returned as is without Result2 boxing.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {98}, m = "createFeatureFromDraft")
public final class CreateFeatureFromDraftContinuation extends ContinuationImpl {
    public final EffectFeatureComponent clock;
    public Object result;
    public int label;

    public CreateFeatureFromDraftContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super CreateFeatureFromDraftContinuation> continuation) {
        super(continuation);
        this.clock = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.createFeatureFromDraft$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = this.clock.createFeatureFromDraft(this);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.createFeatureFromDraft$1");
        return outcome;
    }
}
