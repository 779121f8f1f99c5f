/*
 * Holds the paused state of ModernTemplateApplier.handleApplyTemplateSuccess across its one
 * suspension point. invokeSuspend records the resumed result, flags label and re-enters the method
 * with this object, between matching trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.template.TemplateApplyNewFlow", f = "TemplateApplyNewFlow.kt", l = {115}, m = "handleApplyTemplateSuccess")
public final class HandleApplySuccessContinuation extends ContinuationImpl {
    // Public so handleApplyTemplateSuccess can keep the screen model here while suspended.
    public EnvironmentConfig screenModel;
    public int label;
    public Object result;
    public final ModernTemplateApplier applier;

    public HandleApplySuccessContinuation(ModernTemplateApplier applier, Continuation<? super HandleApplySuccessContinuation> completion) {
        super((Continuation) completion);
        this.applier = applier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateApplyNewFlow@e669.handleApplyTemplateSuccess$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The method's return, a value or a suspension signal, is passed back as is.
        Object handleApplyTemplateSuccess = this.applier.handleApplyTemplateSuccess(null, null, this);
        TraceLogger.end("TemplateApplyNewFlow@e669.handleApplyTemplateSuccess$1");
        return handleApplyTemplateSuccess;
    }
}
