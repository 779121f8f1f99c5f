/*
 * Wraps one string read from the JSON key shadow; the no-arg constructor leaves it null.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class Shadow {

    @JsonKey("shadow")
    public final String shadow;

    public Shadow() {
        this(null);
    }

    public Shadow(final String shadow) {
        this.shadow = shadow;
    }

}
