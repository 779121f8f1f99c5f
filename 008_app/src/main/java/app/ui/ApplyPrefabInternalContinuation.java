/*
 * Re-entry object for EffectFeatureComponent.applyPrefabInternal when it suspends. On resume it
 * saves the delivered value in input, flags label and calls applyPrefabInternal with null and this
 * object. A suspension marker passes straight back out, and any other outcome is boxed in Result2.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {232, 240, 249}, m = "applyPrefabInternal-gIAlu-s")
public final class ApplyPrefabInternalContinuation extends ContinuationImpl {
    public final EffectFeatureComponent component;
    // Slots for an Effect and a ClockSource that stay with this object between suspensions; this
    // class only declares them.
    public Effect effect;
    public Object input;
    public int label;
    public ClockSource clock;
    public Object result;

    public ApplyPrefabInternalContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super ApplyPrefabInternalContinuation> continuation) {
        super(continuation);
        this.component = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.applyPrefabInternal$1");
        this.input = obj;
        // Only the sign bit is set, so the resume point stored in the lower bits stays intact.
        this.label |= 0x80000000;
        Object outcome = this.component.applyPrefabInternal(null, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("AIEffectFeatureComponent@168f.applyPrefabInternal$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.applyPrefabInternal$1");
        return boxed;
    }
}
