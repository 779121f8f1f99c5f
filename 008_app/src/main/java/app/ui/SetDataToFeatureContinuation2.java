/*
 * Resumption state for setDataToFeatureInternal on the preset edit page. The fields lastState,
 * effect and savedArg hold values that must survive the suspension. On resume, invokeSuspend
 * stores the delivered value in resultValue and calls the method again with this object.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@DebugMetadata(l = {795}, m = "setDataToFeatureInternal", c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt")
public final class SetDataToFeatureContinuation2 extends ContinuationImpl {
    public Object lastState;
    public Effect effect;
    public Object savedArg;
    public Object resultValue;
    public int labelBits;
    public final AIEffectPresetEditPageComponent component;

    public SetDataToFeatureContinuation2(AIEffectPresetEditPageComponent component, Continuation<? super SetDataToFeatureContinuation2> continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("AIEffectPresetEditPageComponent@a788.setDataToFeatureInternal$1");
        this.resultValue = obj;
        // high bit marks this continuation as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        // On resumption, the first argument is passed as null; the values the method needs after
        // it suspends are kept in this object's fields.
        Object dataToFeatureInternal = this.component.setDataToFeatureInternal(null, this);
        MethodTracer.end("AIEffectPresetEditPageComponent@a788.setDataToFeatureInternal$1");
        return dataToFeatureInternal;
    }
}
