/*
 * Re-entry object for PromptEnhanceComponent.translatePrompt when it suspends. On resume it stores
 * the delivered value in result, sets the sign bit of label without touching its lower bits, and
 * calls translatePrompt with null, 0L and this object. The suspension marker goes back unchanged,
 * and any other outcome is boxed with Result2.box_impl.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPromptEnhanceComponent", f = "AIEffectPromptEnhanceComponent.kt", l = {62}, m = "translatePrompt-0E7RQCE")
public final class TranslatePromptContinuation extends ContinuationImpl {
    public final PromptEnhanceComponent component;
    public int label;
    public Object result;

    public TranslatePromptContinuation(PromptEnhanceComponent promptEnhanceComponent, Continuation<? super TranslatePromptContinuation> continuation) {
        super(continuation);
        this.component = promptEnhanceComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectPromptEnhanceComponent@5992.translatePrompt$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.translatePrompt(null, 0L, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.translatePrompt$1");
            // This exit also ends the trace section, so begin and end stay paired on both paths.
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.translatePrompt$1");
        return boxed;
    }
}
