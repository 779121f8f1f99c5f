/*
 * Holds a single URL read from the JSON key url; the no-arg constructor leaves it null.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class LearnMore {

    @JsonKey("url")
    public final String url;

    public LearnMore() {
        this(null);
    }

    public LearnMore(final String url) {
        this.url = url;
    }

}
