/*
 * Holds the dark-theme cover image URLs read from JSON. There is one URL for each pairing of
 * horizontal or vertical layout with four cover variants: after-feed, image-generation guide, menu
 * and travel.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class DarkCoverImageUrl {

    /**
     * The JsonKey value, not the field name, is what matches the JSON. The menu and travel fields
     * drop the experience_decision part of their keys, so renaming a field leaves parsing
     * unchanged, while editing a key breaks it.
     */
    @JsonKey("horizontal_dark_after_feed")
    public final String horizontalDarkAfterFeedUrl;

    @JsonKey("horizontal_dark_image_generation_guide")
    public final String horizontalDarkImageGenerationUrl;

    @JsonKey("horizontal_dark_experience_decision_menu")
    public final String horizontalDarkMenuUrl;

    @JsonKey("horizontal_dark_experience_decision_travel")
    public final String horizontalDarkTravelUrl;

    @JsonKey("vertical_dark_after_feed")
    public final String verticalDarkAfterFeedUrl;

    @JsonKey("vertical_dark_image_generation_guide")
    public final String verticalDarkImageGenerationUrl;

    @JsonKey("vertical_dark_experience_decision_menu")
    public final String verticalDarkMenuUrl;

    @JsonKey("vertical_dark_experience_decision_travel")
    public final String verticalDarkTravelUrl;

    /**
     * Leaves all eight URLs null, so readers must handle a missing URL.
     */
    public DarkCoverImageUrl() {
        this(null, null, null, null, null, null, null, null);
    }

    public DarkCoverImageUrl(final String horizontalDarkAfterFeedUrl, final String horizontalDarkImageGenerationUrl, final String horizontalDarkMenuUrl, final String horizontalDarkTravelUrl, final String verticalDarkAfterFeedUrl, final String verticalDarkImageGenerationUrl, final String verticalDarkMenuUrl, final String verticalDarkTravelUrl) {
        this.horizontalDarkAfterFeedUrl = horizontalDarkAfterFeedUrl;
        this.horizontalDarkImageGenerationUrl = horizontalDarkImageGenerationUrl;
        this.horizontalDarkMenuUrl = horizontalDarkMenuUrl;
        this.horizontalDarkTravelUrl = horizontalDarkTravelUrl;
        this.verticalDarkAfterFeedUrl = verticalDarkAfterFeedUrl;
        this.verticalDarkImageGenerationUrl = verticalDarkImageGenerationUrl;
        this.verticalDarkMenuUrl = verticalDarkMenuUrl;
        this.verticalDarkTravelUrl = verticalDarkTravelUrl;
    }

}
