/*
 * Re-entry object for PromptEnhanceComponent.enhancePrompt when it suspends. A resume stores the
 * delivered value in result, sets the sign bit of label and calls enhancePrompt with null, 0L and
 * this object. A suspension marker is returned as is, and any other outcome is boxed in Result2.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPromptEnhanceComponent", f = "AIEffectPromptEnhanceComponent.kt", l = {47}, m = "enhancePrompt-0E7RQCE")
public final class EnhancePromptContinuation extends ContinuationImpl {
    public final PromptEnhanceComponent component;
    public int label;
    public Object result;

    public EnhancePromptContinuation(PromptEnhanceComponent promptEnhanceComponent, Continuation<? super EnhancePromptContinuation> continuation) {
        super(continuation);
        this.component = promptEnhanceComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectPromptEnhanceComponent@5992.enhancePrompt$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.enhancePrompt(null, 0L, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // This exit also ends the trace section, so begin and end stay paired.
            TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.enhancePrompt$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.enhancePrompt$1");
        return boxed;
    }
}
