/*
 * Holds the resume state for PreshownStickerService.getPreshownStickerConfigAsync. On resume it
 * saves the incoming value in rawResult, flags label and calls that method again with itself as
 * the continuation, inside a begin/end trace pair.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMPreshownStickerService", f = "IMPreshownStickerService.kt", l = {78, 89}, m = "getPreshownStickerConfigAsync")
public final class PreshownStickerConfigContinuation extends SuspendContinuation {
    // Nothing in this class sets stateHolder or actionContext; they are public slots the service
    // method can read and write through the object it is handed.
    public PreshownStickerState stateHolder;

    public ActionContext actionContext;

    public Object rawResult;

    public int label;

    public final PreshownStickerService service;

    public PreshownStickerConfigContinuation(PreshownStickerService service, CoroutineContinuation<? super PreshownStickerConfigContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMPreshownStickerService@b453.getPreshownStickerConfigAsync$1");
        this.rawResult = p1;
        this.label |= 0x80000000;
        p1 = this.service.getPreshownStickerConfigAsync(null, null, false, this);
        TraceLogger.end("IMPreshownStickerService@b453.getPreshownStickerConfigAsync$1");
        return p1;
    }
}
