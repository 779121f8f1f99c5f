/*
 * Superlike preload listener that applies the base success handling and then sets its config's
 * status to 3. The config and the inherited target are the same object.
 */
package app.ui;

public final class FeedAdLynxSuperlikePreloadListener extends FeedAdLynxPreloadListener<FeedAdLynxSuperlikePreloadConfig> {
    public final FeedAdLynxSuperlikePreloadConfig config;

    public FeedAdLynxSuperlikePreloadListener(FeedAdLynxSuperlikePreloadConfig feedAdLynxSuperlikePreloadConfig) {
        super(feedAdLynxSuperlikePreloadConfig);
        this.config = feedAdLynxSuperlikePreloadConfig;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        super.onLoadSuccess(kitView);
        this.config.setStatus(3);
    }
}
