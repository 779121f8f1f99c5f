/*
 * Holds the resume state for StickerPanelManager.isSocialAvatarStickerAddedToFav. It keeps its
 * flag word in a field named state rather than label, and carries stickerType and stickerId fields
 * that this class never writes.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = {369, 371}, m = "isSocialAvatarStickerAddedToFav")
public final class SocialAvatarFavContinuation extends SuspendContinuation {
    public int stickerType;

    public long stickerId;

    public Object rawResult;

    public int state;

    public final StickerPanelManager service;

    public SocialAvatarFavContinuation(StickerPanelManager service, CoroutineContinuation<? super SocialAvatarFavContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("IMStickerStoreService@898a.isSocialAvatarStickerAddedToFav$1");
        this.rawResult = p1;
        // On each resume, the sign bit of state is set before the service method is re-entered
        // with this object and zeroed arguments.
        this.state |= 0x80000000;
        p1 = this.service.isSocialAvatarStickerAddedToFav(0, 0L, this);
        TraceLogger.end("IMStickerStoreService@898a.isSocialAvatarStickerAddedToFav$1");
        return p1;
    }
}
