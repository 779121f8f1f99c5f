/*
 * Reads the sticker preload flag from settings, defaulting to true.
 */
package app.ui;

public final class FeedAdLynxPreloadSwitch {
    public static final boolean isPreloadEnabled() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "enable_feed_ad_lynx_sticker_preload", true, true);
    }
}
