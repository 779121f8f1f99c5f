/*
 * Lays out the camera preview for full-screen recording. It rounds the video view's corners and
 * stretches the cover view to fill its container with square corners. When a
 * RecordSurfaceController is registered, it does the same for the video view's parent. It then
 * reports the screen size to the listener and always returns true.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import hoi.GsonHolder2

class FullScreenSurfaceSizeAdapter(private val surfaceSizeProvider: () -> SurfaceSizeListener?, private val diContainer: DiContainer) : SurfaceSizeAdapter {
    private val adapterFlag = FeatureFlags52.lazyMode
    /**
     * Whether a RecordSurfaceController resolves is looked up once per adapter, through this Lazy
     * or on first use into hasProvider, so a controller registered afterwards is not seen.
     */
    private val lazyHasProvider: Lazy<Boolean>? = if (adapterFlag < 0) lazy {
        diContainer.resolveOrNull(null, RecordSurfaceController::class.java) != null
    } else null
    private var hasProvider: Boolean? = null
    override fun resetSurfaceSize(ratio: CameraRatio?, videoView: View, videoCoverView: View, 
                                  forceRefresh: Boolean): Boolean {
        ViewBorder.setCornerRadiusPx(videoView, ScreenUtils.dp2px(20.0f))
        ViewBorder.setCornerRadius(videoCoverView, 0.0f)
        ViewLayoutUtils.applyLayoutParams(videoCoverView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (if (adapterFlag < 0) lazyHasProvider!!.value else (hasProvider
                ?: (diContainer.resolveOrNull(null, RecordSurfaceController::class.java) != null).also { hasProvider = it })) {
            (videoView.parent as? View)?.let {
                ViewBorder.setCornerRadius(it, 0.0f)
                ViewLayoutUtils.applyLayoutParams(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
        // The screen size is refreshed before width and height are each read, so the listener gets
        // current dimensions.
        surfaceSizeProvider()?.onSurfaceSizeChanged(
            GsonHolder2.screenSize.apply { refresh() }.width,
            GsonHolder2.screenSize.apply { refresh() }.height,
            videoView
        )
        return true
    }

}
