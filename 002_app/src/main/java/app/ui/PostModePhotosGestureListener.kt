/*
 * Turns drag and pinch gestures on post-mode photos into changes on the owning component. getScale
 * and getFloatPosition measure how the pager fits into the root view minus the status bar.
 * onGestureStart removes the cover, may enter clear mode, resets the view model and shows the
 * overlay. onScroll fades content and shrinks the overlay. onGestureEnd hides the overlay state,
 * notifies the view model and then acts on the final status. component.pinchZoomActive is set at
 * gesture start and read by onInterrupt and at the end of onGestureEnd. Float components skip both
 * start and end handling.
 */
package app.ui

import android.graphics.PointF
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent
import online.lihon.tiktok.R

/**
 * Handles photo gesture interactions (scroll, scale, dismiss) for post-mode photos.
 */
class PostModePhotosGestureListener(
    private val component: PostModePhotosComponent
) : PhotoZoomView {

    /**
     * The scale is the root height minus the status bar, divided by the pager height. Example:
     * root 2000, status bar 100 and pager 1500 give 1900/1500 ≈ 1.27. A missing view or a zero
     * height gives 1, which also avoids dividing by zero.
     */
    override fun getScale(): Float {
        val rootView = component.detailParams.detailRoot ?: return 1f
        val pager = component.photoPager ?: return 1f

        return if (pager.height <= 0 || rootView.height <= 0) {
            1f
        } else {
            (rootView.height - component.statusBarHeight())
                .toFloat() / pager.height.toFloat()
        }
    }

    /**
     * Returns the window position of a pager centred in the root's area below the status bar.
     * Example: root at (0,0), 1080×2000, status bar 100 and pager 1080×1500 give (0, 200). A
     * missing root or pager gives null.
     */
    override fun getFloatPosition(): PointF? {
        val rootView = component.detailParams.detailRoot ?: return null
        val pager = component.photoPager ?: return null

        val coords = IntArray(2)
        rootView.getLocationInWindow(coords)

        val availableHeight = rootView.height - component.statusBarHeight()

        val x = coords[0] + (rootView.width - pager.width) / 2f
        val y = coords[1] + (availableHeight - pager.height) / 2f

        return PointF(x, y)
    }

    override fun onMove(scale: Float, isCanceled: Boolean, status: PhotoViewStatus) {
        // No-op
    }

    /**
     * Only an interruption during a pinch-started clear mode hides the overlay.
     */
    override fun onInterrupt() {
        if (ClearModeFlags.isClearModeEnabled() && component.pinchZoomActive) {
            component.showOverlay(false)
        }
    }

    /**
     * Only FrameLayout params have their bottom margin cleared; the gesture flag is cleared in
     * every case.
     */
    override fun resetLayout() {
        val pager = component.photoPager
        if (pager != null) {
            val layoutParams: ViewGroup.LayoutParams? = pager.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.bottomMargin = 0
                ViewUtils2.updateLayout(pager)
                pager.layoutParams = layoutParams
            }
        }

        component.setGestureActive(false)
    }

    override fun onScroll(progress: Float) {
        // Alpha here is on or off: any positive progress hides the children and cover fully, while
        // zero or less shows them.
        val factor = if (progress > 0f) 0f else 1f

        // Hide children while scrolling
        component.setChildrenAlpha(factor, true)

        // Hide or show cover view
        val coverView = component.coverView
        if (coverView != null) {
            ViewUtils.setAlpha(coverView, factor)
        }

        // Slightly shrink overlay during scroll
        val overlayView = component.overlayView
        if (overlayView != null) {
            // The overlay shrinks in a straight line: progress 0.4 gives scale 0.8, and progress 1
            // gives 0.5.
            val overlayScale = 1f - progress * 0.5f
            ViewUtils.setScale(overlayScale, overlayView)
        }
    }

    override fun onGestureStart() {
        // A float component skips all start handling, including the view model reset and the
        // overlay flag.
        if (component is PostModePhotosFloatComponent) return

        component.removeCoverView()

        if (ClearModeFlags.isClearModeEnabled()) {
            val eventType = component.itemParams.mEventType
            val autoScrollEnabled =
                getAutoScrollConfig().isAutoScrollEnabled(eventType)

            // Pinch zoom counts as active only when clear mode is on and auto-scroll is off for
            // this event type. It gates the clear-mode event posted here, onInterrupt, and the
            // cleanup at the end of onGestureEnd.
            component.pinchZoomActive = !autoScrollEnabled
            if (component.pinchZoomActive) {
                EventBus4.post(
                    FeedClearModeEvent(
                        true,
                        ClearModeType.PINCH_ZOOM.type,
                        "pinch",
                        component.itemParams.mEventType,
                        "graphic_detail"
                    )
                )
            }
        }

        val viewModel: PostModeFullPageViewModel = component.fullPageViewModel
        viewModel.setState(IdleState())
        viewModel.withState(StateHandler(viewModel))

        val pageStates = component.detailParams.pageStates
        // Stays true for the whole gesture and is reset at the start of onGestureEnd.
        pageStates.overlayVisible.value = true
    }

    override fun onGestureEnd(
        scale: Float,
        isCanceled: Boolean,
        status: PhotoViewStatus,
        speed: Float,
        direction: String?,
        scrollDirection: String?
    ) {
        if (component is PostModePhotosFloatComponent) return

        val pageStates = component.detailParams.pageStates
        pageStates.overlayVisible.value = false

        component.fullPageViewModel.notifyGestureEnd(
            scale,
            isCanceled,
            speed,
            direction
        )

        // extra keeps "swipe_up" or "swipe_down"; null or any other value becomes "pinch". It is
        // used only for the dismiss event.
        val extra = if (scrollDirection == "swipe_up" || scrollDirection == "swipe_down") {
            scrollDirection
        } else {
            "pinch"
        }

        when (status) {
            PhotoViewStatus.RESTORE -> {
                // Any non-null direction is logged as it is; only null falls back to "pinch".
                DetailEventLogger.logGesture(
                    component.itemParams.mEventType,
                    scrollDirection ?: "pinch",
                    "graphic_detail"
                )
                component.setGestureActive(true)
                component.removeCoverView()
                component.resetOverlayAnimation()
                component.updateToolbarMargins()
            }

            PhotoViewStatus.DISMISS -> {
                component.removeCoverView()
                component.dismissWithEvent(
                    extra,
                    scrollDirection
                )
            }

            PhotoViewStatus.PINCH_IN -> {
                DetailEventLogger.pinchInTime = System.currentTimeMillis()

                component.setGestureActive(false)

                // The cover button is built only once, so an existing coverView is kept.
                // onGestureStart and the RESTORE and DISMISS branches remove it.
                if (component.coverView == null) {
                    val rootView = component.detailParams.detailRoot

                    if (rootView != null) {
                        val tuxTextView = TuxTextView(rootView.context, null, 6, 0)
                        tuxTextView.id = View.generateViewId()
                        tuxTextView.setText(2131829675)
                        tuxTextView.setTextColor(-1)
                        tuxTextView.textSize = 14f

                        val typeface = Typeface.DEFAULT_BOLD
                        tuxTextView.typeface = typeface

                        val hPadding = DensityUtils.toPx(DimensionUtils.dp(20))
                        val vPadding = DensityUtils.toPx(DimensionUtils.dp(10))
                        tuxTextView.setPadding(hPadding, vPadding, hPadding, vPadding)
                        tuxTextView.setBackgroundResource(R.drawable.d0z)
                        tuxTextView.gravity = Gravity.CENTER

                        ViewUtils.setClickListener(tuxTextView, CoverViewClickListener(component, 138))
                        val tag = GestureTags.operation()
                        RelationButtonBinder.setGestureTag(tuxTextView, tag)

                        // Wraps its content in both directions and pins to the parent's bottom and
                        // start, since 0 is ConstraintLayout's parent id.
                        val layoutParams = ConstraintLayoutParams(-2, -2)
                        layoutParams.bottomToBottom = 0
                        layoutParams.startToStart = 0

                        val defaultOffset = DensityUtils.toPx(DimensionUtils.dp(1))
                        val bottomNavOffset = PostModePhotosComponent.getBottomNavOffset(rootView)
                        // The bottom margin is 1dp plus the bottom navigation offset, which keeps
                        // the button above the navigation area.
                        layoutParams.bottomMargin = defaultOffset + bottomNavOffset
                        layoutParams.marginStart = DensityUtils.toPx(DimensionUtils.dp(12))

                        rootView.addView(tuxTextView, layoutParams)
                        component.coverView = tuxTextView

                        // Matching elevation and translationZ, together with bringToFront, draw
                        // the button above its siblings.
                        val elevation = DensityUtils.toPx(DimensionUtils.dp(17))
                        tuxTextView.elevation = elevation.toFloat()
                        tuxTextView.translationZ = elevation.toFloat()
                        tuxTextView.bringToFront()

                        // The button starts fully transparent and fades in over 150ms after a
                        // 150ms delay.
                        ViewUtils.resetAlpha(tuxTextView, 0f)
                        tuxTextView.animate()
                            .alpha(1f)
                            .setStartDelay(150L)
                            .setDuration(150L)
                            .start()
                    }
                }
            }
        }

        // This cleanup runs after the status handling, and only for a pinch-started clear mode.
        // DISMISS posts the exit event, and PINCH_IN marks the overlay hidden and restores the
        // status bar when there is no overlay view; both clear pinchZoomActive. RESTORE leaves the
        // flag set, so onInterrupt can still hide the overlay later.
        if (ClearModeFlags.isClearModeEnabled() && component.pinchZoomActive) {
            when (status) {
                PhotoViewStatus.RESTORE -> {
                    component.showOverlay(false)
                }
                PhotoViewStatus.DISMISS -> {
                    EventBus4.post(
                        FeedClearModeEvent(
                            false,
                            ClearModeType.PINCH_ZOOM.type,
                            "pinch",
                            component.itemParams.mEventType,
                            "graphic_detail"
                        )
                    )
                    component.pinchZoomActive = false
                }
                PhotoViewStatus.PINCH_IN -> {
                    component.overlayShown = false
                    if (component.overlayView == null) {
                        component.restoreStatusBar()
                    }
                    component.pinchZoomActive = false
                }
            }
        }
    }
}
