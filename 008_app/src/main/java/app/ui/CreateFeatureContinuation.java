/*
 * Re-entry object for EffectFeatureComponent.createFeature when it suspends. A resume stores the
 * delivered value in input, flags label and calls createFeature with four nulls and this object.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {374}, m = "createFeature")
public final class CreateFeatureContinuation extends ContinuationImpl {
    public final EffectFeatureComponent component;
    public Object extra;
    public Object input;
    public int label;
    public ClockSource session;
    // Prefab, session and extra are slots that stay with this object between suspensions; this
    // class only declares them.
    public PrefabData prefab;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.createFeature$1");
        this.input = obj;
        this.label |= 0x80000000;
        // The outcome is returned unchanged, whether or not it is the suspension marker, and it is
        // not boxed in Result2.
        Object outcome = this.component.createFeature(null, null, null, null, this);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.createFeature$1");
        return outcome;
    }

    public CreateFeatureContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super CreateFeatureContinuation> continuation) {
        super(continuation);
        this.component = effectFeatureComponent;
    }
}
