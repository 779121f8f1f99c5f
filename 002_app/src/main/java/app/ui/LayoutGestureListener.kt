/*
 * Translates grid page gestures into the camera layout callbacks held by the GridViewHolder. Page
 * creation picks the overlay for a page: the album page gets an album icon layout, lower-indexed
 * pages get a delete/copy layout, and later pages get none. The chosen layout is stored on the
 * holder. Settle, create and scale do nothing useful while playback is paused, and they clear or
 * honour the holder's isSkipNext flag.
 */
package app.ui

import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class LayoutGestureListener(val layoutController: GridViewHolder) : GridGestureCallbacks {

    override fun onCopyIconClicked(i: Int) {
        (this.layoutController.getGestureCallbacks() as CameraGestureCallbacks).onCopyIndex.invoke(i)
    }

    override fun onPageSettled(p0: Int) {
        layoutController.isSkipNext = false
        var playbackState = this.layoutController.getPlaybackStateHolder()
        if ((playbackState.updater as PlaybackStateUpdater).isPaused) {
            return
        }
        // The scale-end callback fires only when the album page settles while playback is running;
        // the skip flag is cleared either way.
        if (p0 == layoutController.albumIndex) {
            (layoutController.getGestureCallbacks() as CameraGestureCallbacks).onScaleEnd.invoke()
        }
    }

    override fun onDeleteIconClicked(i: Int) {
        (this.layoutController.getGestureCallbacks() as CameraGestureCallbacks).onDeleteIndex.invoke(i)
    }

    override fun onPageCreate(view: PageContainer, p1: Int): Boolean {var picture = this.layoutController.lastIndex
        var secondWidth = p1
        // Re-creating the page already recorded as lastIndex only clears the layout and reports
        // false.
        if (picture == secondWidth) {
            layoutController.clearLayout()
            // At picture equal to second width, clear layout and return false
            return false
        }
        else {
            var skipNext = this.layoutController.isSkipNext
            // A set skip flag suppresses exactly one creation: the else branch clears it and
            // returns false.
            if (!skipNext) {
                var it = this.layoutController.getPlaybackStateHolder()
                if (!(it.updater as PlaybackStateUpdater).isPaused) {
                    layoutController.clearLayout()
                    var callback = this.layoutController
                    // lastIndex is updated before the overlay is built, so a repeat creation of
                    // this page takes the early clear-and-return branch.
                    callback.lastIndex = secondWidth
                    var context = view.getContext()
                    var returnValue: FrameLayout? = null
                    var previousView = this.layoutController.albumIndex
                    // Example with albumIndex 3: page 3 gets the album icon, pages 0 to 2 get
                    // delete/copy icons, and page 4 or later gets no overlay.
                    if (p1 == previousView) {
                        var albumIconLayout = AlbumIconLayout(context)
                        // A value of -1 is MATCH_PARENT in both dimensions, so the overlay fills
                        // the page container.
                        var layoutParams = FrameLayout.LayoutParams(-1, -1)
                        ViewUtils2.prepare(albumIconLayout)
                        albumIconLayout.setLayoutParams(layoutParams)
                        var lastTapTime = albumIconLayout
                        albumIconLayout.setOnAlbumIconClicked {
                            (callback.getGestureCallbacks() as CameraGestureCallbacks).onPageSelected.invoke(p1)
                        }
                        returnValue = lastTapTime
                    }
                    else if (p1 < previousView) {
                        var deleteCopyLayout = DeleteCopyLayout(context)
                        var layoutParams = FrameLayout.LayoutParams(-1, -1)
                        ViewUtils2.prepare(deleteCopyLayout)
                        deleteCopyLayout.setLayoutParams(layoutParams)
                        var it1 = deleteCopyLayout
                        it1.setOnDeleteIconClicked {
                            (callback.getGestureCallbacks() as CameraGestureCallbacks).onDeleteIndex.invoke(p1)
                        }
                        var it2= it1
                        it2.setOnCopyIconClicked {
                            (callback.getGestureCallbacks() as CameraGestureCallbacks).onCopyIndex.invoke(p1)
                        }
                        returnValue = deleteCopyLayout
                    }
                    else {
                        returnValue = null
                    }
                    // setLayout receives null for pages past the album index. The view added below
                    // is read back from pendingView, not taken from returnValue.
                    layoutController.setLayout(returnValue)
                    var to = this.layoutController.pendingView
                    if (to != null) {
                        view.addView(to)
                        // Add the pending view to the container view
                    }
                    // True is returned only when the page differs from lastIndex, the skip flag
                    // was clear and playback is running.
                    return true
                }
                else {
                    return false
                }
            }
            else {
                layoutController.isSkipNext = false
                return false
            }
        }
    }

    override fun onPageScale(i: Int, detector: ScaleGestureDetector): Boolean {
        layoutController.isSkipNext = false
        if ((layoutController.getPlaybackStateHolder().updater as PlaybackStateUpdater).isPaused) {
            return false
        }
        // Scaling is forwarded only on the album page and only when the factor differs from 1 by
        // more than 0.01; for example, 1.005 is ignored and 1.02 is passed on, and true marks the
        // gesture as handled.
        if (i == layoutController.albumIndex && Math.abs(detector.scaleFactor - 1.0f) > 0.01f) {
            (this.layoutController.getGestureCallbacks() as CameraGestureCallbacks).onScale.invoke(detector)
            return true
        }
        return false
    }

}
