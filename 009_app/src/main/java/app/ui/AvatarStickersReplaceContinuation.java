/*
 * Continuation for AvatarStickersDao.replaceAvatarDuoStickersSuspendImpl, which takes three
 * arguments besides the DAO. On resume it saves the result and flags the label. It then re-enters
 * the implementation with null for those three arguments and itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.AvatarStickersDao", f = "AvatarStickersDao.kt", l = {73, 74}, m = "replaceAvatarDuoStickers$suspendImpl")
public final class AvatarStickersReplaceContinuation extends AsyncContinuationBase {
    public Object savedA;
    public Object savedB;
    public Object result;
    public int label;
    public final AvatarStickersDao dao;

    public AvatarStickersReplaceContinuation(AvatarStickersDao dao, AsyncContinuation<? super AvatarStickersReplaceContinuation> continuation) {
        super((AsyncContinuation) continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AvatarStickersDao@284c.replaceAvatarDuoStickers$1");
        this.result = result;
        this.label |= 0x80000000;
        // The trace begin and end calls use the same tag, so the re-entry shows as one section.
        Object outcome = AvatarStickersDao.replaceAvatarDuoStickersSuspendImpl(this.dao, null, null, null, this);
        TraceLogger.end("AvatarStickersDao@284c.replaceAvatarDuoStickers$1");
        return outcome;
    }
}
