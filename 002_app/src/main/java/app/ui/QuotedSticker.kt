package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import online.lihon.tiktok.R

/**
 * Quoted sticker preview.
 *
 * The sticker's height and width are handed to the base in swapped order.
 * shouldFlip() returns isFlip; equality and hash code depend only on the sticker's URL list.
 */
class QuotedSticker(
    urlModel: UrlModel,
    val stickerType: String,
    val stickerWidth: Int,
    val stickerHeight: Int,
    val isFlip: Boolean,
    val forceNoAnim: Boolean
) : ImageConfig6(
    media = "QuotedSticker",
    urlModel = urlModel,
    overlayResId = R.drawable.cci,
    overlayUrl = null,
    overlayStyle = CircleOverlayStyle.STICKER,
    postprocessor = StickerPostprocessor(stickerType, forceNoAnim),
    hasInverse = false,
    tag = null,
    title = QuotedText(2131832667, null),
    footer = null,
    topLeft = null,
    topRight = null,
    custom = null,
    width = stickerHeight,   // passed straight through (not dp-converted)
    height = stickerWidth,
    belongsTo = DensityUtils.toInt(DimensionUtils.dpToPx(8)),   // dp(8)
    track = null
) {
    /**
     * Kept as a property because the urlModel parameter is not a val, and equals, hashCode and
     * toString read it.
     */
    val stickerUrlModel: UrlModel = urlModel

    override fun shouldFlip(): Boolean = isFlip

    /**
     * Stickers with the same URLs but a different type, size, flip or animation flag are equal.
     * This stays consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is QuotedSticker -> false
        else -> stickerUrlModel.urlList == other.stickerUrlModel.urlList
    }

    override fun hashCode(): Int = stickerUrlModel.urlList.hashCode()

    override fun toString(): String =
        "QuotedSticker(stickerUrlModel=$stickerUrlModel, stickerType=$stickerType, " +
            "stickerWidth=$stickerWidth, stickerHeight=$stickerHeight, " +
            "isFlip=$isFlip, forceNoAnim=$forceNoAnim)"
}
