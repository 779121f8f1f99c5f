/*
 * Holds the resume state for PreshownStickerService.getPreshownStickerScoreConfigAsync. On resume
 * it saves the incoming value in rawResult and calls that method again with itself as the
 * continuation, wrapped in begin and end trace calls.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMPreshownStickerService", f = "IMPreshownStickerService.kt", l = 122, m = "getPreshownStickerScoreConfigAsync")
public final class PreshownStickerScoreContinuation extends SuspendContinuation {
    public Object rawResult;

    public int label;

    public final PreshownStickerService service;

    public PreshownStickerScoreContinuation(PreshownStickerService service, CoroutineContinuation<? super PreshownStickerScoreContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMPreshownStickerService@b453.getPreshownStickerScoreConfigAsync$1");
        this.rawResult = p1;
        // The OR sets just the sign bit of label, keeping its lower bits.
        this.label |= 0x80000000;
        // Apart from this continuation, the call passes only null and false.
        p1 = this.service.getPreshownStickerScoreConfigAsync(null, false, this);
        TraceLogger.end("IMPreshownStickerService@b453.getPreshownStickerScoreConfigAsync$1");
        return p1;
    }
}
