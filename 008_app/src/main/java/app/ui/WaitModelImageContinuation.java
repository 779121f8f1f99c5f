/*
 * Carries the suspended state of waitModelImageReadyIfNeed. On resumption it saves the incoming
 * result and calls the method again with itself, so the method resumes at its saved label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt", l = 357, m = "waitModelImageReadyIfNeed")
public final class WaitModelImageContinuation extends ContinuationImpl {
    /**
     * J$0 keeps one long value across the suspension so it is still available after resuming.
     */
    public long J$0;
    public Object result;
    public int label;
    public final AIEffectPresetEditPageComponent this$0;

    public WaitModelImageContinuation(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super WaitModelImageContinuation> continuation) {
        super(continuation);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers only the re-entered call.
        TraceLogger.beginSection("AIEffectPresetEditPageComponent@a788.waitModelImageReadyIfNeed$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object objWaitModelImageReadyIfNeed = this.this$0.waitModelImageReadyIfNeed(this);
        TraceLogger.endSection("AIEffectPresetEditPageComponent@a788.waitModelImageReadyIfNeed$1");
        return objWaitModelImageReadyIfNeed;
    }
}
