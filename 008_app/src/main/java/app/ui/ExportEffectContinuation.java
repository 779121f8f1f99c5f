/*
 * Re-entry object for EffectFeatureComponent.exportEffect when it suspends. On resume it stores
 * the delivered value in input, sets the sign bit of label and calls exportEffect with null and
 * this object. It returns the outcome unchanged, with no Result2 boxing and no separate check for
 * the suspension marker.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {280}, m = "exportEffect")
public final class ExportEffectContinuation extends ContinuationImpl {
    public final EffectFeatureComponent component;
    public Object input;
    public int label;
    public Object result;

    public ExportEffectContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super ExportEffectContinuation> continuation) {
        super(continuation);
        this.component = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.exportEffect$1");
        this.input = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.exportEffect(null, this);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.exportEffect$1");
        return outcome;
    }
}
