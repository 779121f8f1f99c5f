/*
 * Provides one boolean feature switch, read through injectEnable, whose value comes from an
 * InjectFeatureInitializer held in value$delegate.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import common.InjectFeatureInitializer;
import common.LazyFactory;
import common.LazyValue;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_inject_feature_for_feed")
public final class LiveInjectLiveFeatureSetting {
    public static final LiveInjectLiveFeatureSetting INSTANCE = new LiveInjectLiveFeatureSetting();
    public static final boolean DEFAULT = false;
    public static final LazyValue value$delegate = LazyFactory.lazy(new InjectFeatureInitializer());

    public final boolean injectEnable() {
        return getValue();
    }

    private final boolean getValue() {
        // The delegate's result is cast to Boolean and unboxed, so it must yield a non-null
        // Boolean.
        return ((Boolean) LiveInjectLiveFeatureSetting.value$delegate.getValue()).booleanValue();
    }
}
