/*
 * Exposes the live_inner_feed_opt setting as a LiveInnerFeedOptConfigV0 produced by an
 * OptConfigV0Initializer held in _value$delegate, with two static shortcuts reading its warm-up
 * flags through INSTANCE.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import common.LazyValue;
import app.ui.LazyFactory2;
import common.OptConfigV0Initializer;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey(preciseExperiment = false, value = "live_inner_feed_opt")
public final class LiveInnerFeedOptSetting {
    public static final LiveInnerFeedOptSetting INSTANCE = new LiveInnerFeedOptSetting();
    /**
     * A fresh config, so warmUpRoom is false and warmUpRoomAsync is true here.
     */
    public static final LiveInnerFeedOptConfigV0 DEFAULT = new LiveInnerFeedOptConfigV0();
    public static final LazyValue _value$delegate = LazyFactory2.lazy(new OptConfigV0Initializer());

    public static final boolean warmUpRoomAsync() {
        return ((LiveInnerFeedOptConfigV0) ((LiveInnerFeedOptSetting) LiveInnerFeedOptSetting.INSTANCE).getValue()).getWarmUpRoomAsync();
    }

    public static final boolean enableWarmUpRoom() {
        return ((LiveInnerFeedOptConfigV0) ((LiveInnerFeedOptSetting) LiveInnerFeedOptSetting.INSTANCE).getValue()).getWarmUpRoom();
    }

    public final LiveInnerFeedOptConfigV0 getValue() {
        return loadValue();
    }

    private final LiveInnerFeedOptConfigV0 loadValue() {
        // Each call casts whatever the delegate returns; the static shortcuts call a getter on it
        // directly, so a null result would throw.
        return (LiveInnerFeedOptConfigV0) LiveInnerFeedOptSetting._value$delegate.getValue();
    }
}
