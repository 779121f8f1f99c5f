/*
 * Preload listener that runs the base success handling and then sets status 3 on its
 * FeedAdPreloadConfig. It keeps a typed reference alongside the inherited target.
 */
package app.ui;

public final class FeedAdLynxPreloadTrackListener extends FeedAdLynxPreloadListener<FeedAdPreloadConfig> {
    public final FeedAdPreloadConfig config;

    public FeedAdLynxPreloadTrackListener(FeedAdPreloadConfig feedAdPreloadConfig) {
        super(feedAdPreloadConfig);
        this.config = feedAdPreloadConfig;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        super.onLoadSuccess(kitView);
        this.config.setStatus(3);
    }
}
