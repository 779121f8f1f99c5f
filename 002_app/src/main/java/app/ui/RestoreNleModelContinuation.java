/*
 * Continuation object for the restoreNLEModel suspend function of TemplatePreProcessComponent: it
 * stores the resumed value and calls back into that function so it can continue from its saved
 * state, all inside a trace section.
 */
package app.ui;

/**
 * Continuation class for TemplatePreProcessComponent.restoreNLEModel.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.ugctemplate.TemplatePreProcessComponent", f = "TemplatePreProcessComponent.kt", l = {
    232,
    233
}, m = "restoreNLEModel")
public final class RestoreNleModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TemplatePreProcessComponent component;

    public RestoreNleModelContinuation(TemplatePreProcessComponent component, Continuation<? super RestoreNleModelContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TemplatePreProcessComponent@9cde.restoreNLEModel$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // continuation as being resumed, so restoreNLEModel reuses it instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        // If restoreNLEModel throws, the trace section opened above is not ended.
        Object restored = component.restoreNLEModel(this);
        TraceLogger.endSection("TemplatePreProcessComponent@9cde.restoreNLEModel$1");
        return restored;
    }
}
