/*
 * Same pattern as LiveInnerFeedOptSetting for the live_inner_feed_opt_v1 key: a delegate built
 * from OptConfigInitializer yields a LiveInnerFeedOptConfig, and four static methods each read one
 * flag through INSTANCE.getValue().
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import common.LazyValue;
import app.ui.LazyFactory2;
import common.OptConfigInitializer;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey(preciseExperiment = false, value = "live_inner_feed_opt_v1")
public final class LiveInnerFeedOptSettingV1 {
    public static final LiveInnerFeedOptSettingV1 INSTANCE = new LiveInnerFeedOptSettingV1();
    /**
     * Newly constructed, so only refreshGoLiveButtonOnPermissionUpdate is true.
     */
    public static final LiveInnerFeedOptConfig DEFAULT = new LiveInnerFeedOptConfig();
    public static final LazyValue _value$delegate = LazyFactory2.lazy(new OptConfigInitializer());

    /**
     * Each static accessor fetches the config again through getValue(), so a caller reading
     * several flags goes through the delegate once per flag.
     */
    public static final boolean delayCreateNextFragment() {
        return ((LiveInnerFeedOptConfig) ((LiveInnerFeedOptSettingV1) LiveInnerFeedOptSettingV1.INSTANCE).getValue()).getDelayCreateNextFragment();
    }

    public static final boolean asyncRefreshGoLivePermission() {
        return ((LiveInnerFeedOptConfig) ((LiveInnerFeedOptSettingV1) LiveInnerFeedOptSettingV1.INSTANCE).getValue()).getAsyncRefreshGoLivePermission();
    }

    public static final boolean delayRefreshGoLivePermission() {
        return ((LiveInnerFeedOptConfig) ((LiveInnerFeedOptSettingV1) LiveInnerFeedOptSettingV1.INSTANCE).getValue()).getDelayRefreshGoLivePermission();
    }

    public static final boolean refreshGoLiveButtonOnPermissionUpdate() {
        return ((LiveInnerFeedOptConfig) ((LiveInnerFeedOptSettingV1) LiveInnerFeedOptSettingV1.INSTANCE).getValue()).getRefreshGoLiveButtonOnPermissionUpdate();
    }

    public final LiveInnerFeedOptConfig getValue() {
        return loadValue();
    }

    private final LiveInnerFeedOptConfig loadValue() {
        // The cast requires the delegate to hold a LiveInnerFeedOptConfig; the accessors call a
        // getter on it without a null check.
        return (LiveInnerFeedOptConfig) LiveInnerFeedOptSettingV1._value$delegate.getValue();
    }
}
