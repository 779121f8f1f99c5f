/*
 * Holds the suspended state of AISelfStickerService.restoreStatusFromCache. Each resume saves the
 * delivered value, flags label with its sign bit, and re-enters restoreStatusFromCache with this
 * object, returning whatever it returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {216}, m = "restoreStatusFromCache")
public final class RestoreStatusFromCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AISelfStickerService this$0;

    public RestoreStatusFromCacheContinuation(AISelfStickerService service, Continuation<? super RestoreStatusFromCacheContinuation> continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAISelfStickerService@981f.restoreStatusFromCache$1");
        // Set before the call so the resumed value is in place when the service method runs.
        this.result = obj;
        // Only the sign bit is added, so the stored step is unchanged.
        this.label |= Integer.MIN_VALUE;
        Object restoreStatusFromCache = this.this$0.restoreStatusFromCache(this);
        TraceLogger.end("IMAISelfStickerService@981f.restoreStatusFromCache$1");
        return restoreStatusFromCache;
    }
}
