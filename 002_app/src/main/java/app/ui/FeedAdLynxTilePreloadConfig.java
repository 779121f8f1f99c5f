/*
 * Preload config for product tiles that provides its status and usage event names; release does
 * nothing.
 */
package app.ui;

public final class FeedAdLynxTilePreloadConfig extends LynxPreloadConfig {
    @Override
    public final String getStatusEventName() {
        return "feed_lynx_product_tile_preload_status";
    }

    @Override
    public final String getUsageEventName() {
        return "feed_lynx_product_tile_preload_usage";
    }

    @Override
    public final void release() {
    }
}
