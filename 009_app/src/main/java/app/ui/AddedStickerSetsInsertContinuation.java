/*
 * Continuation for StickerSetDao.insertSuspendImpl. On resume it records the delivered value,
 * flags the label and re-enters the implementation with the DAO and itself, inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.AddedStickerSetsDao", f = "AddedStickerSetsDao.kt", l = {56, 57, 59}, m = "insert$suspendImpl")
public final class AddedStickerSetsInsertContinuation extends AsyncContinuationBase {
    public Object savedA;
    public Object savedB;
    public Object result;
    public int label;
    public final StickerSetDao dao;

    public AddedStickerSetsInsertContinuation(StickerSetDao dao, AsyncContinuation<? super AddedStickerSetsInsertContinuation> continuation) {
        super((AsyncContinuation) continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AddedStickerSetsDao@7a98.insert$1");
        this.result = result;
        // The high bit tells the implementation that this continuation is being resumed; the lower
        // bits still hold the step index.
        this.label |= 0x80000000;
        Object outcome = StickerSetDao.insertSuspendImpl(this.dao, null, this);
        TraceLogger.end("AddedStickerSetsDao@7a98.insert$1");
        return outcome;
    }
}
