/*
 * Groups the onboarding settings read from JSON under capitalised keys: dark and light cover URLs,
 * labels, a learn-more link and a shadow value.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class OnBoardingConfig {

    @JsonKey("Dark")
    public final DarkCoverImageUrl darkCoverUrl;

    @JsonKey("Label")
    public final Label label;

    @JsonKey("LearnMore")
    public final LearnMore learnMore;

    @JsonKey("Light")
    public final LightCoverImageUrl lightCoverUrl;

    @JsonKey("Shadow")
    public final Shadow shadow;

    public OnBoardingConfig() {
        this(null, null, null, null, null);
    }

    /**
     * The parameter order (dark, light, label, learnMore, shadow) differs from the field order, so
     * positional calls must follow this list.
     */
    public OnBoardingConfig(final DarkCoverImageUrl darkCoverUrl, final LightCoverImageUrl lightCoverUrl, final Label label, final LearnMore learnMore, final Shadow shadow) {
        this.darkCoverUrl = darkCoverUrl;
        this.lightCoverUrl = lightCoverUrl;
        this.label = label;
        this.learnMore = learnMore;
        this.shadow = shadow;
    }

}
