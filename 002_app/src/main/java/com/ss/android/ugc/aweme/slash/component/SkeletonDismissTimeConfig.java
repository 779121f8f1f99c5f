/*
 * Holds one nullable Integer per platform under the keys "android" and "ios". SlashConfig reuses
 * it for both the skeleton dismiss delay and the async-load timeout.
 */
package com.ss.android.ugc.aweme.slash.component;

import X._02u2;

public final class SkeletonDismissTimeConfig {
    @_02u2("android")
    public final Integer androidMs;
    @_02u2("ios")
    public final Integer iosMs;

    public SkeletonDismissTimeConfig() {
        this(null, null);
    }

    public SkeletonDismissTimeConfig(Integer androidMs, Integer iosMs) {
        this.androidMs = androidMs;
        this.iosMs = iosMs;
    }
}
