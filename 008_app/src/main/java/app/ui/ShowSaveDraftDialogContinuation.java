/*
 * Resumption state for the suspending showSaveDraftDialogIfNeed method of the preset edit page. On
 * resume, invokeSuspend stores the delivered value in lastValue, then calls the method again with
 * this object so it continues from its saved step rather than starting over. The MethodTracer
 * calls bracket that re-entry.
 */
package app.ui;

@DebugMetadata(l = {598, 600}, m = "showSaveDraftDialogIfNeed", c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt")
public final class ShowSaveDraftDialogContinuation extends ContinuationImpl {
    public Object lastValue;
    public int labelBits;
    public final AIEffectPresetEditPageComponent component;

    public ShowSaveDraftDialogContinuation(AIEffectPresetEditPageComponent component, Continuation<? super ShowSaveDraftDialogContinuation> continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("AIEffectPresetEditPageComponent@a788.showSaveDraftDialogIfNeed$1");
        this.lastValue = obj;
        // high bit marks this continuation as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        // The result is returned unchanged to the coroutine machinery that resumed this object.
        Object showSaveDraftDialogIfNeed = this.component.showSaveDraftDialogIfNeed(this);
        MethodTracer.end("AIEffectPresetEditPageComponent@a788.showSaveDraftDialogIfNeed$1");
        return showSaveDraftDialogIfNeed;
    }
}
