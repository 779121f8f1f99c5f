/*
 * Reports the address field when the user returns to the edit page from a page pushed on top, such
 * as the associate page.
 */
package app.ui

import android.os.SystemClock
import androidx.activity.BackEventCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment

/**
 * Only onBackStackChanged does work; the other callbacks are empty.
 */
class BackStackLogListener(
    private val fragment: AddressEditFragment
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChangeCancelled() {
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, flag: Boolean) {
    }

    override fun onBackStackChangeProgressed(backEventCompat: BackEventCompat) {
    }

    override fun onBackStackChangeStarted(fragment: Fragment, flag: Boolean) {
    }

    /**
     * Runs only while the edit fragment is on top. It reports only when an input is pending or the
     * page was paused, and not yet finished. Then it resets all three flags, so each return
     * reports at most once.
     */
    override fun onBackStackChanged() {
        if (fragment.isEditFragmentOnTop()) {
            if (this.fragment.viewModel.hasPendingInput || this.fragment.viewModel.isPaused) {
                if (!this.fragment.viewModel.finished) {
                    // Only the item keyed "address" is stored and reported. If there is no such
                    // item, reportFieldFilled receives null and sends an empty box name.
                    val item = this.fragment.viewModel.getInputItems().firstOrNull { it.dto.key == "address" }
                    if (item != null) {
                        AddressInputHelper.putInputState(item.dto.key, item.value, null, true)
                    }
                    val inputTracker = this.fragment.viewModel.inputTracker
                    val canScroll = this.fragment.viewModel.canScroll
                    // Read inside the !finished branch, so this value is false here and is_finish
                    // is logged as "0".
                    val hasPendingInput = this.fragment.viewModel.finished
                    val paramsInit = LinkedHashMap<String, Any>()
                    eventLogger.log("is_finish", if (hasPendingInput) "1" else "0")
                    val inputMethod = AddressInputTracker.inputMethod
                    if (inputMethod != null) {
                        paramsInit["input_method"] = inputMethod
                    }
                    val rank = AddressInputTracker.rank
                    if (rank != null) {
                        paramsInit["rank"] = rank
                    }
                    inputTracker.reportFieldFilled(item, canScroll, true, paramsInit)
                    // Cleared after use so the next report does not carry a stale method or rank.
                    AddressInputTracker.inputMethod = null
                    AddressInputTracker.rank = null
                }
                this.fragment.viewModel.isPaused = false
                this.fragment.viewModel.hasPendingInput = false
                this.fragment.viewModel.finished = false
            }
            // Recorded on every change that leaves the edit fragment on top, whether or not a
            // report was sent.
            this.fragment.viewModel.eventHolder = SystemClock.elapsedRealtime()
        }
    }
}
