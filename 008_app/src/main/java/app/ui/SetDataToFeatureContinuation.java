/*
 * Carries the suspended state of setDataToFeature, which has two suspension points. When resumed,
 * it saves the result and calls the method again with itself so the method continues from the
 * recorded label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt", l = {616, 623}, m = "setDataToFeature")
public final class SetDataToFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIEffectPresetEditPageComponent this$0;

    public SetDataToFeatureContinuation(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super SetDataToFeatureContinuation> continuation) {
        super(continuation);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the result and the label are kept on this object; no other local values are stored
        // across the suspension.
        TraceLogger.beginSection("AIEffectPresetEditPageComponent@a788.setDataToFeature$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object objSetDataToFeature = this.this$0.setDataToFeature(this);
        TraceLogger.endSection("AIEffectPresetEditPageComponent@a788.setDataToFeature$1");
        return objSetDataToFeature;
    }
}
