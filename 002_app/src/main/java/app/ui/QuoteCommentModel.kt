/*
 * Declares a quoted-comment thumbnail as an image config. It uses the media overlay style and is
 * 42dp wide by 32dp high. It has no overlay, postprocessor, footer or corner items, so only the
 * URL and title vary.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class QuoteComment(
    override val urlModel: UrlModel,
    override val title: TitleDescriptor
) : ImageConfig6(
    media = "QuoteComment",
    urlModel = urlModel,
    overlayResId = null,
    overlayUrl = null,
    overlayStyle = CircleOverlayStyle.MEDIA,
    postprocessor = null,
    hasInverse = false,
    tag = null,
    title = title,
    footer = null,
    topLeft = null,
    topRight = null,
    custom = null,
    width = DensityUtils.toInt(DimensionUtils.dpToPx(42)),
    height = DensityUtils.toInt(DimensionUtils.dpToPx(32)),
    belongsTo = 0,
    track = null
)
