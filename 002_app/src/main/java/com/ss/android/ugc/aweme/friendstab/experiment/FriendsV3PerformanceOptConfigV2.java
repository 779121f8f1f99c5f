/*
 * Bundles four independent boolean switches, each with its own JsonName key, into an immutable
 * value. Equals compares the four flags in declaration order, and hashCode folds the same four in
 * the same order. Both methods must stay consistent, so any field added later must go into equals
 * and hashCode together. toString prints each flag under its Java field name.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;
import util.StringBuilderUtils;
import util.ViewUtils;

public final class FriendsV3PerformanceOptConfigV2 {

    @JsonName("enable_preload_layout_xml")
    public final boolean enablePreloadLayoutXml;

    @JsonName("enable_async_inflate_assem")
    public final boolean enableAsyncInflateAssem;

    @JsonName("enable_x2c_with_async_inflater")
    public final boolean enableX2CWithAsyncInflater;

    @JsonName("enable_native_async_inflate_fragment")
    public final boolean enableNativeAsyncInflateFragment;

    public FriendsV3PerformanceOptConfigV2() {
        // All four switches default to false. A config built without arguments therefore equals
        // any instance whose flags are all off.
        this(false, false, false, false);
    }

    public FriendsV3PerformanceOptConfigV2(
            boolean enablePreloadLayoutXml,
            boolean enableAsyncInflateAssem,
            boolean enableX2CWithAsyncInflater,
            boolean enableNativeAsyncInflateFragment) {
        this.enablePreloadLayoutXml = enablePreloadLayoutXml;
        this.enableAsyncInflateAssem = enableAsyncInflateAssem;
        this.enableX2CWithAsyncInflater = enableX2CWithAsyncInflater;
        this.enableNativeAsyncInflateFragment = enableNativeAsyncInflateFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make equals asymmetric.
        if (!(o instanceof FriendsV3PerformanceOptConfigV2)) {
            return false;
        }
        FriendsV3PerformanceOptConfigV2 config = (FriendsV3PerformanceOptConfigV2) o;
        if (enablePreloadLayoutXml != config.enablePreloadLayoutXml) {
            return false;
        }
        if (enableAsyncInflateAssem != config.enableAsyncInflateAssem) {
            return false;
        }
        if (enableX2CWithAsyncInflater != config.enableX2CWithAsyncInflater) {
            return false;
        }
        return enableNativeAsyncInflateFragment == config.enableNativeAsyncInflateFragment;
    }

    @Override
    public final int hashCode() {
        // Position matters in this hash. The first flag's term is scaled by 31 three times, the
        // second twice, the third once, and the last not at all. Two configs that differ only by
        // which flag is on can therefore still hash apart.
        return ((ViewUtils.hashBoolean(enablePreloadLayoutXml) * 31 + ViewUtils.hashBoolean(enableAsyncInflateAssem)) * 31
                + ViewUtils.hashBoolean(enableX2CWithAsyncInflater)) * 31
                + ViewUtils.hashBoolean(enableNativeAsyncInflateFragment);
    }

    @Override
    public final String toString() {
        // For the default instance this prints
        // FriendsV3PerformanceOptConfigV2(enablePreloadLayoutXml=false,
        // enableAsyncInflateAssem=false, enableX2CWithAsyncInflater=false,
        // enableNativeAsyncInflateFragment=false).
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("FriendsV3PerformanceOptConfigV2(enablePreloadLayoutXml=").append(enablePreloadLayoutXml)
                .append(", enableAsyncInflateAssem=").append(enableAsyncInflateAssem)
                .append(", enableX2CWithAsyncInflater=").append(enableX2CWithAsyncInflater)
                .append(", enableNativeAsyncInflateFragment=").append(enableNativeAsyncInflateFragment).append(')'));
    }
}
