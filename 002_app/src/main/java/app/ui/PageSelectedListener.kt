/*
 * On each page selection, makes sure the tracker's bound view has adapter and scroll listeners,
 * then schedules a debounced visible-range recompute; does nothing before binding.
 */
package app.ui

import X._00Jo
import android.view.View

class PageSelectedListener<T : View>(
    val tracker: PageExposureTracker<T>
) : _00Jo() {

    override fun onPageSelected(position: Int) {
        val v = tracker.view ?: return
        tracker.trackAdapter(v)
        tracker.trackScroll(v)
        tracker.postToHandler {
            tracker.reportVisibleRange(v) { _, _ -> }
        }
    }
}
