/*
 * Carries sticker and effect suggestions plus two cache-hit flags; a missing list becomes an empty
 * list and a missing flag false, with identity equality since nothing is overridden.
 */
package com.ss.android.ugc.aweme.model

import app.ui.EmptyList
import app.ui.SerializedName
import com.ss.android.ugc.aweme.im.common.model.StickerItem

class TypingRecommendationResponse(
    @field:SerializedName("stickers")
    val stickerList: List<StickerItem> = EmptyList,
    @field:SerializedName("effects")
    val effectList: List<Any> = EmptyList,
    @field:SerializedName("hit_sticker_cache")
    val hitStickerCache: Boolean = false,
    @field:SerializedName("hit_effect_cache")
    val hitEffectCache: Boolean = false
)
