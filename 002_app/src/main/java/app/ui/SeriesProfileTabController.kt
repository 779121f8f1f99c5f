package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel
import java.lang.ref.WeakReference

/**
 * Controller that applies user updates to the series profile tab state.
 */
class SeriesProfileTabController(
    fragment: Fragment,
    @JvmField val sourceId: String,
    @JvmField val viewModel: SeriesProfileTabViewModel,
    @JvmField val layoutConfig: SeriesProfileLayoutConfig,
) {

    @JvmField
    val fragmentRef = WeakReference(fragment)

    /** When set, user changes only update the state without refreshing the list. */
    @JvmField
    val lazyLoadTab: Boolean = false

    /** Root view. */
    @JvmField
    var rootView: View? = null

    /** Last user ID applied from an update. */
    @JvmField
    var currentUserId: Long = 0

    /**
     * Handles a user update event by extracting the user ID and block status,
     * then applying them to the view model state, refreshing the list unless
     * the tab loads lazily.
     */
    fun handleUserUpdate(update: UpdateUserData) {
        // A missing or unparsable ID becomes 0.
        val userId = update.userId
            ?.let { parseOrNull(it) }
            ?: 0L
        // A null block flag counts as not blocked.
        val isBlock = update.isBlock == true

        val currentState =
            viewModel.getState() as
                SeriesProfileTabState
        // If neither the user nor the block status changed, nothing is stored or refreshed.
        val needsUpdate =
            userId != currentState.userId ||
                isBlock != currentState.isBlock

        if (!needsUpdate) {
            return
        }

        currentUserId = userId

        if (lazyLoadTab) {
            viewModel.setState { state ->
                state.copy(userId = userId)
            }
            viewModel.setState { state ->
                state.copy(isBlock = isBlock)
            }
        } else {
            // The new user ID is stored before the refresh. The old collection IDs are cleared so
            // the reloaded list does not keep the previous user's entries. The block flag is
            // applied only after the refresh is triggered.
            viewModel.setState { state ->
                state.copy(userId = userId)
            }
            viewModel.collectionIds.clear()
            viewModel.manualListRefresh()
            viewModel.setState { state ->
                state.copy(isBlock = isBlock)
            }
        }
    }
}
