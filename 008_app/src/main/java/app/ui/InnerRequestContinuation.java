/*
 * Re-entry object for PromptEnhanceComponent.innerRequestAIPromptService when it suspends. On
 * resume it stores the delivered value in result, sets the sign bit of label while keeping its
 * lower bits, and calls the service method with two nulls and this object. The suspension marker
 * passes back unchanged, and any other outcome is boxed in Result2 before it is returned.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPromptEnhanceComponent", f = "AIEffectPromptEnhanceComponent.kt", l = {84, 90}, m = "innerRequestAIPromptService-0E7RQCE")
public final class InnerRequestContinuation extends ContinuationImpl {
    public final PromptEnhanceComponent component;
    public int label;
    public Object result;

    public InnerRequestContinuation(PromptEnhanceComponent promptEnhanceComponent, Continuation<? super InnerRequestContinuation> continuation) {
        super(continuation);
        this.component = promptEnhanceComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectPromptEnhanceComponent@5992.innerRequestAIPromptService$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.innerRequestAIPromptService(null, null, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // The trace section is closed on the suspended path too, so every begin is matched by
            // an end.
            TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.innerRequestAIPromptService$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectPromptEnhanceComponent@5992.innerRequestAIPromptService$1");
        return boxed;
    }
}
