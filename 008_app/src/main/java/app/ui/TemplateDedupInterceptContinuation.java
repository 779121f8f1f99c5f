/*
 * Continuation for the suspending intercept of TemplateDedupInterceptor. On resume it saves the
 * value it was given, marks the label, and calls intercept again with itself, so that intercept
 * resumes from its stored state instead of starting fresh. Each re-entry is bracketed by
 * TraceLogger begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.interceptor.TemplateDeduplicateInterceptor", f = "TemplateDeduplicateInterceptor.kt", l = {36}, m = "intercept")
public final class TemplateDedupInterceptContinuation extends ContinuationImpl {
    public int label;
    // Holds the value or exception delivered on resume, which intercept reads back.
    public Object result;
    public final TemplateDedupInterceptor this$0;

    public TemplateDedupInterceptContinuation(TemplateDedupInterceptor templateDedupInterceptor, Continuation<? super TemplateDedupInterceptContinuation> continuation) {
        super(continuation);
        this.this$0 = templateDedupInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateDeduplicateInterceptor@cafa.intercept$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object intercept = this.this$0.intercept(null, this);
        TraceLogger.end("TemplateDeduplicateInterceptor@cafa.intercept$1");
        return intercept;
    }
}
