/*
 * Immutable holder for one serialized flag, "enabled", which the no-argument constructor sets to
 * true. equals, hashCode and toString all derive from that flag alone.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo;

import app.ui.SerializedName;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

public final class ScenePdpPreloadConfig {

    @SerializedName("enabled")
    public final boolean enabled;

    public ScenePdpPreloadConfig() {
        this(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScenePdpPreloadConfig)) {
            return false;
        }
        return this.enabled == ((ScenePdpPreloadConfig) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.enabled);
    }

    @Override
    public final String toString() {
        // For example, new ScenePdpPreloadConfig() prints as
        // "ScenePdpPreloadConfig(enabled=true)".
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ScenePdpPreloadConfig(enabled=").append(this.enabled).append(')'));
    }

    public ScenePdpPreloadConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
