/*
 * Holds the paused state of ModernTemplateApplier.updAndSelectHint across its one suspension
 * point. invokeSuspend records the resumed result, flags label and re-enters the method with this
 * object, inside a trace section opened and closed under the same tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyNewFlow", f = "TemplateApplyNewFlow.kt", l = {121}, m = "updAndSelectHint")
public final class UpdateAndSelectHintContinuation extends ContinuationImpl {
    // Public so updAndSelectHint can keep the draft here while suspended.
    public CKEDraftInfo draftInfo;
    public int label;
    public Object result;
    public final ModernTemplateApplier applier;

    public UpdateAndSelectHintContinuation(ModernTemplateApplier applier, Continuation<? super UpdateAndSelectHintContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyNewFlow@e669.updAndSelectHint$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The method's return, a value or a suspension signal, is handed back unchanged.
        Object updAndSelectHint = this.applier.updAndSelectHint(null, this);
        TraceLogger.end("TemplateApplyNewFlow@e669.updAndSelectHint$1");
        return updAndSelectHint;
    }
}
