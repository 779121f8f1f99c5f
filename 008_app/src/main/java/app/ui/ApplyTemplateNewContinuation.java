/*
 * Holds the paused state of ModernTemplateApplier.applyTemplateInner so that call can continue
 * after a suspension. Each resumption runs invokeSuspend, which stores the delivered result, flags
 * label and re-enters applyTemplateInner with this object, all inside one trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

/**
 * Kotlin coroutine debug metadata naming the suspending method and its three suspension points,
 * used for coroutine debugging and stack traces.
 */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyNewFlow", f = "TemplateApplyNewFlow.kt", l = {93, 96, 107}, m = "applyTemplateInner")
public final class ApplyTemplateNewContinuation extends ContinuationImpl {
    // Public so applyTemplateInner can keep these values here across a suspension.
    public boolean  shouldApply;
    public EnvironmentConfig screenModel;
    public CKEDraftInfo draftInfo;
    public int label;
    public Object result;
    public final ModernTemplateApplier applier;

    public ApplyTemplateNewContinuation(ModernTemplateApplier applier, Continuation<? super ApplyTemplateNewContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyNewFlow@e669.applyTemplateInner$2");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever applyTemplateInner returns, a final value or a suspension signal, goes back to
        // the caller unchanged.
        Object applyTemplateInner = this.applier.applyTemplateInner(null, null, this);
        TraceLogger.end("TemplateApplyNewFlow@e669.applyTemplateInner$2");
        return applyTemplateInner;
    }
}
