/*
 * Preload config for superlike content that names its status and usage events; release does
 * nothing.
 */
package app.ui;

public final class FeedAdLynxSuperlikePreloadConfig extends LynxPreloadConfig {
    @Override
    public final String getStatusEventName() {
        return "feed_lynx_superlike_preload_status";
    }

    @Override
    public final String getUsageEventName() {
        return "feed_lynx_superlike_preload_usage";
    }

    @Override
    public final void release() {
    }
}
