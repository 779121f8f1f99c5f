/*
 * Holds the light-theme cover image URLs read from JSON, mirroring DarkCoverImageUrl: horizontal
 * and vertical layouts, each with after-feed, image-generation guide, menu and travel variants.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class LightCoverImageUrl {

    /**
     * Keys use light where the dark class uses dark. Matching is on the key, not the field name,
     * so short field names such as horizontalLightMenuUrl can change freely, while each key string
     * must stay as the JSON has it.
     */
    @JsonKey("horizontal_light_after_feed")
    public final String horizontalLightAfterFeedUrl;

    @JsonKey("horizontal_light_image_generation_guide")
    public final String horizontalLightImageGenerationUrl;

    @JsonKey("horizontal_light_experience_decision_menu")
    public final String horizontalLightMenuUrl;

    @JsonKey("horizontal_light_experience_decision_travel")
    public final String horizontalLightTravelUrl;

    @JsonKey("vertical_light_after_feed")
    public final String verticalLightAfterFeedUrl;

    @JsonKey("vertical_light_image_generation_guide")
    public final String verticalLightImageGenerationUrl;

    @JsonKey("vertical_light_experience_decision_menu")
    public final String verticalLightMenuUrl;

    @JsonKey("vertical_light_experience_decision_travel")
    public final String verticalLightTravelUrl;

    /**
     * Leaves all eight URLs null, so the reader has to handle any slot absent from the data.
     */
    public LightCoverImageUrl() {
        this(null, null, null, null, null, null, null, null);
    }

    public LightCoverImageUrl(final String horizontalLightAfterFeedUrl, final String horizontalLightImageGenerationUrl, final String horizontalLightMenuUrl, final String horizontalLightTravelUrl, final String verticalLightAfterFeedUrl, final String verticalLightImageGenerationUrl, final String verticalLightMenuUrl, final String verticalLightTravelUrl) {
        this.horizontalLightAfterFeedUrl = horizontalLightAfterFeedUrl;
        this.horizontalLightImageGenerationUrl = horizontalLightImageGenerationUrl;
        this.horizontalLightMenuUrl = horizontalLightMenuUrl;
        this.horizontalLightTravelUrl = horizontalLightTravelUrl;
        this.verticalLightAfterFeedUrl = verticalLightAfterFeedUrl;
        this.verticalLightImageGenerationUrl = verticalLightImageGenerationUrl;
        this.verticalLightMenuUrl = verticalLightMenuUrl;
        this.verticalLightTravelUrl = verticalLightTravelUrl;
    }

}
