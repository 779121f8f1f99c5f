/*
 * Sticker preload listener that runs the base success handling, then sets status 3 on its config,
 * which is the same object as the inherited target.
 */
package app.ui;

public final class FeedAdLynxStickerPreloadListener extends FeedAdLynxPreloadListener<FeedAdLynxStickerPreloadConfig> {
    public final FeedAdLynxStickerPreloadConfig config;

    public FeedAdLynxStickerPreloadListener(FeedAdLynxStickerPreloadConfig feedAdLynxStickerPreloadConfig) {
        super(feedAdLynxStickerPreloadConfig);
        this.config = feedAdLynxStickerPreloadConfig;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        super.onLoadSuccess(kitView);
        this.config.setStatus(3);
    }
}
