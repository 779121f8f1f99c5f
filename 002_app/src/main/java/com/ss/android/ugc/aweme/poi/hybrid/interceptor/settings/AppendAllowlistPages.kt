/*
 * Holds allowlisted channels both as a plain list and as a map from each channel to a list of
 * strings, both empty by default.
 */
package com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings

import app.ui.JsonKey

class AppendAllowlistPages(
    @field:JsonKey("channels_without_bundles")
    val channelsWithoutBundles: List<String> = emptyList(),
    @field:JsonKey("channels_with_bundles")
    val channelsWithBundles: Map<String, List<String>> = emptyMap()
)
