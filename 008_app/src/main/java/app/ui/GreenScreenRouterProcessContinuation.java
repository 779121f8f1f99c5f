/*
 * Continuation for the suspending process of GreenScreenRouterProcessor. On resume it stores the
 * delivered value, marks the label, and calls process again with itself, so that process continues
 * from the point where it suspended and does not restart. Each call is traced with TraceLogger
 * begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.interceptor.GreenScreenPromotionRouterProcessor", f = "GreenScreenPromotionRouterProcessor.kt", l = {41}, m = "process")
public final class GreenScreenRouterProcessContinuation extends ContinuationImpl {
    public int label;
    // Holds the value or exception handed over on resume, which process reads back.
    public Object result;
    public final GreenScreenRouterProcessor this$0;

    public GreenScreenRouterProcessContinuation(GreenScreenRouterProcessor greenScreenRouterProcessor, Continuation<? super GreenScreenRouterProcessContinuation> continuation) {
        super(continuation);
        this.this$0 = greenScreenRouterProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GreenScreenPromotionRouterProcessor@713a.process$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object process = this.this$0.process(null, this);
        TraceLogger.end("GreenScreenPromotionRouterProcessor@713a.process$1");
        return process;
    }
}
