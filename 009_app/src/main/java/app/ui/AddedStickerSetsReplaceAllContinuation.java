/*
 * Continuation for StickerSetDao.replaceAllSuspendImpl. savedA and savedB carry state between its
 * suspension steps, and invokeSuspend re-enters the implementation after recording the resumed
 * result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.AddedStickerSetsDao", f = "AddedStickerSetsDao.kt", l = {66, 67}, m = "replaceAll$suspendImpl")
public final class AddedStickerSetsReplaceAllContinuation extends AsyncContinuationBase {
    public Object savedA;
    public Object savedB;
    public Object result;
    public int label;
    public final StickerSetDao dao;

    public AddedStickerSetsReplaceAllContinuation(StickerSetDao dao, AsyncContinuation<? super AddedStickerSetsReplaceAllContinuation> continuation) {
        super((AsyncContinuation) continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AddedStickerSetsDao@7a98.replaceAll$1");
        // The result has to be stored before re-entry, because the implementation picks it up from
        // this object to continue from the step held in label.
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = StickerSetDao.replaceAllSuspendImpl(this.dao, null, null, this);
        TraceLogger.end("AddedStickerSetsDao@7a98.replaceAll$1");
        return outcome;
    }
}
