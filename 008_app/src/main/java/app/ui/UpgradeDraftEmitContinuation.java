/*
 * Keeps the paused state of UpgradeDraftCollector.emit used by the draft-upgrade step.
 * invokeSuspend saves the resumed result, flags label and calls emit again with this object,
 * between trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyOldFlow$upgradeDraftIfNeed$2", f = "TemplateApplyOldFlow.kt", l = {111}, m = "emit")
public final class UpgradeDraftEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpgradeDraftCollector collector;

    public UpgradeDraftEmitContinuation(UpgradeDraftCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyOldFlow@8f3d.upgradeDraftIfNeed$2$emit$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Emits false as the value, and the collector's return is passed back unchanged.
        Object emit = this.collector.emit(false, this);
        TraceLogger.end("TemplateApplyOldFlow@8f3d.upgradeDraftIfNeed$2$emit$1");
        return emit;
    }
}
