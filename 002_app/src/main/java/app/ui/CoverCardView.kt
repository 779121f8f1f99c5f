/*
 * Vertical LinearLayout that holds nullable click and exposure callbacks and loads cover images
 * into a SmartImageView. bindCover picks one of three loading paths from the cover and fallback
 * URLs. The companion helpers set the scale type and issue plain loads with a fade duration of
 * 300. Only the two-URL path passes a load callback, which is given the fallback URL and the
 * request size.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView

class CoverCardView : LinearLayout {

    var onItemClickListener: ((MusicItem) -> Unit)? = null

    var onJoinClickListener: ((MusicItem) -> Unit)? = null

    var onCreateCardRemixClickListener: (() -> Unit)? = null

    var onCreateCardBodyClickListener: (() -> Unit)? = null

    var onRemixButtonExposed: ((MusicItem, ExposureInfo) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        this.orientation = VERTICAL
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutDefaults.applyTo(this)
        this.layoutParams = params
    }

    fun bindCover(coverImage: SmartImageView, coverUrl: String?, fallbackUrl: String?) {
        // Load at twice the laid-out width, or -1 when the width is not known yet
        val imageWidth = coverImage.layoutParams?.takeIf { it.width > 0 }?.let { it.width * 2 } ?: -1
        when {
            // Both URLs are present and differ, so the cover is loaded with a callback that
            // carries the fallback. For example, a laid-out width of 180 requests 360 by 360, and
            // a missing or zero width requests -1.
            !coverUrl.isNullOrEmpty() && !fallbackUrl.isNullOrEmpty() && fallbackUrl != coverUrl -> {
                applyFade(coverImage, animate = true)
                coverImage.hierarchy?.setFadeDuration(
                    300
                )
                ImageLoader9.load(
                    coverImage,
                    coverUrl,
                    imageWidth,
                    imageWidth,
                    Bitmap.Config.ARGB_8888,
                    null,
                    CoverLoadCallback2(this, coverImage, fallbackUrl, imageWidth),
                    null
                )
            }

            // Only the cover URL is usable, or both URLs are equal, so the cover loads with the
            // fade-in scale type and no callback.
            !coverUrl.isNullOrEmpty() -> {
                applyFade(coverImage, animate = true)
                loadImage(coverImage, coverUrl, imageWidth)
            }

            else -> {
                // With no cover URL, the fallback loads with the default scale type, and loadImage
                // does nothing if the fallback is also null or empty.
                applyFade(coverImage, animate = false)
                loadImage(coverImage, fallbackUrl, imageWidth)
            }
        }
    }

    companion object {
        @JvmField
        val FADE_IN_CONFIG: FadeInConfig = FadeInConfig()

        @JvmStatic
        fun applyFade(image: SmartImageView, animate: Boolean) {
            val scaleType = if (animate) FADE_IN_CONFIG else ScaleTypes.DEFAULT
            image.hierarchy?.setScaleType(scaleType)
        }

        @JvmStatic
        fun loadImage(image: SmartImageView, url: String?, width: Int) {
            // A null or empty URL leaves the image untouched, including its fade duration.
            if (!url.isNullOrEmpty()) {
                image.hierarchy?.setFadeDuration(
                    300
                )
                ImageLoader9.load(
                    image,
                    url,
                    width,
                    width,
                    Bitmap.Config.ARGB_8888,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
