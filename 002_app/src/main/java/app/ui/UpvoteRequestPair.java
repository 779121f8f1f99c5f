/*
 * Immutable pair holding a sticker save target and its save callback.
 */
package app.ui;

public final class UpvoteRequestPair {
    public final StickerSaveTarget first;
    public final StickerSaveCallback second;

    /**
     * Accepts the narrower LocalStickerSaveTarget but stores it typed as StickerSaveTarget.
     */
    public UpvoteRequestPair(LocalStickerSaveTarget request, StickerSaveCallback upgrader) {
        this.first = request;
        this.second = upgrader;
    }

}
