/*
 * Shows an enlarged preview surface and animates it between a small frame and the enlarged frame
 * by moving a bitmap snapshot across a container. Zoom-in and zoom-out requests come from the data
 * channel or the zoom button. Each request launches a main-thread coroutine, but only when no
 * earlier job is still active. Both directions take one frame from obtainViewInfo, which caches
 * the surface container's size and window position until adaptSurfaceContainer resizes the
 * container and clears that cache. The other frame is pendingViewInfo. If either frame, the bitmap
 * or the zoom container is missing, only the zoom status changes and nothing is animated.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.CoroutineLauncher3
import app.ui.DpConverter
import app.ui.Logger13
import app.ui.RoundOutlineProvider2
import common.ViewInfo
import common.ViewUtils
import app.ui.ViewUtils4
import common.ZoomStatus

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.LivePreviewGuestLayoutZoomInAction
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.LivePreviewGuestLayoutZoomOutAction
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 预览页中放大的大画面布局
 */
class PreviewGuestLayoutZoomSurfaceWidget: PreviewWidget() {
    companion object {

        /**
         * Half-open hit test in raw coordinates, so locations must be in the same coordinate space
         * as rawX and rawY. With locations (100, 200) and width 50, x = 100 through 149 is inside
         * and x = 150 is outside.
         */
        fun isTouchInRect(
            locations: IntArray,
            width: Int,
            height: Int,
            motionEvent: MotionEvent
        ): Boolean {
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()

            return x >= locations[0] && x < locations[0] + width &&
                    y >= locations[1] && y < locations[1] + height
        }


        /**
         * Center-crop scaling: the source fills the whole target and any overflow is cut equally
         * from both sides. Returns null for a null source or a non-positive target size.
         */
        fun scaleBitmapToFill(originalBitmap: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
            if (originalBitmap == null || newWidth <= 0 || newHeight <= 0) {
                return null
            }

            val scale: Float
            var dx = 0f
            var dy = 0f

            // 计算缩放和平移
            if (originalBitmap.width * newHeight > newWidth * originalBitmap.height) { // 原始图片的宽比新图片宽,按新图片的高缩放
                scale = newHeight.toFloat() / originalBitmap.height
                dx = (newWidth - originalBitmap.width * scale) * 0.5f
            } else { // 原始图片的宽比新图片窄,按新图片的宽缩放
                scale = newWidth.toFloat() / originalBitmap.width
                dy = (newHeight - originalBitmap.height * scale) * 0.5f
            }

            // 创建Matrix
            val matrix = Matrix().apply {
                setScale(scale, scale)
                // In the chosen branch the scaled image matches the target exactly along one axis,
                // and the other offset is at most zero. A positive offset is clamped to 0 so the
                // image stays anchored at the origin.
                postTranslate(if (dx > 0) 0f else dx, if (dy > 0) 0f else dy)
            }

            // 创建新Bitmap
            val resultBitmap = Bitmap.createBitmap(newWidth, newHeight, originalBitmap.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap).apply {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
                    isFilterBitmap = true
                }
                drawBitmap(originalBitmap, matrix, paint)
            }

            return resultBitmap
        }

