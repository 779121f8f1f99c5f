/*
 * Re-entry object for EffectFeatureComponent.replaceAndReloadFeatureIfNeed when it suspends. A
 * resume stores the delivered value in input, sets the sign bit of label and calls the method with
 * two nulls and this object. The suspension marker is returned straight away, and any other
 * outcome is boxed by Result2.box_impl.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {196}, m = "replaceAndReloadFeatureIfNeed-0E7RQCE")
public final class ReplaceAndReloadContinuation extends ContinuationImpl {
    public final EffectFeatureComponent component;
    public Object input;
    public int label;
    public Object result;
    // Slot that stays with this object between suspensions; this class only declares it.
    public Object value;

    public ReplaceAndReloadContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super ReplaceAndReloadContinuation> continuation) {
        super(continuation);
        this.component = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.replaceAndReloadFeatureIfNeed$1");
        this.input = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.replaceAndReloadFeatureIfNeed(null, null, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("AIEffectFeatureComponent@168f.replaceAndReloadFeatureIfNeed$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.replaceAndReloadFeatureIfNeed$1");
        return boxed;
    }
}
