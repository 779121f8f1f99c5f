/*
 * Kotlin coroutine continuation for replacing AI self stickers through AISelfStickerDao. It keeps
 * local state and the step label across suspensions. When resumed, it passes the result back into
 * replaceAISelfStickersSuspendImpl with itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.AISelfStickerDao", f = "AISelfStickerDao.kt", l = {30, 31, 43, 44, 45}, m = "replaceAISelfStickers$suspendImpl")
public final class AISelfStickerReplaceContinuation extends AsyncContinuationBase {
    // Four slots the suspend implementation uses to hold locals between its suspension points.
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object result;
    public int label;
    public final AISelfStickerDao dao;

    public AISelfStickerReplaceContinuation(AISelfStickerDao dao, AsyncContinuation<? super AISelfStickerReplaceContinuation> continuation) {
        super((AsyncContinuation) continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AISelfStickerDao@6a84.replaceAISelfStickers$1");
        this.result = result;
        // Sets bit 31 of the label so the implementation treats this object as a resumed state
        // rather than a new call; the lower bits keep the step reached.
        this.label |= 0x80000000;
        Object outcome = AISelfStickerDao.replaceAISelfStickersSuspendImpl(this.dao, null, null, this);
        TraceLogger.end("AISelfStickerDao@6a84.replaceAISelfStickers$1");
        return outcome;
    }
}
