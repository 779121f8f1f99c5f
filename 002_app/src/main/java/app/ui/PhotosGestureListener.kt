/*
 * Handles gestures on the photo area of a PostModePhotosComponent. Single taps pass a chain of
 * early exits: weak-network suppression, blank-area handling, an explore-slide overlay for taps on
 * the image, and several mode checks. Only a tap that passes all of them reaches the full-page
 * view model's single-tap handler. Double taps only publish their raw position. A long press
 * cancels the fragment's touch stream in progress, raises page-level flags and hands the event to
 * the clear-mode controller.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent

class PhotosGestureListener(
    val photosComponent: PostModePhotosComponent
) : BaseGestureListener() {
    override fun onDown(event: MotionEvent): Boolean {
        // Float components claim every down event, which makes the gesture detector keep tracking
        // the gesture; other components defer to the base listener.
        return if (photosComponent is PostModePhotosFloatComponent) {
            true
        } else {
            super.onDown(event)
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // Under the weak-network config, a suppressed component consumes taps without acting on
        // them.
        if (WeakNetworkConfig.isEnabled() && photosComponent.isSuppressed()) {
            return true
        }
        // The raw tap position is posted before any other check, so observers receive it even when
        // a later check consumes the tap.
        photosComponent.hostParams.pageViewModel.tapPosition.postValue(Pair(event.rawX, event.rawY))
        if (photosComponent.handleBlankTap(event)) {
            return true
        }

        // The overlay path needs a non-float explore-slide component with no nest header ability,
        // no transition in progress, and no overlay shown or created.
        if (photosComponent.isExploreSlideMode() &&
            photosComponent !is PostModePhotosFloatComponent &&
            !photosComponent.hasNestHeaderAbility() &&
            !photosComponent.transitionInProgress &&
            !photosComponent.overlayShown &&
            photosComponent.overlayView == null
        ) {
            val imageRect = photosComponent.getImageRectInWindow()
            if (imageRect != null) {
                val point = photosComponent.toWindowPoint(event)
                // A tap outside the image rectangle, or with no rectangle available, skips the
                // overlay logic and continues to the mode checks below.
                if (imageRect.contains(point.x, point.y)) {
                    if (photosComponent.itemParams.aweme?.isAd != true) {
                        // For a non-ad item with auto-scroll disabled, a tap on the image posts a
                        // photo_tap LongPressEvent, shows the overlay, marks it animating and
                        // consumes the tap.
                        if (!AutoScrollConfig.getConfig().enabled) {
                            EventDispatcher.post(
                                LongPressEvent(
                                    true,
                                    GestureType.PHOTO_TAP.getType(),
                                    "photo_tap",
                                    photosComponent.itemParams.mEventType,
                                    "graphic_detail"
                                )
                            )
                            photosComponent.showOverlay(true)
                            photosComponent.setOverlayAnimating(true)
                            return true
                        }
                        // With auto-scroll enabled, the photo state is reset instead and the tap
                        // continues down the chain.
                        photosComponent.resetPhotoState()
                    }
                }
            }
        }

        // Each of these three checks consumes the tap with no further handling. enableSingleClick
        // blocks only when it is explicitly false, so null params let the tap through.
        if (photosComponent.isSlideEnabled()) {
            return true
        }
        if (photosComponent.hostParams.params?.enableSingleClick == false) {
            return true
        }
        if (photosComponent.isPlayerOnlyMode()) {
            return true
        }
        val fullPageViewModel = photosComponent.fullPageViewModel
        if (fullPageViewModel != null) {
            // The tap is reported as consumed whether or not a full-page view model exists.
            fullPageViewModel.withState { state ->
                fullPageViewModel.handleSingleTap(state)
            }
        }
        return true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // The double tap is never consumed; with nested swipe enabled, even the position is not
        // published.
        if (photosComponent.isNestedSwipeEnabled()) {
            return false
        }
        val pageViewModel = photosComponent.hostParams.pageViewModel
        pageViewModel.doubleTapPosition.postValue(
            Pair(
                java.lang.Float.valueOf(event.rawX),
                java.lang.Float.valueOf(event.rawY)
            )
        )
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        // Long presses are ignored in nest-header photo state, or while longPressPending already
        // holds a value.
        if (photosComponent.hasNestHeaderPhotoState()) {
            return
        }
        if (photosComponent.hostParams.pageViewModel.longPressPending.value != null) {
            return
        }

        val fragment = photosComponent.hostParams.getFragment()
        val fragmentView = fragment?.view
        if (fragmentView != null) {
            // A copy of the event is turned into ACTION_CANCEL so the fragment's views abandon the
            // press in progress. The copy is recycled even if dispatch throws.
            val motionEvent = MotionEvent.obtain(event)
            motionEvent.action = MotionEvent.ACTION_CANCEL
            try {
                fragmentView.dispatchTouchEvent(motionEvent)
            } finally {
                motionEvent.recycle()
            }
        }

        // The fragment property is read separately from getFragment(), and each non-null view
        // receives its own cancel event.
        val fragmentForCancel = photosComponent.hostParams.fragment
        val fragmentForCancelView = fragmentForCancel?.view
        if (fragmentForCancelView != null) {
            val motionEvent = MotionEvent.obtain(event)
            motionEvent.action = MotionEvent.ACTION_CANCEL
            try {
                fragmentForCancelView.dispatchTouchEvent(motionEvent)
            } finally {
                motionEvent.recycle()
            }
        }

        val pageViewModel = photosComponent.hostParams.pageViewModel
        // These flags are set before clear mode starts, and they are set even when no clear-mode
        // controller exists.
        pageViewModel.longPressActive = true
        pageViewModel.dismissSignal.value = Unit
        val hostParams = photosComponent.hostParams
        val clearModeController = hostParams.pageViewModel.clearModeController
        // The controller receives the raw long-press event and a ClearModeCallback bound to this
        // component.
        if (clearModeController != null) {
            clearModeController.startClearMode(
                hostParams.activity,
                hostParams.fragment,
                photosComponent.itemParams.aweme,
                event,
                photosComponent.hostParams.params?.exploreFromGroupId,
                photosComponent.itemParams.isEnterGraphicDetail,
                ClearModeCallback(photosComponent)
            )
        }
    }
}
