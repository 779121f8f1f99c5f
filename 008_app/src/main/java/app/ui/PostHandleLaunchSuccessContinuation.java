/*
 * Carries the suspended state of postHandleLaunchSuccess. When resumed, it stores the incoming
 * result and re-enters that method with itself, and the method then picks up from its saved label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt", l = 382, m = "postHandleLaunchSuccess")
public final class PostHandleLaunchSuccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIEffectPresetEditPageComponent this$0;

    public PostHandleLaunchSuccessContinuation(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super PostHandleLaunchSuccessContinuation> continuation) {
        super(continuation);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section spans just the re-entered call and closes once that call returns a
        // value or suspends again. Only the result and label are kept on this object.
        TraceLogger.beginSection("AIEffectPresetEditPageComponent@a788.postHandleLaunchSuccess$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object objPostHandleLaunchSuccess = this.this$0.postHandleLaunchSuccess(this);
        TraceLogger.endSection("AIEffectPresetEditPageComponent@a788.postHandleLaunchSuccess$1");
        return objPostHandleLaunchSuccess;
    }
}
