/*
 * Holds one bubble entry read from JSON, each field filled from the key in its JsonKey annotation;
 * missing strings become empty, while the app name and both frequency-control objects stay null.
 */
package com.ss.android.ugc.aweme.experiment

import X.JsonKey

data class IndependentAppBubbleItem(
    @JsonKey("app_name")
    val appName :String? = null,
    @JsonKey("bubble_id")
    val bubbleId: String = "",
    @JsonKey("bottom_card_banner_image_url")
    val bottomCardBannerImageUrl: String = "",
    @JsonKey("locked_bubble_open_schema")
    val lockedBubbleOpenSchema: String = "",
    @JsonKey("tail_text_color")
    val tailTextColor: String = "",
    @JsonKey("bottom_banner_frequency_control")
    val bottomBannerFrequencyControl: BottomBannerFrequencyControl? = null,
    @JsonKey("bubble_tail_frequency_control")
    val bubbleTailFrequencyControl: BubbleTailFrequencyControl? = null
)
