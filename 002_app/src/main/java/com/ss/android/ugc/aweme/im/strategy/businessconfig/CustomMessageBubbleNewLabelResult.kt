/*
 * Describes a message bubble guide: its id, an image and a right-to-left image, and a maximum
 * display count. All fields are nullable.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig

data class CustomMessageBubbleNewLabelResult(
    @_02u2("guide_id")
    val id: String? = null,
    @_02u2("image")
    val image: String? = null,
    @_02u2("image_rtl")
    val imageRtl: String? = null,
    @_02u2("max_display_count")
    val maxDisplayCount: Int? = null,
) : IBusinessConfig() {
    companion object
}
