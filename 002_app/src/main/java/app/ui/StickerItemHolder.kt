/*
 * Base holder that binds an Effect to a sticker list cell. It first sets the cell's scale and then
 * picks one of three icon loading paths in order. When AbTestFlags is on, it chooses scale types
 * and a processed or plain loader by sticker kind, then returns early. Otherwise ExperimentFlag11
 * decides between loading the whole URL list and only the first URL. In either case
 * ExperimentConfig4 picks EffectImageLoader, in RGB_565 at the view's current size, over
 * ImageLoader9. Both exits set the content description to the effect name.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS615S0100000_20_I1
import kotlin.jvm.internal.AwS64S1300000_20_I1

open class StickerItemHolder(
    view: View,
    binder: StickerImageLayout,
    callback: AwS615S0100000_20_I1,
    val imageProcessor: BitmapProcessor? = null,
    val editModelProvider: (() -> VideoPublishEditModel)? = null,
    val lifecycleOwner: LifecycleOwner? = null,
) : BaseEffectViewHolder<Effect>(view, binder, callback) {
    open val creationTag: String = "creation"
    open val panelTag: String = "sticker_list_panel"

    override fun bind(data: Effect) {
        if (EffectUtils3.isCompactIcon(data)) {
            // The same ratio goes on both axes, so compact icons shrink while keeping their aspect
            // ratio.
            val targetRatio = EffectSizing.compactSize / EffectSizing.defaultSize
            binder.setScaleX(targetRatio)
            binder.setScaleY(targetRatio)
        } else {
            // Explicit reset, because a recycled holder that last showed a compact icon would
            // otherwise stay shrunk.
            binder.setScaleX(1.0f)
            binder.setScaleY(1.0f)
        }
        if (EffectUtils3.isCustomSticker(data)) {
            binder.imageView.hierarchy.setImageScaleType(ScaleTypes.FIT)
        }
        if (AbTestFlags.isEnabled()) {
            // Animated or dynamic stickers get FIT placeholder and failure images, a FILL image,
            // and clipping turned off on the cell and the binder so the image can draw past their
            // bounds.
            if (EffectEligibility.isAnimatedSticker(data) || EffectEligibility.isDynamicSticker(data)) {
                binder.setPlaceHolderScaleType(ScaleTypes.FIT)
                binder.setFailureImageScaleType(ScaleTypes.FIT)
                (itemView as ViewGroup).clipChildren = false
                binder.clipChildren = false
                binder.imageView.hierarchy.setImageScaleType(ScaleTypes.FILL)
            }
        }
        // With the default tags this is "sticker_list_panel@@creation"; subclasses that override
        // the tags change it.
        val logName = "$panelTag@@$creationTag"
        if (AbTestFlags.isEnabled()) {
            val urlModel = data.iconUrl
            val urls = urlModel?.urlList
            // Still images load the URL list with no processing.
            if (!EffectEligibility.isAnimatedSticker(data) && !EffectEligibility.isDynamicSticker(data)) {
                ImageLoader9.loadImageList(
                    binder.imageView,
                    urls,
                    -1,
                    -1,
                    null,
                    null,
                    EffectImageCallback(data),
                    logName
                )
            } else {
                itemView.setPadding(0, 0, 0, 0)
                // Lottie and video stickers use a new 52dp config; other animated or dynamic
                // stickers use imageProcessor, which may be null by default.
                if (!EffectEligibility.isLottieSticker(data) && !EffectEligibility.isVideoSticker(data)) {
                    ImageLoader9.loadProcessedImageList(
                        binder.imageView,
                        urls,
                        -1,
                        -1,
                        null,
                        imageProcessor,
                        null,
                        EffectImageCallback(data),
                        logName
                    )
                } else {
                    // lifecycleOwner defaults to null when the constructor leaves it out.
                    val cfg = ImageConfig(itemView.context, lifecycleOwner)
                    cfg.targetSize = DensityUtils.round(DimensionUtils.dpToPx(52))
                    ImageLoader9.loadProcessedImageList(
                        binder.imageView,
                        urls,
                        -1,
                        -1,
                        null,
                        cfg,
                        null,
                        EffectImageCallback(data),
                        logName
                    )
                }
            }
            itemView.contentDescription = data.name
            // The early return skips both experiment branches below; the content description is
            // set just before it.
            return
        }
        if (ExperimentFlag11.isEnabled()) {
            val urlModel = data.iconUrl
            val urls = urlModel?.urlList
            val useStickerEnhance = ExperimentConfig4.isEnabled()
            if (useStickerEnhance) {
                // The view's width and height are 0 before layout. RGB_565 has no alpha channel.
                // The last argument is given this holder, the URL list, the effect and the log
                // name.
                EffectImageLoader.INSTANCE.loadEffectIcon(
                    data,
                    binder.imageView,
                    binder.imageView.width,
                    binder.imageView.height,
                    Bitmap.Config.RGB_565,
                    null,
                    null,
                    AwS64S1300000_20_I1(this, urls, data, logName, 5)
                )
            } else {
                ImageLoader9.loadImageList(
                    binder.imageView,
                    urls,
                    -1,
                    -1,
                    null,
                    null,
                    EffectImageCallback(data),
                    logName
                )
            }
        } else {
            // Only the first URL is used; a null or empty list gives null here, so nothing is
            // loaded but the content description is still set.
            val iconUrl = data.iconUrl?.urlList?.getOrNull(0)
            if (iconUrl != null) {
                if (ExperimentConfig4.isEnabled()) {
                    // The StickerImageCallback gets the chosen URL along with the effect and log
                    // name.
                    EffectImageLoader.INSTANCE.loadEffectIcon(
                        data,
                        binder.imageView,
                        binder.imageView.width,
                        binder.imageView.height,
                        Bitmap.Config.RGB_565,
                        null,
                        EffectImageCallback(data),
                        StickerImageCallback(this, iconUrl, data, logName)
                    )
                } else {
                    ImageLoader9.loadImage(
                        binder.imageView,
                        iconUrl,
                        -1,
                        -1,
                        null,
                        null,
                        EffectImageCallback(data),
                        logName
                    )
                }
            }
        }
        itemView.contentDescription = data.name
    }
}
