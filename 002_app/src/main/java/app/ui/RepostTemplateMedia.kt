/*
 * Declares a repost template preview as an image config fixed at 120dp by 90dp with the media
 * overlay style. Only the URL and title vary, and belongsTo gets a 4dp pixel value.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class RepostTemplateMedia(
    override val urlModel: UrlModel,
    override val title: TitleDescriptor
) : ImageConfig6(
    media = "RepostTemplateMedia",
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
    width = DensityUtils.toInt(DimensionUtils.dpToPx(120)),
    height = DensityUtils.toInt(DimensionUtils.dpToPx(90)),
    belongsTo = DensityUtils.toInt(DimensionUtils.dpToPx(4)),
    track = null
)
