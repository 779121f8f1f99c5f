/*
 * Builds a hollow overlay view and fills its cut-out layer. bindRevealContent first tries a bitmap
 * named by the model's customCutoutName, resolved through IMainService and decoded from a file. On
 * any miss it installs a drawing lambda that builds a Path from a shape function and caches it per
 * view size.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

object StoryRevealHelper {

    /**
     * Shape functions take width, height and density; this one returns an oval filling the bounds
     * and ignores density.
     */
    @JvmField
    val OVERLAY_PARAMS_A: (Int, Int, Float) -> Path = { width, height, _ ->
        Path().apply { addOval(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW) }
    }

    @JvmField
    val OVERLAY_PARAMS_B: (Int, Int, Float) -> Path = { width, height, _ ->
        Path().apply { addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW) }
    }

    @JvmStatic
    fun createOverlay(context: Context): HollowOverlayImageView {
        return HollowOverlayImageView(context).apply {
            // Alpha 51 of 255 gives 20% white for the overlay; 38 of 255 gives about 15% black for
            // the backdrop.
            overlayLayerPaint = Paint().apply { color = Color.argb(51, 255, 255, 255) }
            backdropLayerPaint = Paint().apply { color = Color.argb(38, 0, 0, 0) }
        }
    }

    @JvmStatic
    fun bindRevealContent(
        overlay: HollowOverlayImageView,
        model: RevealStoryCreationModel?,
        function: kotlin.jvm.functions.Function3<in Int, in Int, in Float, out Path>
    ) {
        val model2 = model?.customCutoutName
        // A null model, or a null or empty name, goes straight to the path fallback.
        if (!model2.isNullOrEmpty()) {
            // Attempt to load Forest resource path via IMainService
            val mainSvc = pluggableSpi(IMainService::class.java)
            // logFallback runs only when the service or the resource path is missing; a missing
            // file or failed decode falls through silently.
            if (mainSvc == null) {
                RevealLogger.logFallback()
            } else {
                val forestPath = mainSvc.getForestFilePath("story_thought_bg_res", model2)
                if (forestPath == null) {
                    RevealLogger.logFallback()
                } else {
                    val localPath = LocalFile("")
                    val file = FileUtil.resolve(localPath, forestPath)
                    if (file != null && file.exists()) {
                        // runCatching turns a decode exception into null, as decodeFile does for
                        // unreadable images, so both reach the fallback.
                        val bitmap = runCatching {
                            BitmapFactory.decodeFile(file.absolutePath)
                        }.getOrNull()

                        if (bitmap != null) {
                            overlay.hollowLayerContent = BitmapDrawAction(0.16f, bitmap, RectF())
                            // Returning keeps the fallback below from replacing the bitmap
                            // content.
                            return
                        }
                    }
                }
            }
        }
        // Fallback: draw the default hollow path
        var hollowPath: Path? = null
        // These live in the lambda's closure, so each binding caches its own path, rebuilt on
        // first draw and whenever width or height change.
        var pathWidth = 0
        var pathHeight = 0
        overlay.hollowLayerContent = { canvas: Canvas, paint: Paint ->
            // Rebuild the path only when the view size changes
            var path = hollowPath
            if (path == null || pathWidth != overlay.width || pathHeight != overlay.height) {
                pathWidth = overlay.width
                pathHeight = overlay.height
                path = function(pathWidth, pathHeight, overlay.resources.displayMetrics.density)
                hollowPath = path
            }
            canvas.drawPath(path, paint)
        }
    }

}
