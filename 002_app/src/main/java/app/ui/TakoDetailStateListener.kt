/*
 * Stores each availability change on the detail fragment and shows a toast when the state drops to
 * NOT_AVAILABLE, switching to the main thread when called from another thread.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailPageFragment
import online.lihon.tiktok.R

class TakoDetailStateListener(val fragment: TakoAiVideoDetailPageFragment) : AppStateListener {

    override fun onAvailabilityChanged(state: AppState2) {
        val previous = fragment.availability
        fragment.availability = state

        // There is no toast on the first report or while the state is already NOT_AVAILABLE.
        if (state != AppState2.NOT_AVAILABLE || previous == null || previous == AppState2.NOT_AVAILABLE) return

        if (Looper.myLooper() != Looper.getMainLooper()) {
            SystemCallProxy.post(ViewUtils8.mainHandler, Runnable {
                ViewUtils8.showToastNow(R.string.doh, ViewUtils8.getVisibleView(fragment))
            })
        } else {
            ViewUtils8.showToastNow(R.string.doh, ViewUtils8.getVisibleView(fragment))
        }
    }
}
