/*
 * Gates load-more preloading per inner-feed entrance: a boolean setting must be on, and the built
 * entrance key must be found in LiveInnerFeedLoadMorePreloadEntrances.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import app.ui.ArrayUtils;
import common.StringBuilderUtils;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

@SettingsKey("live_inner_feed_load_more_preload")
public final class LiveInnerFeedLoadMorePreload {
    public static final LiveInnerFeedLoadMorePreload INSTANCE = new LiveInnerFeedLoadMorePreload();
    public static final boolean DEFAULT = false;
    public static final boolean EXPERIMENT = true;

    public final boolean isSupport(String prefix, String suffix) {
        // There is no all-entrances override here, unlike the animation check; a null prefix or
        // suffix, or the setting being off, ends the check before any key is built.
        if (prefix == null || suffix == null || !getValue()) {
            return false;
        }
        // Entrance key is "prefix_suffix"
        return ArrayUtils.contains(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(prefix).append('_').append(suffix)), LiveInnerFeedLoadMorePreloadEntrances.INSTANCE.getValue());
    }

    public final boolean getValue() {
        return SettingsManager.INSTANCE.getBooleanValue("live_inner_feed_load_more_preload", DEFAULT);
    }
}
