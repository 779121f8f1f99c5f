/*
 * Runs an eyedropper over the edit preview. Showing it for a sticker session registers a
 * back-press handler and a gesture item, hides preview views, and captures two bitmaps: the
 * on-screen pixels of the target view and the image being displayed. Each sample from
 * onPickColorAt reads the screen capture first and falls back to the displayed image, scaling the
 * touch into that bitmap's pixel grid; a picked colour goes into state and into the session's
 * style. onColorPickerTouch commits the colour, logs an event and ends the session, and hide
 * undoes the registrations made at show time.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import be.BaseComponent
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class ColorPickerScene(
    parentScene: SceneHost,
    override val diContainer: DiContainer,
    private val viewBridge: ColorPickerBridge
) : BaseComponent<SpeakerSelector, PanelHost, ColorPickerState, ColorPickerCallbacks>(parentScene), SpeakerSelector, DiContainerOwner {

    // Below zero the preview bounds come from a lazy delegate, otherwise they are cached by hand
    private val lazyMode: Int = LazyInitSwitch.value

    private val parentScene: SceneHost = parentScene

    /**
     * Each call builds a fresh state, so every state the base component requests starts from the
     * defaults.
     */
    private val stateFactory: () -> ColorPickerState = { ColorPickerState() }
    /**
     * Wires the view's callbacks to this scene: a sampled point goes to onPickColorAt, a final
     * touch position to onColorPickerTouch.
     */
    private val actionFactory: () -> ColorPickerCallbacks = {
        ColorPickerCallbacks(
            onTouchPoint = ::onPickColorAt,
            onPickPosition = ::onColorPickerTouch,
            onGestureListener = ::setGestureListener,
            onHide = { hide() },
        )
    }

    val editPreviewApi: EditPreviewApi by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)
    private val textStickerApi: EditTextStickerApi? by DiDelegates.injectOptional(diContainer, EditTextStickerApi::class.java, null)
    private val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Only created when lazyMode is negative; boundsRect then reads it with !!, so it must not be
     * nulled while that mode is active.
     */
    private var lazyBounds: Lazy<Rect>? = if (lazyMode < 0) lazy {
        Rect().apply {
            left = editPreviewApi.previewLayoutParams().leftMargin
            top = editPreviewApi.previewLayoutParams().topMargin
            right = left + editPreviewApi.previewWidth()
            bottom = top + editPreviewApi.previewHeight()
        }
    } else null
    private var cachedBoundsRect: Rect? = null
    /**
     * Filled asynchronously on API 26 and above, so it can still be null right after
     * captureBitmapFromView returns; sampling then falls through to displayBitmap.
     */
    private var captureBitmap: Bitmap? = null
    private var displayBitmap: Bitmap? = null
    /**
     * Set by showSession and cleared by onColorPickerTouch; while it is null, picked colours reach
     * only the state and the text sticker API.
     */
    private var colorPickerSession: StickerItem6? = null
    private var gestureItem: GestureInteractItem? = null

    private val gestureService: IGestureService by DiDelegates.inject(diContainer, IGestureService::class.java, null)

    private val backPressCallback = BackPressHandler4(this, 2);

    /**
     * Preview area in parent coordinates, built from margins plus size and then reused in both
     * modes. Example: leftMargin 0, topMargin 100, width 1080, height 1920 gives Rect(0, 100,
     * 1080, 2020).
     */
    private val boundsRect: Rect
        get() = if (lazyMode >= 0) {
            cachedBoundsRect ?: Rect().apply {
                left = editPreviewApi.previewLayoutParams().leftMargin
                top = editPreviewApi.previewLayoutParams().topMargin
                right = left + editPreviewApi.previewWidth()
                bottom = top + editPreviewApi.previewHeight()
                cachedBoundsRect = this
            }
        } else lazyBounds!!.value

    override fun stateProvider(): () -> ColorPickerState = stateFactory

    override fun actionProvider(): () -> ColorPickerCallbacks = actionFactory

    private fun isInsideBounds(x: Int, y: Int): Boolean = boundsRect.contains(x, y)

    private fun isInsideImageRect(x: Int, y: Int): Boolean = viewBridge.imageRect()?.contains(x, y) == true

    /**
     * Returns (false, 0) with no capture, and (false, color) when the pixel is not fully opaque,
     * which makes onPickColorAt try the displayed image instead.
     */
    private fun pickColorFromBitmap(point: PointF): Pair<Boolean, Int> {
        val bitmap = captureBitmap ?: return false to 0
        val x = MathUtils.roundToInt(point.x)
        val y = MathUtils.roundToInt(point.y)
        val color = ColorPixelReader.getPixel(x, y, bitmap)
        // An arithmetic shift keeps the sign, so the result is -1 only when the alpha byte is
        // 0xFF: 0xFF336699 gives -1 and counts as valid, 0x80336699 gives -128 and does not.
        val isValid = (color shr 24) == -1
        return if (!isValid) false to color else true to color
    }

    /**
     * Album content is sampled inside the image view's rectangle, any other content inside the
     * video preview bounds.
     */
    private fun pickColorFromImage(point: PointF): Pair<Boolean, Int> {
        val bitmap = displayBitmap ?: return false to 0

        return if (!EditModelUtils.isImageAlbum(model)) {
            pickColorFromSurface(point, bitmap)
        } else {
            pickColorInRect(point, bitmap)
        }
    }

    private fun pickColorFromSurface(point: PointF, bitmap: Bitmap): Pair<Boolean, Int> {
        if (isInsideBounds(MathUtils.roundToInt(point.x), MathUtils.roundToInt(point.y))) {
            val top = editPreviewApi.previewLayoutParams().topMargin
            val left = editPreviewApi.previewLayoutParams().marginStart
            // One factor, bitmap width over preview width, maps both axes. Example: bitmap 540
            // wide, preview 1080 wide gives 0.5; a touch at (300, 500) with left 0 and top 100
            // samples pixel (150, 200).
            val scaleX = bitmap.width.toFloat() / editPreviewApi.previewWidth().toFloat()

            val colorX = MathUtils.roundToInt((point.x - left) * scaleX)
            val colorY = MathUtils.roundToInt((point.y - top) * scaleX)

            return true to ColorPixelReader.getPixel(colorX, colorY, bitmap)
        }

        // A touch outside the preview still counts as a pick and yields black rather than leaving
        // the colour unchanged.
        return true to Color.BLACK
    }

    private fun pickColorInRect(point: PointF, bitmap: Bitmap): Pair<Boolean, Int> {
        if (isInsideImageRect(x = MathUtils.roundToInt(point.x), MathUtils.roundToInt(point.y))) {
            // A second read of imageRect, because the check above only reports containment; null
            // here ends the pick without a colour.
            val rect = viewBridge.imageRect() ?: return false to 0
            val top = rect.top
            val left = rect.left
            val scaleX = bitmap.width.toFloat() / rect.width().toFloat()

            val colorX = MathUtils.roundToInt((point.x - left) * scaleX)
            val colorY = MathUtils.roundToInt((point.y - top) * scaleX)

            return true to ColorPixelReader.getPixel(colorX, colorY, bitmap)
        }

        return true to Color.BLACK
    }

    /**
     * Records the colour in state and, if a session is open, restyles it while keeping its current
     * mode, alignment and font.
     */
    private fun applyPickedColor(color: Int) {
        dispatch { copy(pickedColor = color) }
        colorPickerSession?.let {
            it.updateStyle(it.curMode, color, it.curAlignTxt, it.curFontType)
        }
    }

    private fun captureBitmapFromView() {
        // For albums the view is prepared and its surface size refreshed before the image is
        // captured; otherwise the preview's current display image is reused as is.
        displayBitmap = if (EditModelUtils.isImageAlbum(model)) {
            viewBridge.prepare()
            model.imageAlbumData?.surfaceData?.let { refreshSurfaceData(it) }
            viewBridge.captureImage(model)
        } else editPreviewApi.previewState().value?.currDisplayImage

        // Cleared before the new capture so a bitmap from an earlier session is never sampled
        // while the copy is pending.
        captureBitmap = null

        val targetView = if (EditModelUtils.isImageAlbum(model)) requireNotNull(viewBridge.imageView()) else SceneUtils.requireActivity(this).findViewById<View>(R.id.h50)
        val window = SceneUtils.requireActivity(this).window
        val block: (Bitmap?, Boolean) -> Unit = { bitmap, _ -> captureBitmap = bitmap }

        // On API 26 and above the window pixels under the view are copied with PixelCopy, and the
        // result arrives later through PixelCopyCallback; the older drawing-cache path below
        // finishes synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888, true)
            val listener = PixelCopyCallback(block, bitmap)

            // The copy rectangle is in window coordinates, so the view's location in the window
            // offsets it.
            val location = IntArray(2)
            targetView.getLocationInWindow(location)

            try {
                val rect = Rect(location[0], location[1], location[0] + targetView.width, location[1] + targetView.height)
                PixelCopyHelper.request(window, rect, bitmap, listener, BPEAHandler(Looper.getMainLooper()), findCert("bpea-take_shot_to_pick_color", 1476435970))
            } catch (exc: CertException) {
                // A failed certificate lookup is reported as a copy error, so the callback still
                // runs and leaves captureBitmap null.
                listener.onPixelCopyFinished(PixelCopy.ERROR_UNKNOWN)
            }

            return
        }

        // The drawing cache is switched on only for this read and switched off again below.
        targetView.isDrawingCacheEnabled = true
        targetView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        var createdBitmap: Bitmap? = null

        try {
            createdBitmap = ViewDrawer.getDrawingCache(targetView, true, findCert("bpea-color_picker", 1476435980))
        } catch (exc: CertException) {
            Logger11.e("ColorPickerUtils -> createBitmapFromView -> errorCode = " + exc.errorCode + ";errorMsg = " + exc.errorMsg)
        }

        // The bitmap is derived before the cache is destroyed; a missing or recycled cache bitmap
        // leaves the capture null.
        val builtBitmap = if (createdBitmap != null && !createdBitmap.isRecycled) Bitmap.createBitmap(createdBitmap) else null
        targetView.destroyDrawingCache()
        targetView.isDrawingCacheEnabled = false

        block(builtBitmap, builtBitmap != null)
    }

    /**
     * Both lookups return (inside, color); only a true flag applies a colour, so a failed fallback
     * leaves the previous pick in place.
     */
    fun onPickColorAt(point: PointF) {
        val (insideImage, imageColor) = pickColorFromBitmap(point)
        if (insideImage) {
            applyPickedColor(imageColor)
        } else {
            val (insideImage, imageColor) = pickColorFromImage(point)
            if (insideImage) {
                applyPickedColor(imageColor)
            }
        }
    }

    /**
     * Commits the colour held in state after this touch is dispatched, then ends the session, so a
     * later commit needs a new showSession.
     */
    fun onColorPickerTouch(x: Float, y: Float) {
        dispatch(ColorTouchAction(x, y))
        val session = colorPickerSession
        if (session != null) {
            val color = currentState().pickedColor
            session.listenerHolder.listener?.onPickColor(session, true, color)
        } else {
            textStickerApi?.onColorPicked(null, currentState().pickedColor)
        }

        // Null content type, shoot way and enter-from values are logged as empty strings; content
        // source and creation id are passed unchanged.
        val s = EditModelUtils.contentSource(model)
        val creationId = model.creationId
        val s2 = model.mShootWay
        val contentType: String? = EditModelUtils.contentType(model)
        val enterFrom = model.enterFrom

        val params = EventParams3()
        params.putEncoded("content_source", s)
        params.putEncoded("creation_id", creationId)
        params.putEncoded("content_type", contentType ?: "")
        params.putEncoded("shoot_way", s2 ?: "")
        params.putEncoded("enter_from", enterFrom ?: "")

        EventTracker2.logEvent("apply_color_dropper", params.map)

        colorPickerSession = null
    }

    /**
     * Call this before showSession, which registers the stored item with the gesture service; hide
     * removes the same item.
     */
    fun setGestureListener(listener: FilterRootView.OnGestureListener) {
        gestureItem = GestureInteractItem(10000, listener)
    }

    /**
     * Writes the surface size only when both the width and the height are positive; otherwise the
     * data is left unchanged and a warning is logged.
     */
    fun refreshSurfaceData(surfaceData: ImageSurfaceData) {
        if (PlayerLayoutUtils.surfaceWidth > 0) {
            val surfaceHeight = PlayerLayoutUtils.surfaceHeight

            if (surfaceHeight > 0) {
                surfaceData.surfaceViewHeight = surfaceHeight
                surfaceData.surfaceViewWidth = PlayerLayoutUtils.surfaceWidth
                return
            }
        }

        Logger11.w("refreshing invalid surface data")
    }

    /**
     * Reverses what showSession registered: the gesture item and the back-press callback, then
     * tells the text sticker API the picker is no longer showing.
     */
    override fun hide() {
        super.hide()

        gestureService.removeGestureItem(gestureItem)

        FragmentRouter2.from(parentScene).removeBackPressedCallback(backPressCallback)

        textStickerApi?.setColorPickerShowing(false)
    }

    /**
     * The session is stored before capturing, so colours picked as soon as the capture is ready
     * can restyle it.
     */
    override fun showSession(session: StickerItem6) {
        this.show()
        colorPickerSession = session

        FragmentRouter2.from(parentScene).addBackPressedCallback(this, backPressCallback)

        EditNavigator.updateViewsVisibility(editPreviewApi, false, false, false, false, 8)
        gestureService.addGestureItem(gestureItem)

        // Runs last, after the preview views are hidden, so the screen capture is taken with those
        // views out of the way.
        captureBitmapFromView()
    }
}
