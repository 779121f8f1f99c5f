/*
 * Runs as a Runnable inside a trace section and clips the render view to a crop rectangle derived
 * from its render type, scale type and parent view. Throwables that CrashGuard does not class as
 * ignorable are rethrown.
 */
package app.ui

import android.view.View

/**
 * 按渲染类型裁剪渲染视图的显示区域
 */
class ClipBoundsUpdater(val renderView: SurfacePlayerView) : Runnable {
    override fun run() {
        TraceLogger.beginSection("SurfaceRenderView@607d.init$1")
        try {
            cropVideoByRect()
        } catch (e: Throwable) {
            if (!CrashGuard.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("SurfaceRenderView@607d.init$1")
    }

    fun cropVideoByRect() {
        val view = renderView
        // Render types without crop support return here, so any clip bounds already on the view
        // stay as they are.
        if (!SurfaceRectUtils.supportsCrop(view.mRenderType)) {
            return
        }
        runCatching {
            //目标尺寸
            val targetRect =
                //当前裁切布局
                SurfaceRectUtils.getCropRect(view.mRenderType)
            //目标裁剪区域
                .crop(view.mScaleType, view.parent as? View, view)
            // The view's clip is set, and the change logged, only when the computed rectangle
            // differs, so repeated runs with the same layout do nothing. A null rectangle clears
            // the clip.
            if (view.clipBounds != targetRect) {
                TLog.i(
                    "RenderViewCorp",
                    "setClipBounds: left:${targetRect?.left} top:${targetRect?.top} right:${targetRect?.right} bottom:${targetRect?.bottom}"
                )
                view.clipBounds = targetRect
            }
        }.onFailure {
            // Any failure while computing or applying the crop is logged and swallowed, so the
            // caller never sees it.
            TLog.e("RenderViewCorp", "cropVideoByRect: ", it)
        }
    }

}
