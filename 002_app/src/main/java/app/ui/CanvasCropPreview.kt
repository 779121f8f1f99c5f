/*
 * Fits the editor canvas to the root view's aspect ratio and moves or scales the editor's surface
 * view so a saved display rectangle lines up with the screen. saveCanvasState copies the canvas
 * size, display rect and init size into fields, and restoreCanvasState replays them.
 * applyDisplayTransform reads the saved init size, so a restore only transforms the surface after
 * an earlier save. updateCanvasSize stores the vertical offset that restoreVerticalOffset later
 * applies. A config flag picks how both transform helpers work: they either set view properties on
 * the surface on the main thread or pass the same values to setDisplayState. A separate image view
 * shows a preview bitmap and then runs a callback.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.ies.nle.editor_jni.PairIntInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CanvasCropPreview(override val diContainer: DiContainer, private val rootView: View, private val imageView: AppCompatImageView) : BaseComponent2(diContainer), AudioComponentApi, DiContainerOwner {
    /**
     * Holds state from saveCanvasState and is null until the first save; restoreCanvasState skips
     * any piece that is still null.
     */
    private var savedCanvasSize: Pair<Int,Int>? = null
    private var savedCropRect: FloatArray? = null
    private var savedInitSize: Pair<Int,Int>? = null
    /**
     * Holds half the surface height left over once the canvas is fitted. updateCanvasSize writes
     * it and restoreVerticalOffset reads it.
     */
    private var verticalOffset = 0
    val nleApi: NleCropApi by DiDelegates.inject(diContainer, NleCropApi::class.java, null)

    override fun updateCanvasSize() {
        // The canvas takes the root's aspect ratio at the surface's width. Example: a 1080x1920
        // root gives a ratio of 0.5625; a 1080x2000 surface then gives canvasHeight 1920 and
        // verticalOffset (2000 - 1920) / 2 = 40.
        val ratio = rootView.measuredWidth.toFloat() / rootView.measuredHeight
        val editor = nleEditor() ?: return
        if (ratio <= 0) return
        val surface = editor.surfaceView ?: return
        val surfaceWidth = surface.width
        val surfaceHeight = surface.height
        val canvasHeight = surfaceWidth / ratio
        
        val initSize = editor.mediaSession?.mediaRuntimeApi?.getInitSize() 
            ?: PairIntInt(0, 0)
        // A zero init size in either dimension leaves the canvas and the stored offset unchanged.
        if (initSize.first == 0 || initSize.second == 0) return
        
        val oldCanvasSize = editor.mediaSession?.mediaRuntimeApi?.getCanvasSize()
        StringBuilderPool.release(StringBuilderPool.obtain().append("initSize ").append(initSize.first).append('-')
            .append(initSize.second).append(" oldCanvasSize ")
            .append(oldCanvasSize?.first).append('-')
            .append(oldCanvasSize?.second)
            .append(" surfaceSize: ").append(surfaceWidth).append('-').append(surfaceHeight))
        verticalOffset = (surfaceHeight - canvasHeight.toInt()) / 2
        editor.setCanvasSize(surfaceWidth, canvasHeight.toInt())
    }
    override fun restoreCanvasState() {
        val editor = nleEditor() ?: return
        // Each saved piece is replayed only if it was captured, and the player is prepared last,
        // after the size and transform are set.
        savedCanvasSize?.let {
            editor.setCanvasSize(it.first, it.second)
        }
        savedCropRect?.let {
            // The saved rect is read as left, top, width, height, matching the parameter order of
            // applyDisplayTransform.
            applyDisplayTransform(it[0], it[1], it[2], it[3])
        }
        editor.player.prepare()
    }

    override fun restoreVerticalOffset() {
        // The offset is negated here and negated again into targetY, so the surface moves down by
        // verticalOffset; for example, an offset of 40 gives translationY 40.
        applyDisplayOffset(-verticalOffset)
    }

    override fun saveCanvasState() {
        val editor = nleEditor() ?: return
        savedCanvasSize = editor.canvasSize
        savedCropRect = editor.player.getDisplayRect()
        savedInitSize = editor.mediaSession?.mediaRuntimeApi?.getInitSize()?.let { Pair(it.first, it.second) }
    }

    private fun applyDisplayOffset(offset: Int) {
        val editor = nleEditor() ?: return
        val initSize = editor.mediaSession?.mediaRuntimeApi?.getInitSize()
            ?: PairIntInt(0, 0)
        if (initSize.first == 0 || initSize.second == 0) return

        val surfaceWidth = editor.surfaceView?.width ?: 0
        val surfaceHeight = editor.surfaceView?.height ?: 0
        val currentCenter = PointF(surfaceWidth .div(2f), surfaceHeight.div(2f))
        // Scale, rotation and X translation are reset, so any earlier crop transform is undone and
        // only the vertical shift remains.
        val targetY = -offset.toFloat()
        
        if (ConfigFetcher.get(AbTestKey.ENABLE_SURFACE_VIEW_PROPERTY_API) == true) {
            val surface = editor.surfaceView ?: return
            val applyOffset = {
                surface.pivotX = currentCenter.x
                surface.pivotY = currentCenter.y
                surface.scaleX = 1f
                surface.scaleY = 1f
                surface.rotation = 0.0f
                surface.translationX = 0f
                surface.translationY = targetY
                surface.invalidate()
                surface.requestLayout()
            }
            // View properties may only be changed on the main thread
            if (Looper.getMainLooper() == Looper.myLooper()) {
                applyOffset()
                return
            }
            // Off the main thread the change is posted and this method returns before it takes
            // effect.
            MainThread.post { applyOffset() }
        } else {
            // The runtime gets the same state: unit scale, no rotation, no X shift.
            editor.mediaSession?.mediaRuntimeApi?.setDisplayState(1.0f, 1.0f, 0.0f, 0, targetY.toInt())
        }
    }
    fun showPreviewBitmap(bitmap: Bitmap?, callback: () -> Unit) {
        // A null bitmap keeps whatever the image view already shows. In both branches the callback
        // is posted to the view, so it runs after this call returns.
        if (bitmap == null) {
            ViewUtils.setVisibility(imageView, View.VISIBLE)
            imageView.postSafely { callback() }
        } else {
            imageView.setImageBitmap(bitmap)
            ViewUtils.setVisibility(imageView, View.VISIBLE)
            imageView.postSafely { callback() }
        }
    }

    /**
     * With show false the preview is still made visible, just without a new bitmap.
     */
    override fun loadPreview(show: Boolean, callback: () -> Unit) {
        if (!show) {
            showPreviewBitmap(null, callback)
        } else {
            CoroutineScope(DispatcherHolder.dispatcher).launch {
                val image = supplyUiState {
                    it.audioState?.mediaPath.let {
                        null
                    }
                }
                showPreviewBitmap(image, callback)
            }
        }
    }
    override fun hidePreviewImage() {
        ViewUtils.setVisibility(imageView, View.GONE)
        ViewUtils.setVisibilityOf(0, rootView)
    }

    private  fun applyDisplayTransform(left: Float, top: Float, width: Float, height: Float) {
        val editor = nleEditor() ?: return
        val cropSize = savedInitSize
        // Nothing is applied without a saved init size and a saved rect, so this only works after
        // saveCanvasState has run.
        if (cropSize == null || cropSize.first == 0 || cropSize.second == 0) return
        if (savedCropRect == null) return
        
        // The scale is the rect size over the init size, and the offsets shift the rect's centre
        // relative to the surface centre. Example: a 1080x1920 surface (centre 540, 960), a
        // 1080x1920 init size and a rect at left 0, top 100, width 540, height 960 give scale 0.5,
        // offsetX = -(540 - 270 - 0) = -270 and offsetY = 960 - 480 - 100 = 380.
        val scaleX = width / cropSize.first
        val scaleY = height / cropSize.second
        val surfaceWidth = editor.surfaceView?.width ?: 0
        val surfaceHeight = editor.surfaceView?.height ?: 0
        val displayCenter = PointF(surfaceWidth.div(2f), surfaceHeight.div(2f))
        val offsetX = -(displayCenter.x - width / 2 - left)
        val offsetY = displayCenter.y - height / 2 - top

        if (ConfigFetcher.get(AbTestKey.ENABLE_SURFACE_VIEW_PROPERTY_API) == true) {
            val surface = editor.surfaceView ?: return
            val applyTransform = {
                surface.pivotX = displayCenter.x
                surface.pivotY = displayCenter.y
                surface.scaleX = scaleX
                surface.scaleY = scaleY
                surface.rotation = 0.0f
                surface.translationX = offsetX
                surface.translationY = offsetY
                surface.invalidate()
                surface.requestLayout()
            }
            // View properties may only be changed on the main thread
            if (Looper.getMainLooper() == Looper.myLooper()) {
                applyTransform()
                return
            }
            MainThread.post { applyTransform() }
        } else {
            // This path truncates the offsets to Int, while the view-property path keeps the
            // fractions.
            editor.mediaSession?.mediaRuntimeApi?.setDisplayState(scaleX, scaleY, 0f, offsetX.toInt(), offsetY.toInt())
        }
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    fun asApiComponent(): AudioComponentApi = this
}
