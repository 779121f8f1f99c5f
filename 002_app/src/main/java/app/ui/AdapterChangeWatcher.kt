/*
 * Only full-data onChanged notifications schedule a debounced visible-range recompute for the
 * bound view; item-range notifications do nothing here.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterChangeWatcher<T : View>(
    val tracker: ViewExposureTracker<T>,
    val v: T,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        tracker.postToHandler {
            tracker.reportVisibleRange(v) { _, _ ->
            }
        }
    }
}
