/*
 * Collects the bottom sheet's view-model state while the calling coroutine runs, showing or hiding
 * the save button and dismissing the sheet after a successful save.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmFilterAddKeywordsBottomSheet

internal suspend fun DmFilterAddKeywordsBottomSheet.collectViewModelState(){
    TraceLogger.beginSection("DmFilterAddKeywordsBottomSheet@cac6.onStart$1")
    viewModel.state.collect { state ->
        when (state) {
            is SaveKeywordsState -> {
                if (state.show) {
                    saveButton!!.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the button's layout space, so hiding it does not shift the
                    // sheet's layout.
                    saveButton!!.visibility = View.INVISIBLE
                }
            }
            is SaveEnableKeywordsState -> {
                if (state.success) {
                    dismiss()
                } else {
                    // A failed save leaves the sheet open and shows the button again.
                    saveButton!!.visibility = View.VISIBLE
                }
            }
        }
    }
    // Runs only if collection ends normally; cancellation skips it because there is no finally
    // block.
    TraceLogger.endSection("DmFilterAddKeywordsBottomSheet@cac6.onStart$1")
}
