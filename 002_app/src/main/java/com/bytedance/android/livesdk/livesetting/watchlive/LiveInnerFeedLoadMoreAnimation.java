/*
 * Decides whether an inner-feed entrance gets the load-more animation, using a global
 * all-entrances switch, this class's own boolean setting and a list of allowed entrance keys.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import app.ui.ArrayUtils;
import common.StringBuilderUtils;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

@SettingsKey("live_inner_feed_load_more_animation")
public final class LiveInnerFeedLoadMoreAnimation {
    public static final LiveInnerFeedLoadMoreAnimation INSTANCE = new LiveInnerFeedLoadMoreAnimation();
    public static final boolean DEFAULT = false;
    public static final boolean EXPERIMENT = true;

    /**
     * Returns false whenever prefix or suffix is null, even if the all-entrances switch is on.
     */
    public final boolean isSupport(String prefix, String suffix) {
        if (prefix != null) {
            boolean enable;
            // Supported when enabled for all entrances, or when "prefix_suffix" is one of the configured entrances
            if (suffix != null && (LiveInnerFeedLoadMoreAnimationAll.INSTANCE.enable() || (getValue() && ArrayUtils.contains(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(prefix).append('_').append(suffix)), LiveInnerFeedLoadMoreAnimationEntrances.INSTANCE.getValue())))) {
                enable = true;
            } else {
                enable = false;
            }
            return enable;
        }
        return false;
    }

    public final boolean getValue() {
        return SettingsManager.INSTANCE.getBooleanValue("live_inner_feed_load_more_animation", DEFAULT);
    }
}
