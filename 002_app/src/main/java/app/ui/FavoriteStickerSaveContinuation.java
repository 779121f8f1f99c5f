/*
 * Suspension state for DmCanvasFavoriteStickerSaver.saveToFavorites: it keeps a pair, a receiver
 * and the resumed result between suspensions and re-enters that method when resumed.
 */
package app.ui;

import kotlin.Pair;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.util.DmCanvasFavoriteStickerSaver", f = "DmCanvasFavoriteStickerSaver.kt", l = {44, 52, 53}, m = "saveToFavorites")
public final class FavoriteStickerSaveContinuation extends MethodContinuation {
    public int continuationState;
    public Pair pair;
    public Object receiver;
    public Object result;
    public final DmCanvasFavoriteStickerSaver outer;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DmCanvasFavoriteStickerSaver@d764.saveToFavorites$1");
        this.result = obj;
        // Sets the sign bit and keeps the lower state bits, so state 2 becomes 0x80000002. It then
        // re-enters with null and false arguments and this object as the continuation.
        this.continuationState |= Integer.MIN_VALUE;
        Object saveToFavorites = this.outer.saveToFavorites(null, null, this, false);
        TraceLogger.end("DmCanvasFavoriteStickerSaver@d764.saveToFavorites$1");
        return saveToFavorites;
    }

    public FavoriteStickerSaveContinuation(DmCanvasFavoriteStickerSaver dmCanvasFavoriteStickerSaver, SuspendContinuation<? super FavoriteStickerSaveContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = dmCanvasFavoriteStickerSaver;
    }
}
