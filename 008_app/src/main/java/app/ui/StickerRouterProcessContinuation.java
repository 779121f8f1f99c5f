/*
 * Continuation for the suspending process of StickerRouterProcessor. On resume it stores the
 * delivered value, marks the label, and calls process again with itself, so the method goes on
 * from its saved suspension point. TraceLogger begin and end wrap each re-entry.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.interceptor.StickerRouterProcessor", f = "StickerRouterProcessor.kt", l = {41}, m = "process")
public final class StickerRouterProcessContinuation extends ContinuationImpl {
    public int label;
    // Holds the value or exception given on resume, which process reads back.
    public Object result;
    public final StickerRouterProcessor this$0;

    public StickerRouterProcessContinuation(StickerRouterProcessor stickerRouterProcessor, Continuation<? super StickerRouterProcessContinuation> continuation) {
        super(continuation);
        this.this$0 = stickerRouterProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerRouterProcessor@1f13.process$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object process = this.this$0.process(null, this);
        TraceLogger.end("StickerRouterProcessor@1f13.process$1");
        return process;
    }
}
