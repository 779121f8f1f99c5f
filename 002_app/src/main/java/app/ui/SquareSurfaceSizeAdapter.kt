/*
 * Lays out the camera preview for the square ratio. The video view gets rounded corners and fills
 * its parent with zero relative margins. Outlines are reset on the cover view, and on the parent
 * when a RecordSurfaceController is registered. It returns true on every call.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class SquareSurfaceSizeAdapter(private val surfaceSizeProvider: () -> SurfaceSizeListener?, private val diContainer: DiContainer) : SurfaceSizeAdapter {
    private val adapterFlag = FeatureFlags52.lazyMode
    /**
     * The controller lookup runs once per instance: through the Lazy when the mode value is
     * negative, otherwise through hasProvider filled on the first call.
     */
    private val lazyHasProvider: Lazy<Boolean>? = if (adapterFlag < 0) lazy {
        diContainer.resolveOrNull(null, RecordSurfaceController::class.java) != null
    } else null
    private var hasProvider: Boolean? = null
    override fun resetSurfaceSize(ratio: CameraRatio?, videoView: View, videoCoverView: View, 
forceRefresh: Boolean): Boolean {
        ViewBorder.setCornerRadiusPx(videoView, DpConverter.toPx(12))
        ViewOutlineHelper.reset(videoCoverView)

        if (if (adapterFlag < 0) lazyHasProvider!!.value else (hasProvider
                ?: (diContainer.resolveOrNull(null, RecordSurfaceController::class.java) != null).also { hasProvider = it })) {
            (videoView.parent as? View)?.let { ViewOutlineHelper.reset(it) }
        }

        val videoViewParams = videoView.layoutParams
        videoViewParams.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Margins are cleared only when the params support them; other params just get the
            // match-parent size.
            if (it is ViewGroup.MarginLayoutParams) {
                DrawableUtils.setMarginsRelative(it, videoView.context,
                    0,0,0,0)
            }
            ViewLayoutUtils.applyLayoutParams(videoView, it)
        }

        return true
    }
}
