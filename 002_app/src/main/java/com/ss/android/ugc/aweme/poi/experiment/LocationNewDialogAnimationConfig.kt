/*
 * Describes a location dialog's animation: its type, a POI name, and light and dark links for
 * static and animated WebP images, each with an empty-string default.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName

data class LocationNewDialogAnimationConfig(

    @JsonName("type") val type: String? = "",

    @JsonName("poi_name") val poiName: String? = "",

    @JsonName("static_light_webp_link") val staticLight: String? = "",
    @JsonName("static_dark_webp_link") val staticDark: String? = "",

    @JsonName("animated_light_webp_link") val animatedLight: String? = "",
    @JsonName("animated_dark_webp_link") val animatedDark: String? = ""
)
