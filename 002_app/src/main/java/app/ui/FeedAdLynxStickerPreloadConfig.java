/*
 * Preload config for stickers that supplies its status and usage event names; release does
 * nothing.
 */
package app.ui;

public final class FeedAdLynxStickerPreloadConfig extends LynxPreloadConfig {
    @Override
    public final String getStatusEventName() {
        return "feed_lynx_sticker_preload_status";
    }

    @Override
    public final String getUsageEventName() {
        return "feed_lynx_sticker_preload_usage";
    }

    @Override
    public final void release() {
    }
}
