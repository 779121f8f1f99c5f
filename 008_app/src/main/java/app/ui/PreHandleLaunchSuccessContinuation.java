/*
 * Carries the suspended state of preHandleLaunchSuccess, which suspends at two points. On
 * resumption it stores the result and calls the method again with itself, so the method continues
 * after the point where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt", l = {245, 266}, m = "preHandleLaunchSuccess")
public final class PreHandleLaunchSuccessContinuation extends ContinuationImpl {
    // L$0 keeps one local value across the suspensions so the resumed call can restore it.
    public Object L$0;
    public Object result;
    public int label;
    public final AIEffectPresetEditPageComponent this$0;

    public PreHandleLaunchSuccessContinuation(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super PreHandleLaunchSuccessContinuation> continuation) {
        super(continuation);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object objPreHandleLaunchSuccess = this.this$0.preHandleLaunchSuccess(this);
        TraceLogger.endSection("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess$1");
        return objPreHandleLaunchSuccess;
    }
}
