/*
 * Holds the paused state of LegacyTemplateApplier.refreshEffectIfNeed across its one suspension
 * point. invokeSuspend saves the resumed result, flags label and re-enters the method with this
 * object inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyOldFlow", f = "TemplateApplyOldFlow.kt", l = {128}, m = "refreshEffectIfNeed")
public final class RefreshEffectContinuation extends ContinuationImpl {
    // Public slot where refreshEffectIfNeed can keep a long value across the suspension.
    public long spillTime;
    public int label;
    public Object result;
    public final LegacyTemplateApplier applier;

    public RefreshEffectContinuation(LegacyTemplateApplier applier, Continuation<? super RefreshEffectContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyOldFlow@8f3d.refreshEffectIfNeed$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The method's result or suspension signal is returned unchanged.
        Object refreshEffectIfNeed = this.applier.refreshEffectIfNeed(this);
        TraceLogger.end("TemplateApplyOldFlow@8f3d.refreshEffectIfNeed$1");
        return refreshEffectIfNeed;
    }
}
