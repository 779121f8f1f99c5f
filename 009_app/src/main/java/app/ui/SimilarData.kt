package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker

/**
 * @property sourceStickerId 源sticker ID
 * @property sourceStickerType 源sticker Type
 * @property conversationId 源会话ID
 */
data class SimilarData(
    val grid: GiphyOptions,
    val sourceStickerId: String?,
    val sourceStickerType: Int?,
    val sourceSetSticker: SetSticker? = null,
    val conversationId: String?
)
