/*
 * Binds a replay list item's cover image. The image view is sized to the video's aspect ratio, and
 * the cover is loaded at the video's pixel size, with the result passed to a callback object that
 * gets this holder and the detail. The cover URL last bound is kept, so binding the same URL again
 * only makes the image visible without reloading.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import java.util.Collections
import online.lihon.tiktok.R
import alrelin.api.anchor.LiveFragmentDetail

class ReplayCoverViewHolder constructor(
    view: View,
    scope: ReplayListScopeImpl,
    val onCoverLoaded: (Int, Bitmap) -> Unit,
    val onItemClick: (LiveFragmentDetail) -> Unit
) : RecyclerView.ViewHolder(view) {

    val scope: ReplayListScope = scope

    val videoContainer: FrameLayout = view.findViewById(R.id.video_container)

    val coverImage: SmartImageView = view.findViewById(R.id.video_cover_image)

    val placeholderView: View = view.findViewById(R.id.oau)

    val coverContainer: FrameLayout = view.findViewById(R.id.video_cover_container)

    var replayDetail: LiveFragmentDetail? = null
    var coverUrl: String? = null
    var isCoverVisible = false
    var isCoverLoaded = false

    val loaderDelegate: AnimatorHolder = AnimatorHolder(itemView, AnimatedProperty.VIEW_PROPERTY).also { holder ->
        ImageOptions().apply {
            finalPosition = 0.0F
            setDampingRatio(0.5F)
            setStiffness(200.0F)
            holder.options = this
        }
    }

    fun bindCover(detail: LiveFragmentDetail) {
        // Also returns early when both URLs are null, after showing the image.
        if (coverUrl == detail.coverUrl) {
            ViewVisibility2.show(coverImage)
            return
        }

        // Prefer the mp4 meta size, fall back to the detail's own size
        val (width, height) = detail.mp4VideoMetaInfo?.let { info ->
            info.width to info.height
        } ?: (detail.witdh to detail.height)

        // A zero or negative side ends binding and leaves coverUrl and visibility unchanged; 1080
        // by 1920 gives 0.5625.
        val aspectRatio = if (width <= 0 || height <= 0) return else width.toFloat() / height

        // A null or empty URL hides the image and keeps the previously stored coverUrl.
        val validCoverUrl = detail.coverUrl?.takeIf { it.isNotEmpty() }
        if (validCoverUrl == null) {
            ViewVisibilityUtils.hide(coverImage)
            return
        }

        ViewVisibility2.show(coverImage)
        // Stored before the load starts, so a rebind with this URL returns early even if the load
        // has not finished.
        coverUrl = validCoverUrl
        coverImage.aspectRatio = aspectRatio

        detail.coverUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            ImageLoader.load(ImageUrlList(Collections.singletonList(url))).run {
                resizeWidth = width.toInt()
                resizeHeight = height.toInt()
                scaleType = ScaleType2.CENTER_CROP
                // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and keeps no alpha.
                bitmapConfig = Bitmap.Config.RGB_565
                subscribe(CoverLoadCallback(this@ReplayCoverViewHolder, detail))
            }
        }
    }
}
