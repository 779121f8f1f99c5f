/*
 * Binds an Effect to a sticker list cell, choosing the scale types and the icon loader by the kind
 * of sticker. Animated or dynamic stickers get FIT placeholder and failure images, a FILL image,
 * no clipping and no padding, and are loaded through processed loading. Lottie stickers use a
 * fresh config sized to 52dp, and the rest use the holder's imageProcessor. Other stickers load
 * their icon URL list without processing. Every path labels the load with the log name and ends by
 * setting the content description.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS615S0100000_20_I1

class SimpleStickerItemHolder(
    view: View,
    binder: StickerImageLayout,
    callback: AwS615S0100000_20_I1,
    imageProcessor: ImageConfig,
    val panelOwner: LifecycleOwner,
) : StickerItemHolder(view, binder, callback, imageProcessor, null, panelOwner) {
    /**
     * Same values as the parent's defaults, so the log name matches the one StickerItemHolder
     * builds.
     */
    override val creationTag: String = "creation"
    override val panelTag: String = "sticker_list_panel"

    override fun bind(effect: Effect) {
        if (EffectEligibility.isAnimatedSticker(effect) || EffectEligibility.isDynamicSticker(effect)) {
            binder.setPlaceHolderScaleType(ScaleTypes.FIT)
            binder.setFailureImageScaleType(ScaleTypes.FIT)
            (itemView as ViewGroup).clipChildren = false
            binder.clipChildren = false
            binder.imageView.hierarchy.setImageScaleType(ScaleTypes.FILL)
        }
        // With the tags above this gives "sticker_list_panel@@creation".
        val logName = "$panelTag@@$creationTag"
        val urlModel = effect.iconUrl
        // Null when the effect has no icon URL; it is passed to the loaders unchanged.
        val urls = urlModel?.urlList
        if (!EffectEligibility.isAnimatedSticker(effect) && !EffectEligibility.isDynamicSticker(effect)) {
            ImageLoader9.loadImageList(
                binder.imageView,
                urls,
                -1,
                -1,
                null,
                null,
                EffectImageCallback(effect),
                logName
            )
        } else {
            // Padding is removed only on the animated or dynamic path, giving the image the whole
            // cell.
            itemView.setPadding(0, 0, 0, 0)
            if (EffectEligibility.isLottieSticker(effect)) {
                // A new config is made on each bind, tied to panelOwner's lifecycle, with a target
                // size of 52dp converted to pixels and rounded.
                val cfg = ImageConfig(itemView.context, panelOwner)
                cfg.targetSize = DensityUtils.round(DimensionUtils.dpToPx(52))
                ImageLoader9.loadProcessedImageList(
                    binder.imageView,
                    urls,
                    -1,
                    -1,
                    null,
                    cfg,
                    null,
                    EffectImageCallback(effect),
                    logName
                )
            } else {
                // Non-Lottie animated or dynamic stickers use the processor passed to the
                // constructor.
                ImageLoader9.loadProcessedImageList(
                    binder.imageView,
                    urls,
                    -1,
                    -1,
                    null,
                    imageProcessor,
                    null,
                    EffectImageCallback(effect),
                    logName
                )
            }
        }
        itemView.contentDescription = effect.name
    }
}
