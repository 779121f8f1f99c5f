/*
 * Holds the paused state of LegacyTemplateApplier.upgradeDraftIfNeed, which has two suspension
 * points. On resumption invokeSuspend stores the result, flags label and re-enters the method with
 * this object as its continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyOldFlow", f = "TemplateApplyOldFlow.kt", l = {108, 110}, m = "upgradeDraftIfNeed")
public final class UpgradeDraftContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LegacyTemplateApplier applier;

    public UpgradeDraftContinuation(LegacyTemplateApplier applier, Continuation<? super UpgradeDraftContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyOldFlow@8f3d.upgradeDraftIfNeed$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The result or suspension signal from upgradeDraftIfNeed goes straight back to the
        // caller.
        Object upgradeDraftIfNeed = this.applier.upgradeDraftIfNeed(this);
        TraceLogger.end("TemplateApplyOldFlow@8f3d.upgradeDraftIfNeed$1");
        return upgradeDraftIfNeed;
    }
}
