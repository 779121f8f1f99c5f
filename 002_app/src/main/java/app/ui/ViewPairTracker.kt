/*
 * Tracks one view at a time. Attaching binds the view through ViewPairHelper with visibleDuration
 * and viewPair, unless that same view is already attached. Detaching always releases the view, but
 * it clears tracking only for the tracked view.
 */
package app.ui

import android.view.View

class ViewPairTracker(final val visibleDuration : Long, final val viewPair : Pair<Float, Float>) : ViewAttachListener4 {
    var view : View? = null
    var attached : Boolean = false
    final val helper : ViewPairHelper = ViewPairHelper()

    open override fun onViewDetached(viewId : CoverImageView2) : Unit {
        ViewPairHelper.release(viewId)
        if (viewId == view) {
            view = null
            attached = false
        }
    }

    open override fun onViewAttached(viewId : CoverImageView2) : Unit {
        // A repeated attach of the tracked view is ignored, so bind runs once per attach cycle.
        if (attached && viewId == view) {
            return
        }

        view = viewId
        attached = true
        ViewPairHelper.bind(viewId, visibleDuration, viewPair)
    }
}
