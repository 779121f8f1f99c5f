/*
 * Carries the aweme id and sticker list for a photo-comment sticker suggestion, tagged with its
 * notice type. Two instances are equal exactly when both fields are equal, and hashCode combines
 * the same two fields so that equal instances hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

class PhotoCommentStickerRecommendationTask internal constructor(
    val awemeId: String,
    val stickers: List<StickerItem>
) :
    CardContext2(NoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoCommentStickerRecommendationTask) return false

        if (awemeId != other.awemeId) return false
        if (stickers != other.stickers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = awemeId.hashCode()
        result = 31 * result + stickers.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoCommentStickerRecommendationMessageTask(awemeId=$awemeId, stickers=$stickers)"
    }
}