        /**
         * Takes ownership of the bitmap. It builds a temporary ImageView from the bitmap, animates
         * that view from the start frame to the end frame over 300 ms, then removes the view and
         * recycles the bitmap. The callback runs when the animation ends, or runs at once if the
         * container has not been laid out.
         */
        fun runZoomAnimation(
            widget: PreviewGuestLayoutZoomSurfaceWidget,
            startViewInfo: ViewInfo,
            endViewInfo: ViewInfo,
            container: ViewGroup,
            bitmap: Bitmap,
            onAnimationEnd: () -> Unit,
        ) {
            val interpolator = LinearInterpolator()

            val viewWidth = container.width
            val viewHeight = container.height
            if (viewWidth == 0 || viewHeight == 0) {
                onAnimationEnd.invoke()
                return
            }
            val locations = IntArray(2)
            container.getLocationInWindow(locations)
            // ViewInfo locations are window coordinates, so subtracting the container's own window
            // position gives offsets inside the container. A start at (300, 500) with the
            // container at (0, 100) gives left 300 and top 400.
            val startLeft = startViewInfo.location[0] - locations[0]
            val startTop = startViewInfo.location[1] - locations[1]
            val endLeft = endViewInfo.location[0] - locations[0]
            val endTop = endViewInfo.location[1] - locations[1]
            // Sizes are clamped to at least 1 px, so the layout params and the size animators
            // never use zero or negative dimensions.
            val startWidth = if (startViewInfo.width < 1) 1 else startViewInfo.width
            val startHeight = if (startViewInfo.height < 1) 1 else startViewInfo.height
            val endWidth = if (endViewInfo.width < 1) 1 else endViewInfo.width
            val endHeight = if (endViewInfo.height < 1) 1 else endViewInfo.height

            val bitmapImageView = ImageView(container.context)
            bitmapImageView.setImageBitmap(bitmap)
            bitmapImageView.scaleType = ImageView.ScaleType.FIT_XY
            val props = FrameLayout.LayoutParams(startWidth, startHeight)
            props.gravity = Gravity.LEFT
            ViewUtils.setLayoutParams(bitmapImageView, props)
            ViewUtils.setViewX(bitmapImageView, startLeft.toFloat())
            ViewUtils.setViewY(bitmapImageView, startTop.toFloat())
            // A top-left pivot keeps the view anchored at the animated X/Y position.
            bitmapImageView.pivotX = 0.0f
            bitmapImageView.pivotY = 0.0f
            bitmapImageView.outlineProvider = RoundOutlineProvider2(23)
            bitmapImageView.clipToOutline = true
            container.addView(bitmapImageView)
            val animatorLeft = ObjectAnimator.ofFloat(bitmapImageView, View.X, startLeft.toFloat(), endLeft.toFloat())

            // y
            val animatorTop = ObjectAnimator.ofFloat(bitmapImageView, View.Y, startTop.toFloat(), endTop.toFloat())

            // width
            val animatorWidth = ValueAnimator.ofInt(startWidth, endWidth)
            // Width and height are animated through layout params on every frame, which triggers a
            // relayout each time. FIT_XY then stretches the bitmap to whatever the current size
            // is.
            animatorWidth.addUpdateListener {
                bitmapImageView.layoutParams = bitmapImageView.layoutParams.apply { width = it.animatedValue as Int }
            }
            // height
            val animatorHeight = ValueAnimator.ofInt(startHeight, endHeight)
            animatorHeight.addUpdateListener {
                bitmapImageView.layoutParams = bitmapImageView.layoutParams.apply { height = it.animatedValue as Int }
            }

            // play animation
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorLeft, animatorTop, animatorWidth, animatorHeight)
            animatorSet.duration = 300
            animatorSet.interpolator = interpolator
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                // The callback runs first, so the zoom status is updated before cleanup. The view
                // is removed only while the widget's view is still valid. The image is cleared
                // before recycling so the ImageView cannot draw a recycled bitmap.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                    if (widget.isViewValid) {
                        container.removeView(bitmapImageView)
                    }

                    bitmapImageView.setImageBitmap(null)
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                }
            })
            animatorSet.start()
        }
    }

    /**
     * Set to ZOOM_IN only when a zoom-in finishes and back to DEFAULT when a zoom-out finishes.
     * zoomIn and zoomOut each return early based on this value.
     */
    private var zoomStatus = ZoomStatus.DEFAULT
    private val logTag = "PreviewGuestLayoutZoomSurfaceWidget"
    private var zoomContainer: ViewGroup? = null
    private var surfaceView: SurfaceView? = null
    private var surfaceContainer: FrameLayout? = null
    private var zoomButton: LiveIconView? = null
    private var touchOverlay: View? = null
    private var clipLayout: FrameLayout? = null

    /**
     * Both values are written by adaptSurfaceContainer once the container has a measured height.
     */
    private var containerWidth: Int? = null
    private var containerHeight: Int? = null
    private var pendingViewInfo: ViewInfo? = null
    /**
     * Cached geometry of surfaceContainer, cleared whenever the container's width is changed.
     */
    private var cachedViewInfo: ViewInfo? = null
    /**
     * The current zoom coroutine. A new one is launched only when this is null or no longer
     * active.
     */
    private var animating: Job? = null
    /**
     * Set to false in hide. While it stays false, onShow keeps the root view gone.
     */
    private var isShowing = false

    /**
     * Posts the layout retries in adaptSurfaceContainer. onUnload clears it so those retries stop.
     */
    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.iac
    }

    override fun onLoad() {
        super.onLoad()
        // The widget starts hidden.
        ViewUtils4.setGone(view)
        // Runs before surfaceContainer is assigned below, so the first pass finds a null height
        // and posts a retry. The retry runs after onLoad has assigned the container.
        adaptSurfaceContainer()

        // 观察缩小的动作
        dataChannel.observe(this, LivePreviewGuestLayoutZoomOutAction::class.java) {
            // Cancelling a job that has already finished does nothing; the new zoom-out then
            // starts on the main dispatcher.
            if (animating?.isActive != true) {
                animating?.cancel()
                animating = CoroutineScope(Dispatchers.Main).launch { zoomOut(true) }
            }
        }
        // 观察放大的动作
        dataChannel.observe(this, LivePreviewGuestLayoutZoomInAction::class.java) {
            if (animating?.isActive != true) {
                animating?.cancel()
                animating = CoroutineScope(Dispatchers.Main).launch { zoomIn() }
            }
        }
        surfaceContainer = view as? FrameLayout
        clipLayout = view?.findViewById(R.id.del)
        // Gives the clip layout rounded corners so the surface inside it is clipped to them.
        clipLayout?.let {
            clipLayout?.setBackgroundColor(Color.TRANSPARENT)
            clipLayout?.clipToOutline = true
            clipLayout?.outlineProvider = RoundOutlineProvider2(2)
        }
        zoomButton = view?.findViewById(R.id.dek)
        zoomButton?.let {
            ViewUtils.setOnClick(it, View.OnClickListener {
                // 点击缩小
                if (animating?.isActive != true) {
                    animating?.cancel()
                    animating = CoroutineScope(Dispatchers.Main).launch { zoomOut(true) }
                }
            })
        }

        view?.let {
            ViewUtils.setClickAction({ }, it)
        }
    }

    override fun onUnload() {
        isViewValid = false
        // Drops any pending adaptSurfaceContainer retry.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onActive() {
        super.onActive()
        ViewUtils4.setGone(view)
    }

    private fun obtainViewInfo(): ViewInfo? {
        // Returns the cached value when present. While surfaceContainer is null the cache stays
        // empty, so later calls try again.
        cachedViewInfo?.let {
            return it
        }
        val container = surfaceContainer
        if (container != null) {
            val locations = IntArray(2)
            container.getLocationInWindow(locations)
            cachedViewInfo = ViewInfo(container.width, container.height, locations)
        }
        return cachedViewInfo
    }

    private fun adaptSurfaceContainer() {
        val parent = surfaceContainer
        // 未初始化时height为0
        val height = surfaceContainer?.height
        // Before layout the height is 0. The method reposts itself on the main looper each time
        // until a real height exists.
        if (height == null || height == 0) {
            ViewUtils.post(mainHandler, Runnable {
                adaptSurfaceContainer()
            })
            Logger13.d(logTag, "surfaceViewContainer#height: ${surfaceContainer?.height}")
            return
        }
        // Without a context the method returns and does not retry.
        val context = this.context ?: return
        val deviceWidth = DpConverter.getScreenWidth(context)
        val deviceHeight = DpConverter.getScreenHeight(context)
        val oldWidth = surfaceContainer?.width
        // With a ratio above 9:16 the width is height * 5 / 7, otherwise height * 3 / 5. For a
        // 1080x2400 screen, 0.45 is not above 0.5625, so a 1000 px height gives a width of 600.
        // For a 1200x1600 screen, 0.75 gives 714. Exactly 9:16 takes the 3 / 5 branch.
        val ratio = 1f * deviceWidth / deviceHeight
        // 大小窗容器的尺寸
        val newWidth = if (ratio > 9f / 16f) {
            (height / 7f * 5).toInt()
        } else {
            (height / 5f * 3).toInt()
        }
        Logger13.i(logTag, "adaptSurfaceContainerWithDevice height: $deviceHeight, root height: $height, old width: ${surfaceContainer?.width}, new width: $newWidth")
        if (parent is FrameLayout) {

            ViewUtils.updateLayoutParams(parent, parent.layoutParams?.apply {
                width = newWidth
            })
        }
        containerWidth = newWidth
        containerHeight = height
        // The width just changed and the position may move, so the cached geometry is invalidated.
        cachedViewInfo = null
    }

    private suspend fun zoomIn() {
        // Zooming in again while already zoomed in does nothing.
        if (zoomStatus == ZoomStatus.ZOOM_IN) {
            return
        }

        // The status is changed only when the animation finishes or is skipped.
        val onAnimationEnd = {
            zoomStatus = ZoomStatus.ZOOM_IN
        }

        val endViewInfo = pendingViewInfo
        val startViewInfo = obtainViewInfo()
        if (startViewInfo == null || endViewInfo == null) {
            Logger13.i(logTag, "zoomIn startViewInfo: $endViewInfo, endViewInfo: $startViewInfo")
            onAnimationEnd.invoke()
        } else {
            // The snapshot covers the container's current frame. blurBitmap is read after runTask
            // returns.
            var blurBitmap: Bitmap? = null
            CoroutineLauncher3.runTask("zoom_in_blur_bitmap") {
                blurBitmap = getBlurBitmap(startViewInfo)
            }

            Logger13.d(logTag, "blurBitmap ${blurBitmap?.width}, ${blurBitmap?.height}")
            val container = zoomContainer
            val bitmap = blurBitmap

            // The bitmap would not be handed to runZoomAnimation, so it is recycled here.
            if (bitmap == null || container == null) {
                // Animation is not required, call the callback directly
                bitmap?.let {
                    it.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(it)
                }
                onAnimationEnd.invoke()
            } else {
                // The surface view is made visible before the overlay moves from the pending frame
                // to the container frame. This is the reverse of the argument order used in
                // zoomOut.
                surfaceView?.let { ViewUtils4.setVisible(it) }
                runZoomAnimation(
                    this,
                    endViewInfo,
                    startViewInfo,
                    container,
                    bitmap,
                ) { onAnimationEnd.invoke() }
            }
        }
    }

    private suspend fun zoomOut(
        needAnimation: Boolean
    ) {
        Logger13.i(logTag, "LivePreviewGuestLayoutZoomOutAction#zoomOut withAnimation: $needAnimation, zoomStatus: $zoomStatus")
        // Only an enlarged layout can be zoomed out.
        if (zoomStatus != ZoomStatus.ZOOM_IN) {
            return
        }
        val onAnimationEnd = {
            zoomStatus = ZoomStatus.DEFAULT
        }

        // The touch overlay and zoom button are hidden, and touch handling is detached, before any
        // animation. This happens even when the animation is skipped.
        touchOverlay?.let { ViewUtils4.setInvisible(it) }
        touchOverlay?.setOnTouchListener(null)
        ViewUtils4.setInvisible(zoomButton)

        val endViewInfo = pendingViewInfo
        val startViewInfo = obtainViewInfo()

        // Passing needAnimation = false switches straight to DEFAULT.
        if (endViewInfo == null || startViewInfo == null || !needAnimation) {
            Logger13.i(logTag, "zoomOut startViewInfo: $startViewInfo, endViewInfo: $endViewInfo")
            onAnimationEnd.invoke()
        } else {
            var blurBitmap: Bitmap? = null
            CoroutineLauncher3.runTask("zoom_out_blur_bitmap") {
                blurBitmap = getBlurBitmap(startViewInfo)
            }

            Logger13.d(logTag, "zoomOut blurBitmap ${blurBitmap?.width}, ${blurBitmap?.height}")
            val container = zoomContainer
            val bitmap = blurBitmap

            if (bitmap == null || container == null) {
                // Animation is not required, call the callback directly
                bitmap?.let {
                    it.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(it)
                }
                onAnimationEnd.invoke()
            } else {
                // The surface view is taken out of the clip layout, and the snapshot then moves
                // from the container frame to the pending frame.
                detachSurfaceView()

                runZoomAnimation(
                    this,
                    startViewInfo,
                    endViewInfo,
                    container,
                    bitmap,
                ) { onAnimationEnd.invoke() }
            }
        }
    }

    private fun detachSurfaceView() {
        val surfaceView = this.surfaceView ?: return

        // Remove from old parent
        clipLayout?.let {
            // The view is removed only when it is a direct child of clipLayout.
            if (it.indexOfChild(this.surfaceView) != -1) {
                ViewUtils.removeFromParent(surfaceView, it)
            }
        }
    }

    override fun show() {
        super.show()
        Logger13.i(logTag, "show...")
    }

    override fun hide() {
        super.hide()
        isShowing = false
        Logger13.i(logTag, "hide...")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onShow() {
        // While isShowing is false, any show pass leaves the root view gone.
        if (!isShowing) {
            ViewUtils4.setGone(view)
        }
    }

}
