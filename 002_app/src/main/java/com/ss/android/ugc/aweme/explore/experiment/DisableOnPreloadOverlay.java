/*
 * Wraps a single flag, read under the key disable_on_preload, in an immutable value object whose
 * equals, hashCode and toString depend only on that flag, so any two instances holding the same
 * value are interchangeable.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class DisableOnPreloadOverlay {
    @JsonKey("disable_on_preload")
    public final boolean disableOnPreload;

    /**
     * The no-argument form delegates with false.
     */
    public DisableOnPreloadOverlay() { this(false); }

    public DisableOnPreloadOverlay(boolean disableOnPreload) { this.disableOnPreload = disableOnPreload; }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof DisableOnPreloadOverlay)) { return false; }
        DisableOnPreloadOverlay that = (DisableOnPreloadOverlay) other;
        return disableOnPreload == that.disableOnPreload;
    }

    @Override
    public int hashCode() { return ViewUtils.hashBoolean(disableOnPreload); }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("DisableOnPreloadOverlay(disableOnPreload=")
                        .append(disableOnPreload)
                        .append(')'));
    }
}
