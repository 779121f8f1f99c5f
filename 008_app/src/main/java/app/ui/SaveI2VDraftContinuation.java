/*
 * Continuation state for AIEffectDraftComponent.saveI2VDraft. When resumed, it records the result
 * and calls saveI2VDraft again with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.draft.AIEffectDraftComponent", f = "AIEffectDraftComponent.kt", l = 61, m = "saveI2VDraft")
public final class SaveI2VDraftContinuation extends ContinuationImpl {
    public final AIEffectDraftComponent component;
    public int label;
    public Object result;

    public SaveI2VDraftContinuation(AIEffectDraftComponent component, Continuation<? super SaveI2VDraftContinuation> continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        TraceLogger.begin("AIEffectDraftComponent@138b.saveI2VDraft$1");
        result = completion;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument and this object as the continuation. The
        // returned value may be the suspension marker.
        Object result = component.saveI2VDraft(null, this);
        TraceLogger.end("AIEffectDraftComponent@138b.saveI2VDraft$1");
        return result;
    }
}
